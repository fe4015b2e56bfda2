/*
 * Butter Knife binding that looks up the required Lottie guide view in the given root, stores it
 * on the activity, and clears that reference again on unbind.
 */
package com.velverio.sleepwell.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class FloGuAct_ViewBinding implements Unbinder {
   public FloGuAct target;

   @UiThread
   public FloGuAct_ViewBinding(FloGuAct target, View source) {
      this.target = target;

      target.lottieGuide =
              Utils.findRequiredViewAsType(source, R.id.lottie_guide, "field 'lottieGuide'", LottieAnimationView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      FloGuAct target = this.target;
      // Because target is cleared before the field is nulled, a second unbind finds it null and
      // throws instead of silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.lottieGuide = null;
   }
}
