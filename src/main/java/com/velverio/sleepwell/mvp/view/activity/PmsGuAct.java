/*
 * Full-screen guide showing which background permission the user still has to enable, chosen by
 * the device ROM. On MIUI it reads two permission checks and shows one of two layouts with a
 * looping Lottie animation. On ColorOS it shows a separate layout and animation, and other ROMs
 * get no guide content. Each guide that is shown reports a guideAnimationShow event with the
 * entrance extra, the missing item and the lowercased manufacturer.
 */
package com.velverio.sleepwell.mvp.view.activity;

import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.common.analytics.Analytics;
import com.android.common.mvp.Presenter;
import com.android.common.rom.RomUtils;
import com.android.common.util.PermissionUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BsMvpAct;

import java.util.List;

public class PmsGuAct extends BsMvpAct {
    public RelativeLayout guideLayoutOne;
    public RelativeLayout guideLayoutTwo;
    public TextView statusText;
    public LottieAnimationView xiaomiAnimation;
    public LottieAnimationView xiaomiFallbackAnimation;
    public RelativeLayout oppoLayout;
    public LottieAnimationView oppoAnimation;

    /**
     * Both flags are filled only on the MIUI path and stay false elsewhere.
     */
    public boolean backgroundShowAllowed;
    public boolean lockScreenAllowed;

    /**
     * Read from the launching intent; null when the extra is absent, and passed as is into each
     * analytics event.
     */
    public String guideEntrance;

    @Override
    public int getLayoutId() {
        return 2131493063;
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {
    }

    @Override
    public void initView() {
        guideEntrance = getIntent().getStringExtra("permissionguideEntrance");
        // The window attributes are set to the display's width and height so the guide covers the
        // whole screen.
        Display dis = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dis.getWidth();
        params.height = dis.getHeight();
        getWindow().setAttributes(params);

        // All seven views must be fetched before setupGuideForRom, which uses them without null
        // checks.
        guideLayoutOne = findViewById(R.id.layout_guide_one);
        guideLayoutTwo = findViewById(R.id.layout_guide_two);
        statusText = findViewById(R.id.permission_status_text);
        oppoLayout = findViewById(R.id.layout_oppo);
        oppoAnimation = findViewById(R.id.oppo_animation);
        xiaomiAnimation = findViewById(R.id.xiaomi_animation);
        xiaomiFallbackAnimation = findViewById(R.id.xiaomi_fallback_animation);

        setupGuideForRom();
    }

    public final void setupGuideForRom() {
        // MIUI is checked before OPPO, so a device matching both takes the MIUI path.
        if (RomUtils.isMiui()) {
            //MIUI
            backgroundShowAllowed = PermissionUtils.isPopupAllowed(this);
            lockScreenAllowed = PermissionUtils.isBackgroundPopupAllowed(this);

            // The branches are checked in order: both denied, then only the popup check denied,
            // then only the background-popup check denied. With both allowed, no layout, text,
            // animation or event changes. Example: popup allowed and background denied skips the
            // first two branches and lands in the third.
            if (!backgroundShowAllowed && !lockScreenAllowed) {
                guideLayoutOne.setVisibility(View.GONE);
                // Each visibility change is mirrored to the VdsAgent hook with the same view and
                // value.
                VdsAgent.onSetViewVisibility(guideLayoutOne, View.GONE);
                guideLayoutTwo.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(guideLayoutTwo, View.VISIBLE);

                // With both permissions missing, the second layout and the btn_xiaomi_2 animation
                // are used, with images from the images_xiaomi asset folder, looping until the
                // screen closes.
                xiaomiFallbackAnimation.setImageAssetsFolder("images_xiaomi");
                xiaomiFallbackAnimation.setAnimation("btn_xiaomi_2.json");
                xiaomiFallbackAnimation.enableMergePathsForKitKatAndAbove(true);
                xiaomiFallbackAnimation.loop(true);
                xiaomiFallbackAnimation.useHardwareAcceleration(true);
                xiaomiFallbackAnimation.playAnimation();

                // The permissionItem names both items joined by a pipe.
                Analytics.onEvent("guideAnimationShow", new String[]{"permissionguideEntrance", guideEntrance,
                        "permissionItem", "background_show|lock_screen",
                        "phoneBrand", android.os.Build.MANUFACTURER.toLowerCase()});
            } else if (!backgroundShowAllowed) {
                guideLayoutOne.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(guideLayoutOne, View.VISIBLE);
                guideLayoutTwo.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(guideLayoutTwo, View.GONE);
                // Only the first layout carries the status text, so the two single-permission
                // cases share it and the btn_xiaomi_1 animation and differ only in this label and
                // the reported item.
                statusText.setText("后台弹出界面");

                xiaomiAnimation.setImageAssetsFolder("images_xiaomi");
                xiaomiAnimation.setAnimation("btn_xiaomi_1.json");
                xiaomiAnimation.enableMergePathsForKitKatAndAbove(true);
                xiaomiAnimation.loop(true);
                xiaomiAnimation.useHardwareAcceleration(true);
                xiaomiAnimation.playAnimation();

                Analytics.onEvent("guideAnimationShow", new String[]{"permissionguideEntrance", guideEntrance,
                        "permissionItem", "后台弹出",
                        "phoneBrand", android.os.Build.MANUFACTURER.toLowerCase()});
            } else if (!lockScreenAllowed) {
                guideLayoutOne.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(guideLayoutOne, View.VISIBLE);
                guideLayoutTwo.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(guideLayoutTwo, View.GONE);
                statusText.setText("锁屏显示");

                xiaomiAnimation.setImageAssetsFolder("images_xiaomi");
                xiaomiAnimation.setAnimation("btn_xiaomi_1.json");
                xiaomiAnimation.enableMergePathsForKitKatAndAbove(true);
                xiaomiAnimation.loop(true);
                xiaomiAnimation.useHardwareAcceleration(true);
                xiaomiAnimation.playAnimation();

                Analytics.onEvent("guideAnimationShow", new String[]{"permissionguideEntrance", guideEntrance,
                        "permissionItem", "lock_screen",
                        "phoneBrand", android.os.Build.MANUFACTURER.toLowerCase()});
            }
        } else if (RomUtils.isOppo()) {
            //COLOR OS
            oppoLayout.setVisibility(View.VISIBLE);
            // Only the OPPO layout is made visible here; the MIUI layouts keep whatever state the
            // layout file gives them.
            VdsAgent.onSetViewVisibility(oppoLayout, View.VISIBLE);

            oppoAnimation.setImageAssetsFolder("images_oppo");
            oppoAnimation.setAnimation("btn_oppo.json");
            oppoAnimation.enableMergePathsForKitKatAndAbove(true);
            oppoAnimation.loop(true);
            oppoAnimation.useHardwareAcceleration(true);
            oppoAnimation.playAnimation();

            Analytics.onEvent("guideAnimationShow", new String[]{"permissionguideEntrance", guideEntrance,
                    "permissionItem", "后台运行",
                    "phoneBrand", android.os.Build.MANUFACTURER.toLowerCase()});
        }
    }

    /**
     * Ignores which view was clicked and just closes the guide.
     */
    public void onClk(View view) {
        finish();
    }
}
