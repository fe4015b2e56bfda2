package com.android.common.e4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.common.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppLockManagerTest {
    private static final String SYSTEM_GALLERY = "com.android.gallery3d";
    private static final String OTHER_PICKER = "com.example.picker";

    @Before
    public void setUp() throws Exception {
        // Image pickers are in place before the lock's trusted list is first filled.
        installImagePicker(SYSTEM_GALLERY, true);
        installImagePicker(OTHER_PICKER, false);
        // The class fills the list once, from a pool thread, when it is first used: let that end
        // within the test that starts it.
        for (int i = 0; i < 100 && !AppLockManager.trustedPackages.contains(SYSTEM_GALLERY); i++) {
            // Up to 100 waits of 20 ms, about 2 s, after which the assertions fail instead of the
            // test hanging.
            Thread.sleep(20);
        }
    }

    @Test
    public void acceptsTheStoredPasswordAndRefusesAnother() {
        // commit, not apply, so the password is stored before the manager reads it.
        SharedPrefs.getGlobal().prefs().edit().putString("sp_app_lock_password", "2580").commit();
        AppLockManager manager = new AppLockManager();

        assertTrue(manager.checkPassword("2580"));
        assertFalse(manager.checkPassword("1234"));
    }

    @Test
    public void withNoStoredPasswordAnEmptyEntryIsStillRefused() {
        AppLockManager manager = new AppLockManager();

        assertFalse(manager.checkPassword(""));
    }

    @Test
    public void trustsTheListedAppsAndSystemImagePickers() {
        assertTrue(AppLockManager.trustedPackages.containsAll(Arrays.asList(
                "com.tencent.mobileqq", "com.tencent.mm", "com.smile.gifmaker", "com.ss.android.ugc.aweme")));
        // Only the picker installed with FLAG_SYSTEM may be trusted; the other picker shows that
        // non-system pickers are left out.
        assertTrue(AppLockManager.trustedPackages.contains(SYSTEM_GALLERY));
        assertFalse(AppLockManager.trustedPackages.contains(OTHER_PICKER));
    }

    private static void installImagePicker(String packageName, boolean system) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ShadowPackageManager shadow = shadowOf(pm);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // This flag alone decides whether the picker counts as a system app.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadow.installPackage(info);
        ComponentName picker = new ComponentName(packageName, packageName + ".PickActivity");
        shadow.addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addDataType("image/*");
        shadow.addIntentFilterForActivity(picker, filter);
    }
}
