/*
 * Holder for one WifiBean entry in the Wi-Fi list; its name and icon views are filled in by
 * WifiListViewHolder_ViewBinding.
 */
package com.velverio.sleepwell.mvp.view.adapter.vh;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.adapter.BaseHolder;
import com.velverio.sleepwell.wifi.WifiBean;

public class WifiListViewHolder extends BaseHolder<WifiBean> {

    public TextView mTvName;
    public ImageView mIvIcon;
}
