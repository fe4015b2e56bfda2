/*
 * Assigns the tv_radio_more TextView of a RadioMoreBinder.ViewHolder by id and nulls it on unbind.
 * A missing id or a view that is not a TextView makes construction throw, and calling unbind after
 * the bindings are cleared throws IllegalStateException.
 */
package com.velverio.sleepwell.mvp.view.adapter.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class RadioMoreBinder$ViewHolder_ViewBinding implements Unbinder {
  public RadioMoreBinder.ViewHolder target;

  @UiThread
  public RadioMoreBinder$ViewHolder_ViewBinding(RadioMoreBinder.ViewHolder target, View source) {
    this.target = target;

    target.tv_radio_more = Utils.findRequiredViewAsType(source, R.id.tv_radio_more, "field 'tv_radio_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioMoreBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_radio_more = null;
  }
}
