/*
 * Wires MineFragment's five view fields to views in the inflated layout and routes clicks on
 * ivSetting to MineFragment.onViewClicked. unbind nulls the fields and removes the click listener.
 * It does this through settingView, which keeps a reference to the clickable view after the
 * fragment's field is cleared.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  /**
   * Kept so unbind can detach the listener even after target.ivSetting has been cleared.
   */
  public View settingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recyclerHistory, "field 'recyclerHistory'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClicked'");
    // The single found view serves both the ivSetting field and the click listener, so the id is
    // looked up only once.
    target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.recyclerGuess = Utils.findRequiredViewAsType(source, R.id.recyclerGuess, "field 'recyclerGuess'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHistory = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.tvTitle2 = null;
    target.recyclerGuess = null;

    // Removing the listener ends the reference from the view back to the fragment.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
