/*
 * Broadcast receiver whose only work is to pass each broadcast it receives, with its context and
 * intent, to the VdsAgent hook.
 */
package com.velverio.sleepwell.dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class AReceiver extends BroadcastReceiver {

    public AReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
    }
}
