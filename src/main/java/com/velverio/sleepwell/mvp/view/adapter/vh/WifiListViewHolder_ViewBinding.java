/*
 * Copies a Wi-Fi row's name and icon views into its holder's fields when constructed, and nulls
 * those fields on unbind.
 */
package com.velverio.sleepwell.mvp.view.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class WifiListViewHolder_ViewBinding implements Unbinder {
    public WifiListViewHolder target;

    @UiThread
    public WifiListViewHolder_ViewBinding(WifiListViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The icon field is bound to the iv_lock view, and both lookups throw if the view is
        // missing or has a different class.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled, and a second
        // unbind throws.
        WifiListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mIvIcon = null;
    }
}
