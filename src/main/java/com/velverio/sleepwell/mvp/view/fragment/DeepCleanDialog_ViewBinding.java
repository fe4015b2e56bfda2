/*
 * Binds a DeepCleanDialog to its layout. The message text and background image are looked up by id
 * into the dialog's fields. Two views, confirm and close, both forward debounced taps to the same
 * click method, which tells them apart by id. unbind clears fields and listeners once; a second
 * call throws.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeepCleanDialog_ViewBinding implements Unbinder
{
  public DeepCleanDialog target;
  
  public View confirmView;
  
  public View closeView;
  
  @UiThread
  public DeepCleanDialog_ViewBinding(final DeepCleanDialog target, View source)
  {
    this.target = target;
    target.tvContent = Utils.findRequiredViewAsType(source, 2131297087, "field 'tvContent'", TextView.class);
    target.ivBgAnim = Utils.findRequiredViewAsType(source, 2131296574, "field 'ivBgAnim'", ImageView.class);
    View view = Utils.findRequiredView(source, 2131296846, "method 'click'");
    this.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.click(clicked);
      }
    });
    // The view variable is reused for this second lookup, so confirmView must be stored beforehand
    // for unbind to clear its listener.
    view = Utils.findRequiredView(source, 2131296589, "method 'click'");
    this.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.click(clicked);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    DeepCleanDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tvContent = null;
    target.ivBgAnim = null;
    // Each stored view has its listener removed, dropping the reference its anonymous listener
    // holds to the dialog.
    this.confirmView.setOnClickListener(null);
    this.confirmView = null;
    this.closeView.setOnClickListener(null);
    this.closeView = null;
  }
}
