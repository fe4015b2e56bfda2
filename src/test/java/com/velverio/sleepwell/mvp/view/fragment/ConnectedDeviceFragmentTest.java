package com.velverio.sleepwell.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.common.macdb.DatabaseManager;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.wifi.WifiDeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ConnectedDeviceFragmentTest {

    @Before
    public void freshDatabase() {
        // Drops the singleton and its sessions so the manager is built again for this test's
        // application and not reused from an earlier one.
        DatabaseManager.instance = null;
        DatabaseManager.daoSession = null;
        DatabaseManager.daoMaster = null;
    }

    @Test
    public void listsDevicesWithMakersFromTheDatabaseAndBackClosesIt() throws Exception {
        ArrayList<WifiDeviceInfo> devices = new ArrayList<>();
        devices.add(new WifiDeviceInfo("192.168.1.2", "60:8b:0e:12:34:56", null, 0, null));
        devices.add(new WifiDeviceInfo("192.168.1.3", "d0:37:45:aa:bb:cc", null, 0, null));
        devices.add(new WifiDeviceInfo("192.168.1.4", "02:00:00:00:00:01", null, 0, null));
        Bundle args = new Bundle();
        // The fragment reads its list under this key, which is why the list has to be
        // Serializable.
        args.putSerializable("ex_dev_list", devices);
        ConnectedDeviceFragment fragment = new ConnectedDeviceFragment();
        fragment.setArguments(args);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.getView();
        assertEquals("连接的设备(3)", ((TextView) root.findViewById(R.id.tvTitle)).getText().toString());
        View progress = root.findViewById(R.id.loading);
        // The makers are looked up on the io thread and delivered on the main thread.
        for (int i = 0; i < 100 && progress.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, progress.getVisibility());

        RecyclerView list = root.findViewById(R.id.rv_device);
        // An exact measure and layout pass creates the row views that getChildAt reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        assertRow(list.getChildAt(0), "192.168.1.2", "Apple");
        assertRow(list.getChildAt(1), "192.168.1.3", "TP-LINK");
        // This address gets no maker from the database, so its row falls back to UNKNOWN.
        assertRow(list.getChildAt(2), "192.168.1.4", "UNKNOWN");

        root.findViewById(R.id.ivBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment.getView());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    private static void assertRow(View row, String ip, String maker) {
        assertEquals(ip, ((TextView) row.findViewById(R.id.tv_ip_address)).getText().toString());
        // The maker text lives in the view with id iv_device_icon, cast here to TextView.
        assertEquals(maker, ((TextView) row.findViewById(R.id.iv_device_icon)).getText().toString());
    }
}
