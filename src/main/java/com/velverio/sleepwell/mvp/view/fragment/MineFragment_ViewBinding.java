package com.velverio.sleepwell.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.common.t.a;
import com.android.common.t.b;
import com.velverio.sleepwell.R;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  public View settingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerHistory = b.b(source, R.id.recyclerHistory, "field 'recyclerHistory'", RecyclerView.class);
    target.tvTitle = b.b(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One view serves both as the ivSetting field and as the click target, and is kept so unbind
    // can remove the listener.
    view = b.a(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = b.a(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle2 = b.b(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.recyclerGuess = b.b(source, R.id.recyclerGuess, "field 'recyclerGuess'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHistory = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.tvTitle2 = null;
    target.recyclerGuess = null;

    // The listener is removed so the view no longer refers to the fragment after unbind.
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
