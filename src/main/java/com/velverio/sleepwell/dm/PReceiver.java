/*
 * Broadcast receiver that hands each broadcast first to the VdsAgent hook, then passes the same
 * intent to statisticsDaemonEffect on the XYZYX singleton.
 */
package com.velverio.sleepwell.dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.xxxxx.yyyyy.XYZYX;

public class PReceiver extends BroadcastReceiver {

    public PReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        XYZYX.getInstance().statisticsDaemonEffect(this, intent);
    }
}
