package com.android.common.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.android.common.app.AppContext;

/**
 * The distribution channel: the manifest's meta-data "CHANNEL", "official" when it has none.
 */
public class ChannelInfo {

    public static final String DEFAULT_CHANNEL = "official";

    public static String getChannel() {
        try {
            ApplicationInfo info = AppContext.get().getPackageManager()
                    .getApplicationInfo(AppContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                // Meta-data values that look like numbers are parsed as Integer, so String.valueOf
                // turns either kind into text.
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup falls through to "official", as does a missing key.
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }
}
