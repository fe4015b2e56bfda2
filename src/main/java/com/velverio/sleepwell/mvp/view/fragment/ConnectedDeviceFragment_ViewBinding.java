/*
 * Binds a ConnectedDeviceFragment to its layout. The title text, device list and progress bar are
 * looked up by id and assigned to the fragment's fields, and the back view is wired so taps reach
 * OnClick, which pops the fragment for that id. unbind clears all of this once; calling it again
 * throws IllegalStateException.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConnectedDeviceFragment_ViewBinding implements Unbinder
{
  public ConnectedDeviceFragment target;
  
  public View backView;
  
  @UiThread
  public ConnectedDeviceFragment_ViewBinding(final ConnectedDeviceFragment target, View source)
  {
    this.target = target;
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131297221, "field 'mTvTitle'", TextView.class);
    target.mRvDevice = Utils.findRequiredViewAsType(source, 2131296897, "field 'mRvDevice'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, 2131296703, "field 'mProgressBar'", ProgressBar.class);
    View view = Utils.findRequiredView(source, 2131296568, "method 'OnClick'");
    this.backView = view;
    // DebouncingOnClickListener ignores a second tap delivered before the first one's handling
    // finishes on the main thread, so a double tap does not pop two fragments.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.OnClick(clicked);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    ConnectedDeviceFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mTvTitle = null;
    target.mRvDevice = null;
    target.mProgressBar = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
