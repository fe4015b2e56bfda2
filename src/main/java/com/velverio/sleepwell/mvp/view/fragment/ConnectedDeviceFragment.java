/*
 * Lists the devices handed in through the fragment arguments. initView reads a serialized list
 * under "ex_dev_list" and shows its size in the title. It then asks MacManufacturerLookup to fill
 * in manufacturers, and in the callback it hides the progress bar and shows the returned devices
 * through ConnectedDeviceAdapter. The back view pops the fragment.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.common.mvp.Presenter;
import com.android.common.macdb.MacManufacturerLookup;
import io.reactivex.functions.Consumer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.velverio.sleepwell.mvp.view.adapter.ConnectedDeviceAdapter;
import com.velverio.sleepwell.wifi.WifiDeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class ConnectedDeviceFragment
  extends BaseMvpFragment
{
  public ProgressBar mProgressBar;
  public RecyclerView mRvDevice;
  public TextView mTvTitle;
  /**
   * Holds the devices currently shown. The adapter is given this list itself, so it is cleared at
   * the start of initView to avoid appending to a previous run's entries.
   */
  public List<WifiDeviceInfo> deviceList = new ArrayList();
  
  public void OnClick(View view)
  {
    if (view.getId() == 2131296568) {
      popFragment();
    }
  }
  
  @Override
  public void addPresenters(List<Presenter> presenters) {}
  
  @Override
  public void initListener(View view) {}
  
  @Override
  public void initView(View view)
  {
    this.mRvDevice.setLayoutManager(new LinearLayoutManager(getContext()));
    this.deviceList.clear();
    // getArguments() must be non-null here; when the key is absent, the title, list and progress
    // bar are left as laid out.
    List devices = (List)getArguments().getSerializable("ex_dev_list");
    if (devices != null)
    {
      this.mTvTitle.setText(String.format("连接的设备(%d)", devices.size()));
      new MacManufacturerLookup(getContext()).fillManufacturers(devices, new Consumer<List<WifiDeviceInfo>>()
      {
        @Override
        public void accept(List<WifiDeviceInfo> list)
          throws Exception
        {
          ProgressBar progressBar = ConnectedDeviceFragment.this.mProgressBar;
          // The bar is hidden even when the lookup returns null.
          progressBar.setVisibility(View.GONE);
          VdsAgent.onSetViewVisibility(progressBar, View.GONE);
          if (list != null)
          {
            ConnectedDeviceFragment.this.deviceList.addAll(list);
            ConnectedDeviceAdapter adapter = new ConnectedDeviceAdapter(ConnectedDeviceFragment.this.deviceList);
            ConnectedDeviceFragment.this.mRvDevice.setAdapter(adapter);
          }
        }
      });
    }
  }
  
  @Override
  public int getLayoutId()
  {
    return 2131492962;
  }
  
  @Override
  public void initData() {}
}
