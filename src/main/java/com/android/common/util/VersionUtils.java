package com.android.common.util;

import android.content.pm.PackageManager;

import com.android.common.app.AppContext;

/**
 * The app's own version code.
 */
public class VersionUtils {

    public static int getVersionCode() {
        try {
            // Returns 0 when the app's own package can't be found.
            return AppContext.get().getPackageManager().getPackageInfo(AppContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
