/*
 * Top bar showing network status text, the current Wi-Fi name, a title and a settings button,
 * built from main_top_layout. ButterKnife binds its views and click handlers in the constructor.
 * The caller pushes state with setNetworkStatus and receives taps through OnTopViewListener.
 */
package com.velverio.sleepwell.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.common.app.AppContext;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.wifi.WifiBean;

public class NetWorkStatusTopView extends ConstraintLayout {
  public TextView mTvStatus;
  public TextView mTvWifiName;
  public TextView mTvAppName;
  public ImageView mIvSetting;

  public WifiBean currentWifi;
  public interface OnTopViewListener {
    void onSettingClick();
    void onWifiClick(WifiBean wifi);
  }

  public OnTopViewListener listener;

  /**
   * Stays -1 until setNetworkStatus is called; only the value 1 makes the Wi-Fi area report taps.
   */
  public int status = -1;

  public NetWorkStatusTopView(Context context) {
    this(context, null);
  }

  public NetWorkStatusTopView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public NetWorkStatusTopView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Order matters: the layout must be inflated before ButterKnife.bind fills the fields, and
    // initTypeface then uses two of those fields.
    inflate(context, R.layout.main_top_layout, this);
    ButterKnife.bind(this);
    initTypeface();
  }

  public final void initTypeface() {
    // Loads the font from the assets again for each new instance.
    Typeface typeface = Typeface.createFromAsset(AppContext.get().getAssets(), "fonts/chuangcuhei.ttf");
    mTvStatus.setTypeface(typeface);
    mTvAppName.setTypeface(typeface);
  }

  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    switch (view.getId()) {
      case R.id.main_top_ib_setting:
        if(listener!=null){
          // The settings tap is forwarded whatever the network status, as long as a listener is
          // set.
          listener.onSettingClick();
        }
        break;
      case R.id.main_top_network_info_layout:
        // Wi-Fi taps are forwarded only when status is 1 and a Wi-Fi is known; otherwise they are
        // dropped without notice.
        if(listener != null && status == 1 && currentWifi!=null){
          listener.onWifiClick(currentWifi);
        }
        break;
      default:
        break;
    }
  }

  public void setOnTopViewListener(OnTopViewListener listener){
    this.listener = listener;
  }

  /**
   * Shows the network state the caller gives: status 1 with a Wi-Fi makes the Wi-Fi area report
   * taps through onWifiClick.
   */
  public void setNetworkStatus(int status, String statusText, WifiBean wifi){
    this.status = status;
    this.currentWifi = wifi;
    mTvStatus.setText(statusText);
    // A null wifi shows an empty name.
    mTvWifiName.setText(wifi != null ? wifi.getWifiName() : "");
  }
  public void setSettingIconVisibility(int visibility){
    // The null checks cover calls made after the binding's unbind has cleared the fields.
    if(mIvSetting!=null){
      mIvSetting.setVisibility(visibility);
    }
  }

  public void setTitleName(String titleName){
    if(mTvAppName!=null){
      mTvAppName.setText(titleName);
    }
  }
}
