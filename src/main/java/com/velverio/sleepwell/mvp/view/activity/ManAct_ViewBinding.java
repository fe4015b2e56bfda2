/*
 * Butter Knife binding that fetches the pager and the bottom navigation bar from the root view
 * into the main activity, each as a required view of its declared type, and nulls both on unbind.
 */
package com.velverio.sleepwell.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.widget.MainBottomNavigation;
import com.velverio.sleepwell.widget.ViewPagerSlideForbid;

public class ManAct_ViewBinding implements Unbinder {
  public ManAct target;

  @UiThread
  public ManAct_ViewBinding(ManAct target, View source) {
    this.target = target;

    target.pagerSlideForbid =
        Utils.findRequiredViewAsType(source, R.id.pager_slide_forbid, "field 'pagerSlideForbid'", ViewPagerSlideForbid.class);
    target.mainBottomNavigation =
        Utils.findRequiredViewAsType(source, R.id.mainBottomNavigation, "field 'mainBottomNavigation'", MainBottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManAct target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerSlideForbid = null;
    target.mainBottomNavigation = null;
  }
}
