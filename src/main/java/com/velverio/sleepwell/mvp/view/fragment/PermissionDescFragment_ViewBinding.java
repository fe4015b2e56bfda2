/*
 * Connects two views of PermissionDescFragment's layout to the fragment's onViewClicked handler,
 * and later disconnects them. The constructor looks up both views by resource id and keeps them in
 * its own fields rather than on the fragment. It gives each view a DebouncingOnClickListener that
 * forwards the clicked view. unbind may then run once: it clears the listeners and the references,
 * and a second call throws.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermissionDescFragment_ViewBinding implements Unbinder {
    public PermissionDescFragment target;
    public View cancelView;
    public View confirmView;

    @UiThread
    public PermissionDescFragment_ViewBinding(final PermissionDescFragment permissionDescFragment, View view) {
        this.target = permissionDescFragment;
        // findRequiredView throws IllegalStateException if the id is absent, so the bound layout
        // must contain both ids. The handler can tell the two apart only by the view passed in.
        View cancelButton = Utils.findRequiredView(view, 2131297064, "method 'onViewClicked'");
        this.cancelView = cancelButton;
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                permissionDescFragment.onViewClicked(clickedView);
            }
        });
        View confirmButton = Utils.findRequiredView(view, 2131297160, "method 'onViewClicked'");
        this.confirmView = confirmButton;
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                permissionDescFragment.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
