/*
 * Binder that ButterKnife.bind uses to fill NetWorkStatusTopView's view fields from its layout and
 * to route its two clickable areas to the view's onClick. It keeps the clickable views so that
 * unbind can detach their listeners and null every bound field. unbind may run only once.
 */
package com.velverio.sleepwell.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class NetWorkStatusTopView_ViewBinding implements Unbinder {
  public NetWorkStatusTopView target;

  public View settingView;
  public View networkInfoView;

  @UiThread
  public NetWorkStatusTopView_ViewBinding(final NetWorkStatusTopView target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type fails here, and the quoted field
    // description names the culprit.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.main_top_tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvWifiName = Utils.findRequiredViewAsType(source, R.id.main_top_tv_wifi_name, "field 'mTvWifiName'", TextView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTvAppName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_ib_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.main_top_ib_setting, "field 'mIvSetting'", ImageView.class);
    // Kept so unbind can remove the listener; the network area below is kept for the same reason.
    settingView = view;
    // Debouncing listener: a rapid second tap is ignored rather than reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_top_network_info_layout, "method 'onClick'");
    networkInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    NetWorkStatusTopView target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
    target.mTvWifiName = null;
    target.mTvAppName = null;
    target.mIvSetting = null;

    settingView.setOnClickListener(null);
    settingView = null;
    networkInfoView.setOnClickListener(null);
    networkInfoView = null;
  }
}
