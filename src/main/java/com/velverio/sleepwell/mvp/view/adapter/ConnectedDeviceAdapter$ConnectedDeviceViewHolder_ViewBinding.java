/*
 * Fills the two TextView fields of a ConnectedDeviceViewHolder by id from the row view and clears
 * them again on unbind. Each lookup throws when its id is absent or the view found is not a
 * TextView.
 */
package com.velverio.sleepwell.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.velverio.sleepwell.R;

public class ConnectedDeviceAdapter$ConnectedDeviceViewHolder_ViewBinding implements Unbinder {
  public ConnectedDeviceAdapter.ConnectedDeviceViewHolder target;

  @UiThread
  public ConnectedDeviceAdapter$ConnectedDeviceViewHolder_ViewBinding(ConnectedDeviceAdapter.ConnectedDeviceViewHolder target,
      View source) {
    this.target = target;

    target.mTvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'mTvIpAddress'", TextView.class);
    target.mTvManufacturer = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mTvManufacturer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectedDeviceAdapter.ConnectedDeviceViewHolder target = this.target;
    // Unbind works only once: target is cleared first, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIpAddress = null;
    target.mTvManufacturer = null;
  }
}
