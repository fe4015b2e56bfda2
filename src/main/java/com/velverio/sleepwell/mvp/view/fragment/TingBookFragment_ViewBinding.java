/*
 * Attaches a TingBookFragment to its layout. It fills the banner pager and book list fields and
 * routes clicks on the categories and hot-book labels to onViewClicked. Both label views are kept
 * only so unbind can detach their listeners. Unbind clears the fragment reference first, so a
 * second call throws.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tmall.ultraviewpager.UltraViewPager;
import com.velverio.sleepwell.R;

public class TingBookFragment_ViewBinding implements Unbinder {
  public TingBookFragment target;

  public View categoriesView;

  public View hotBookView;

  @UiThread
  public TingBookFragment_ViewBinding(final TingBookFragment target, View source) {
    this.target = target;

    // Both views must exist with the stated type or binding throws; initView uses them without
    // null checks.
    target.viewPagerBanner = Utils.findRequiredViewAsType(source, R.id.viewPagerBanner, "field 'viewPagerBanner'", UltraViewPager.class);
    target.recyclerBook = Utils.findRequiredViewAsType(source, R.id.recyclerBook, "field 'recyclerBook'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_categories, "method 'onViewClicked'");
    categoriesView = view;
    // Debounced like the other bindings, so a repeated tap arriving before the first is handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_book, "method 'onViewClicked'");
    hotBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TingBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerBanner = null;
    target.recyclerBook = null;

    // Listeners are removed before the view references are dropped, releasing the anonymous
    // listeners that capture the fragment.
    categoriesView.setOnClickListener(null);
    categoriesView = null;
    hotBookView.setOnClickListener(null);
    hotBookView = null;
  }
}
