/*
 * A guide screen that plays a looping Lottie animation and closes when one of its bound views is
 * clicked. onCreate inflates the layout, lets ButterKnife fill the view fields, sizes the
 * status-bar spacer and applies ImmersionBar. It then loads the animation from the guide_sz assets
 * and starts it, and onDestroy cancels it. Both click entry points, onClick and onViewClicked, end
 * in finish().
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.android.common.immersionbar.ImmersionBar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.money.common.app.BaseActivity;

public class PermissionGuideActivity extends BaseActivity implements View.OnClickListener {
    public ImageView ivClose;
    public LottieAnimationView lottieSz;
    public RelativeLayout rlGuideContent;
    public View statusBarView;
    public View viewHelp;

    /**
     * The null check skips the sizing while statusBarView is not bound.
     * It is applied again on each configuration change.
     */
    public final void adjustStatusBar() {
        View view = this.statusBarView;
        if (view != null) {
            ImmersionBar.setStatusBarView(this, view);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        adjustStatusBar();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent receives the click before finish() runs.
        VdsAgent.onClick(this, view);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492940);
        // This must come before adjustStatusBar and the Lottie calls, because statusBarView and
        // lottieSz stay null until the binding assigns them.
        ButterKnife.bind(this);
        adjustStatusBar();
        ImmersionBar.with(this).init();
        this.lottieSz.setImageAssetsFolder("guide_sz");
        this.lottieSz.setAnimation("guide_sz.json");
        // The animation loops from its start until cancelled.
        this.lottieSz.setRepeatMode(LottieDrawable.RESTART);
        this.lottieSz.setRepeatCount(LottieDrawable.INFINITE);
        this.lottieSz.playAnimation();
    }

    @Override
    public void onDestroy() {
        // This stops the infinite loop started in onCreate while lottieSz is still bound, before
        // super.onDestroy runs.
        this.lottieSz.cancelAnimation();
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewClicked(View view) {
        finish();
    }
}
