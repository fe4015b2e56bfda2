package com.velverio.sleepwell.mvp.view.activity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.common.mvp.Presenter;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BsMvpAct;

import java.util.List;

/**
 * Guide shown over the system page where the user allows the floating window: a looping animation
 * of the steps. Back closes it.
 */
public class FloGuAct extends BsMvpAct {
    public LottieAnimationView lottieGuide;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flo_guide;
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {
    }

    @Override
    public void initView() {
        // Images named in guide_sz.json are looked up in the guide_sz assets folder, so this must
        // be set before the animation is loaded.
        lottieGuide.setImageAssetsFolder("guide_sz");
        lottieGuide.setAnimation("guide_sz.json");
        lottieGuide.loop(true);
        lottieGuide.playAnimation();
    }

    @Override
    public void onDestroy() {
        // The animation loops without end, so cancel it here or it would keep running after the
        // screen is gone.
        if (lottieGuide != null) {
            lottieGuide.cancelAnimation();
        }
        super.onDestroy();
    }
}
