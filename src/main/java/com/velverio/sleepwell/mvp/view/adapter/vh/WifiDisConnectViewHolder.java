/*
 * Holder for a WifiBean row in the disconnected state; each click is first reported to VdsAgent
 * and then handed to BaseHolder's onClick.
 */
package com.velverio.sleepwell.mvp.view.adapter.vh;

import android.view.View;

import com.android.common.adapter.BaseHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.wifi.WifiBean;

public class WifiDisConnectViewHolder extends BaseHolder<WifiBean> {

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        super.onClick(view);
    }
}
