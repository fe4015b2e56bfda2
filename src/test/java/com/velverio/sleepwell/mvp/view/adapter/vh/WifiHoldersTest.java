package com.velverio.sleepwell.mvp.view.adapter.vh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.android.common.adapter.BaseHolder;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.wifi.WifiBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiHoldersTest {

    @Test
    public void listHolderBindsItsRowAndAWifiBean() {
        View row = inflate(R.layout.item_wifi_list);
        WifiListViewHolder holder = new WifiListViewHolder();
        // bindView must come before setData, because it looks up the row's views that the holder
        // keeps.
        holder.bindView(row);
        WifiBean bean = wifi("HomeNet");
        holder.setData(bean);

        assertSame(row.findViewById(R.id.tv_name), holder.mTvName);
        assertSame(row.findViewById(R.id.iv_lock), holder.mIvIcon);
        // The holder tags itself onto its row, so it can be found again from the view.
        assertSame(holder, row.getTag());
        assertSame(bean, holder.data);
    }

    @Test
    public void disconnectedHolderReportsConnectAndRefreshWithItsWifiBean() {
        View row = inflate(R.layout.item_wifi_disconnect);
        WifiDisConnectViewHolder holder = new WifiDisConnectViewHolder();
        holder.bindView(row);
        holder.setData(wifi("HomeNet"));
        final List<String> clicks = new ArrayList<>();
        holder.setOnHolderClickListener(new BaseHolder.OnHolderClickListener<WifiBean>() {
            @Override
            public void onHolderClick(View view, WifiBean data) {
                // One listener serves both buttons, told apart by view id. Both calls receive the
                // bound bean.
                clicks.add(view.getId() == R.id.tv_connect ? "connect " + data.getWifiName()
                        : "refresh " + data.getWifiName());
            }
        });

        row.findViewById(R.id.tv_connect).performClick();
        // Each click is idled through before the next, so both are reported in order.
        shadowOf(Looper.getMainLooper()).idle();
        row.findViewById(R.id.tv_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[connect HomeNet, refresh HomeNet]", clicks.toString());
    }

    /** The row sits in a shown activity, as in a list, so its debounced clicks come back on. */
    private static View inflate(int layout) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated without a parent, then attached as the content view so the row is shown.
        View row = LayoutInflater.from(activity).inflate(layout, null);
        activity.setContentView(row);
        return row;
    }

    private static WifiBean wifi(String name) {
        WifiBean bean = new WifiBean();
        bean.setWifiName(name);
        return bean;
    }
}
