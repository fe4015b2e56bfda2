/*
 * Wires IntroductionFragment's three view fields to views found in the inflated layout and clears
 * them again in unbind. Note that tvTitle is bound to the view with id tvTitle2. Each required
 * lookup fails at bind time if the id is missing or has a different view type.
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

public class IntroductionFragment_ViewBinding implements Unbinder {
  public IntroductionFragment target;

  @UiThread
  public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
    this.target = target;

    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle'", TextView.class);
    target.recyclerGuess = Utils.findRequiredViewAsType(source, R.id.recyclerGuess, "field 'recyclerGuess'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntro = null;
    target.tvTitle = null;
    target.recyclerGuess = null;
  }
}
