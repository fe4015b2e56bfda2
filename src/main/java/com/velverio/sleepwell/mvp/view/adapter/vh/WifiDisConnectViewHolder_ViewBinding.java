/*
 * Wires the connect and refresh views of a disconnected Wi-Fi row to its holder. The constructor
 * looks up both views and sends their debounced clicks to the holder's onClick, and unbind undoes
 * this exactly once.
 */
package com.velverio.sleepwell.mvp.view.adapter.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class WifiDisConnectViewHolder_ViewBinding implements Unbinder {
    public WifiDisConnectViewHolder target;

    public View connectView;
    public View refreshView;

    @UiThread
    public WifiDisConnectViewHolder_ViewBinding(final WifiDisConnectViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id, and the quoted text is used in
        // that error message.
        view = Utils.findRequiredView(source, R.id.tv_connect, "method 'onClick'");
        connectView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target marks the binding as cleared, so a second unbind throws instead of
        // passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views
        // stop referencing the holder.
        connectView.setOnClickListener(null);
        connectView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
