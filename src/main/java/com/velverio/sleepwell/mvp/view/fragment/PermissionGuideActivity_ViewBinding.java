/*
 * Wires PermissionGuideActivity's views for ButterKnife.bind. The constructor looks up five views
 * by resource id and stores them in the activity's public fields. It attaches debounced click
 * listeners to the close icon and the help view, and both forward to onViewClicked. The binder
 * keeps its own references to those two clickable views, so unbind can detach their listeners
 * after clearing the activity's fields. unbind may run only once; a second call throws.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PermissionGuideActivity_ViewBinding implements Unbinder {
    public PermissionGuideActivity target;
    public View closeView;
    public View helpView;

    @UiThread
    public PermissionGuideActivity_ViewBinding(final PermissionGuideActivity permissionGuideActivity, View view) {
        this.target = permissionGuideActivity;
        // ivClose is first found untyped, so the same view can be cast for the field and also
        // receive the listener. castView throws if the view is not an ImageView.
        View closeButton = Utils.findRequiredView(view, 2131296589, "field 'ivClose' and method 'onViewClicked'");
        permissionGuideActivity.ivClose = Utils.castView(closeButton, 2131296589, "field 'ivClose'", ImageView.class);
        this.closeView = closeButton;
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                permissionGuideActivity.onViewClicked(clickedView);
            }
        });
        permissionGuideActivity.rlGuideContent = Utils.findRequiredViewAsType(view, 2131296850, "field 'rlGuideContent'", RelativeLayout.class);
        // statusBarView is bound untyped; adjustStatusBar only hands it to
        // ImmersionBar.setStatusBarView.
        permissionGuideActivity.statusBarView = Utils.findRequiredView(view, 2131296970, "field 'statusBarView'");
        View helpButton = Utils.findRequiredView(view, 2131297264, "field 'viewHelp' and method 'onViewClicked'");
        permissionGuideActivity.viewHelp = helpButton;
        this.helpView = helpButton;
        helpButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                permissionGuideActivity.onViewClicked(clickedView);
            }
        });
        permissionGuideActivity.lottieSz = Utils.findRequiredViewAsType(view, 2131296734, "field 'lottieSz'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionGuideActivity permissionGuideActivity = this.target;
        if (permissionGuideActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent. The clickable views are detached last,
        // through this object's own references.
        this.target = null;
        permissionGuideActivity.ivClose = null;
        permissionGuideActivity.rlGuideContent = null;
        permissionGuideActivity.statusBarView = null;
        permissionGuideActivity.viewHelp = null;
        permissionGuideActivity.lottieSz = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.helpView.setOnClickListener(null);
        this.helpView = null;
    }
}
