/*
 * Assigns the nested rv_classify_list RecyclerView of a RadioClassifyBinder.ViewHolder by id and
 * nulls it on unbind. Construction throws if the id is missing or the view is not a RecyclerView,
 * and a second unbind throws IllegalStateException.
 */
package com.velverio.sleepwell.mvp.view.adapter.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class RadioClassifyBinder$ViewHolder_ViewBinding implements Unbinder {
  public RadioClassifyBinder.ViewHolder target;

  @UiThread
  public RadioClassifyBinder$ViewHolder_ViewBinding(RadioClassifyBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.rv_classify_list = Utils.findRequiredViewAsType(source, R.id.rv_classify_list, "field 'rv_classify_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioClassifyBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_classify_list = null;
  }
}
