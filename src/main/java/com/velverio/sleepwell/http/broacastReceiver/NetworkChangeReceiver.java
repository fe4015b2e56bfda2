/*
 * Broadcast receiver that first calls the VdsAgent hook, then asks ConnectivityManager for the
 * active network. It shows a toast reporting no network connection when there is no active network
 * or the active one is not available.
 */
package com.velverio.sleepwell.http.broacastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.common.util.ToastUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);

        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null||!networkInfo.isAvailable()) {
            ToastUtils.show("当前无网络连接，请检查网络设置");
        }
    }
}
