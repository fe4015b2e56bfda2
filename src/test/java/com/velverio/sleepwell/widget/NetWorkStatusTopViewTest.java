package com.velverio.sleepwell.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.velverio.sleepwell.R;
import com.velverio.sleepwell.wifi.WifiBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetWorkStatusTopViewTest {

    private NetWorkStatusTopView header;
    private final List<String> taps = new ArrayList<>();

    @Before
    public void showHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        header = new NetWorkStatusTopView(activity);
        activity.setContentView(header);
        header.setOnTopViewListener(new NetWorkStatusTopView.OnTopViewListener() {
            @Override
            public void onSettingClick() {
                taps.add("setting");
            }

            @Override
            public void onWifiClick(WifiBean wifi) {
                taps.add("wifi " + wifi.getWifiName());
            }
        });
    }

    @Test
    public void showsTheGivenStatusAndReportsTaps() {
        WifiBean wifi = new WifiBean();
        wifi.setWifiName("HomeNet");
        header.setNetworkStatus(1, "已连接", wifi);
        assertEquals("已连接", text(R.id.main_top_tv_status));
        assertEquals("HomeNet", text(R.id.main_top_tv_wifi_name));

        tap(R.id.main_top_ib_setting);
        tap(R.id.main_top_network_info_layout);
        assertEquals("[setting, wifi HomeNet]", taps.toString());
    }

    @Test
    public void wifiTapsAreNotReportedUnlessConnected() {
        WifiBean wifi = new WifiBean();
        wifi.setWifiName("HomeNet");
        header.setNetworkStatus(0, "未连接", wifi);
        tap(R.id.main_top_network_info_layout);
        header.setNetworkStatus(1, "已连接", null);
        tap(R.id.main_top_network_info_layout);
        assertTrue(taps.isEmpty());
    }

    private void tap(int id) {
        header.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) header.findViewById(id)).getText().toString();
    }
}
