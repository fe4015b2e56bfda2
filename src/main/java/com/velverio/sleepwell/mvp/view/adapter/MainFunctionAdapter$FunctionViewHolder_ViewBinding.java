/*
 * Looks up three views by id in the row view and assigns them to a
 * MainFunctionAdapter$FunctionViewHolder. On unbind it sets them back to null so the holder drops
 * its view references. A missing id or a view of the wrong type makes the constructor throw.
 */
package com.velverio.sleepwell.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class MainFunctionAdapter$FunctionViewHolder_ViewBinding implements Unbinder {
  public MainFunctionAdapter$FunctionViewHolder target;

  @UiThread
  public MainFunctionAdapter$FunctionViewHolder_ViewBinding(MainFunctionAdapter$FunctionViewHolder target,
      View source) {
    this.target = target;

    target.ivFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_function_icon, "field 'ivFunctionIcon'", ImageView.class);
    target.tvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'tvFunctionName'", TextView.class);
    target.tvFunctionDesc = Utils.findRequiredViewAsType(source, R.id.tv_function_desc, "field 'tvFunctionDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFunctionAdapter$FunctionViewHolder target = this.target;
    // Unbind works only once: target is nulled first, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFunctionIcon = null;
    target.tvFunctionName = null;
    target.tvFunctionDesc = null;
  }
}
