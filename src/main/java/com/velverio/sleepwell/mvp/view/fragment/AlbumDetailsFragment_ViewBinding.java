/*
 * Connects AlbumDetailsFragment's eight view fields and its two clickable views to the inflated
 * layout. The clickable views are kept so unbind can remove their listeners as well as null the
 * fields.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

/**
 * 专辑详情（简介 | 目录）
 *
 */
public class AlbumDetailsFragment_ViewBinding implements Unbinder {
  public AlbumDetailsFragment target;

  /**
   * Held only so unbind can detach the click listeners; the target fields don't cover these two
   * views.
   */
  public View backView;
  public View playAllView;

  @UiThread
  public AlbumDetailsFragment_ViewBinding(AlbumDetailsFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source,  R.id.tabLayout, "field 'mTab'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source,  R.id.viewPager, "field 'mViewpager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source,  R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source,  R.id.tvBs_population, "field 'tvNum'", TextView.class);
    target.ivUri = Utils.findRequiredViewAsType(source,  R.id.ivUri, "field 'ivUri'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source,  R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivIc = Utils.findRequiredViewAsType(source,  R.id.iv_ic, "field 'ivIc'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source,  R.id.tv_status, "field 'tvStatus'", TextView.class);
    View view;
    // The description names the handler method, and it appears in the exception if the view is
    // missing.
    view = Utils.findRequiredView(source,  R.id.ivBack, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap can't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,  R.id.btPlayAll, "method 'onViewClicked'");
    playAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailsFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewpager = null;
    target.tvName = null;
    target.tvNum = null;
    target.ivUri = null;
    target.ivBg = null;
    target.ivIc = null;
    target.tvStatus = null;

    // Removing the listeners drops the reference each view's listener holds to the fragment; the
    // views themselves may outlive this binding.
    backView.setOnClickListener(null);
    backView = null;
    playAllView.setOnClickListener(null);
    playAllView = null;
  }
}
