/*
 * Shows connected devices in a RecyclerView. Each row inflates item_layout_connected_device,
 * ButterKnife fills the holder's two TextViews, and bind writes a device's ip and manufacturer
 * into them. The adapter keeps the caller's list by reference, so changes to that list show only
 * after the caller notifies the adapter.
 */
package com.velverio.sleepwell.mvp.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velverio.sleepwell.R;
import com.velverio.sleepwell.wifi.WifiDeviceInfo;

import java.util.List;

/**
 * 已连接设备列表adapter
 */
public class ConnectedDeviceAdapter extends RecyclerView.Adapter<ConnectedDeviceAdapter.ConnectedDeviceViewHolder> {
    /**
     * May be null. getItemCount then reports no rows, so onBindViewHolder is never reached with a
     * null list.
     */
    public List<WifiDeviceInfo> devices;

    public ConnectedDeviceAdapter(List<WifiDeviceInfo> deviceInfos) {
        devices = deviceInfos;
    }

    /**
     * 绑定
     *
     * @param holder   id holder对象
     * @param position 当前的位置
     */
    @Override
    public void onBindViewHolder(@NonNull ConnectedDeviceViewHolder holder, int position) {
        WifiDeviceInfo deviceInfo = devices.get(position);
        holder.bind(deviceInfo);
    }


    /**
     * 获取总的数量
     */
    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    /**
     * 获取ViewHolder
     */
    @NonNull
    @Override
    public ConnectedDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the view the parent's layout params without attaching
        // it, because RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_connected_device, parent, false);
        return new ConnectedDeviceViewHolder(v);
    }

    /**
     * This is an inner class rather than a static one, so each holder keeps a reference to its
     * adapter.
     */
    public class ConnectedDeviceViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvIpAddress;
        public TextView mTvManufacturer;

        public ConnectedDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定
         *
         * @param deviceInfo 设备的数据
         */
        public void bind(WifiDeviceInfo deviceInfo) {
            mTvIpAddress.setText(deviceInfo.ip);
            mTvManufacturer.setText(deviceInfo.getManufacture());
        }
    }
}
