package com.android.common.macdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.android.common.dao.Mac;
import com.velverio.sleepwell.wifi.WifiDeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MacManufacturerLookupTest {

    private MacManufacturerLookup lookup;

    @Before
    public void openFreshDatabase() {
        // Clearing the DatabaseManager singletons makes each test open the database anew.
        DatabaseManager.instance = null;
        DatabaseManager.daoSession = null;
        DatabaseManager.daoMaster = null;
        lookup = new MacManufacturerLookup(RuntimeEnvironment.getApplication());
    }

    @Test
    public void findsTheMakerOfAKnownPrefixAndNothingForAnUnknownOne() {
        // The prefix is the first three bytes in lower case joined by hyphens. fillManufacturers
        // below accepts colons and upper case.
        Mac record = lookup.findByMac("30-fb-b8");
        assertEquals("HUAWEI TECHNOLOGIES CO.,LTD", record.getVendor());
        assertNull(lookup.findByMac("02-00-00"));
        assertNull(lookup.findByMac(""));
    }

    @Test
    public void labelsEachDeviceByBrandAndUnknownWhenThereIsNone() throws Exception {
        List<WifiDeviceInfo> devices = Arrays.asList(
                device("A4:45:19:01:02:03"),   // Xiaomi
                device("24:79:f3:01:02:03"),   // GUANGDONG_OPPO
                device("02:00:00:01:02:03"),   // not in the table
                device("a4:45"),               // too short to have a prefix
                device(null));
        final List<List<WifiDeviceInfo>> delivered = new ArrayList<>();
        // Results come back through the callback on the main looper. Poll up to 100 times, 20 ms
        // apart, idling the looper each round.
        lookup.fillManufacturers(devices, delivered::add);
        for (int i = 0; i < 100 && delivered.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The callback runs once for the whole list, not once per device.
        assertEquals(1, delivered.size());
        assertEquals("Xiaomi", devices.get(0).getManufacture());
        assertEquals("GUANGDONG_OPPO", devices.get(1).getManufacture());
        assertEquals("UNKNOWN", devices.get(2).getManufacture());
        assertEquals("UNKNOWN", devices.get(3).getManufacture());
        assertEquals("UNKNOWN", devices.get(4).getManufacture());
    }

    @Test
    public void everyRowOfTheDataNamesADifferentMaker() {
        // One row for each maker that matchVendor tests: a row spelt otherwise answers UNKNOWN.
        Set<String> makers = new HashSet<>();
        for (Mac record : lookup.macDao.loadAll()) {
            WifiDeviceInfo info = device(null);
            lookup.matchVendor(info, record);
            // The vendor is the failure message, so a failure names the row that fell through.
            assertNotEquals(record.getVendor(), "UNKNOWN", info.getManufacture());
            makers.add(info.getManufacture());
        }
        // Must equal the number of distinct makers in the data. Adding a maker means raising this
        // figure and handling it in matchVendor.
        assertEquals(30, makers.size());
    }

    private static WifiDeviceInfo device(String mac) {
        // Only the mac differs between the test devices.
        return new WifiDeviceInfo("192.168.1.9", mac, null, 0, null);
    }
}
