/*
 * Assigns a radio row's cover image, name, play count and play icon views to a
 * RadioPlayBinder.ViewHolder by id, and nulls them on unbind. The first three are checked against
 * their declared types. iv_play_icon is taken as a plain View, so any view type is accepted there.
 */
package com.velverio.sleepwell.mvp.view.adapter.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.widget.RoundImageView;

public class RadioPlayBinder$ViewHolder_ViewBinding implements Unbinder {
  public RadioPlayBinder.ViewHolder target;

  @UiThread
  public RadioPlayBinder$ViewHolder_ViewBinding(RadioPlayBinder.ViewHolder target, View source) {
    this.target = target;

    target.radio_icon = Utils.findRequiredViewAsType(source, R.id.radio_icon, "field 'radio_icon'", RoundImageView.class);
    target.tv_radio_name = Utils.findRequiredViewAsType(source, R.id.tv_radio_name, "field 'tv_radio_name'", TextView.class);
    target.tv_radio_number = Utils.findRequiredViewAsType(source, R.id.tv_radio_number, "field 'tv_radio_number'", TextView.class);
    target.iv_play_icon = Utils.findRequiredView(source, R.id.iv_play_icon, "field 'iv_play_icon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioPlayBinder.ViewHolder target = this.target;
    // Target is nulled before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio_icon = null;
    target.tv_radio_name = null;
    target.tv_radio_number = null;
    target.iv_play_icon = null;
  }
}
