/*
 * Fills a RadioPlayFragment's title and list fields from its inflated layout and clears them again
 * on unbind; this must run before initView reads those fields.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class RadioPlayFragment_ViewBinding implements Unbinder {
  public RadioPlayFragment target;

  @UiThread
  public RadioPlayFragment_ViewBinding(RadioPlayFragment target, View source) {
    this.target = target;

    // Throws if either id is absent from the layout or the view found has a different type.
    target.tv_radio_title = Utils.findRequiredViewAsType(source, R.id.tv_radio_title, "field 'tv_radio_title'", TextView.class);
    target.rv_radio_list = Utils.findRequiredViewAsType(source, R.id.rv_radio_list, "field 'rv_radio_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioPlayFragment target = this.target;
    // The target is cleared first, so a second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_radio_title = null;
    target.rv_radio_list = null;
  }
}
