/*
 * Binds the fl_ad_container FrameLayout of a FlowAdBinder.ViewHolder by id and releases it on
 * unbind. Unbinding twice throws IllegalStateException.
 */
package com.velverio.sleepwell.mvp.view.adapter.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class FlowAdBinder$ViewHolder_ViewBinding implements Unbinder {
  public FlowAdBinder.ViewHolder target;

  @UiThread
  public FlowAdBinder$ViewHolder_ViewBinding(FlowAdBinder.ViewHolder target, View source) {
    this.target = target;

    // Construction throws if the inflated layout lacks fl_ad_container or if that view is not a
    // FrameLayout.
    target.fl_ad_container = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'fl_ad_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowAdBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_ad_container = null;
  }
}
