/*
 * Connects an AlbumListFragment to its inflated layout. The constructor looks up a RecyclerView
 * and a TextView by resource id and stores them in the fragment's fields, and it routes taps on
 * one more view to onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlbumListFragment_ViewBinding implements Unbinder
{
  public AlbumListFragment target;
  
  public View backView;
  
  @UiThread
  public AlbumListFragment_ViewBinding(final AlbumListFragment target, View source)
  {
    this.target = target;
    target.recyclerCategoriesList = Utils.findRequiredViewAsType(source, 2131296811, "field 'recyclerCategoriesList'", RecyclerView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, 2131297071, "field 'tvCenter'", TextView.class);
    // Each lookup fails with an error naming the quoted field or method when the id is missing
    // from source, so the layout must contain all three views.
    View view = Utils.findRequiredView(source, 2131296568, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    AlbumListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.recyclerCategoriesList = null;
    target.tvCenter = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
