/*
 * Wires AboutUsFragment's four view fields to views found in the given root by ID, and clears them
 * again on unbind. The target reference acts as the bound/unbound flag.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

/**
 * 关于app
 *
 */
public class AboutUsFragment_ViewBinding implements Unbinder {
  public AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the ID is missing or the view has the wrong type, so
    // a layout change fails here at once.
    target.tvAppName = Utils.findRequiredViewAsType(source,  R.id.textView1, "field 'tvAppName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source,  R.id.textView2, "field 'tvVersion'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source,  R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source,  R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.tvVersion = null;
    target.tvTitle = null;
    target.ivBack = null;
  }
}
