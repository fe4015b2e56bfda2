package com.android.common.b3;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device code sent with every backend call: a stable id built from the system's Android id and
 * the app's device id.
 */
public class DeviceUtils {

    public static String getDeviceCode(Context context, String deviceId) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing part becomes empty but keeps the "|" separator, so "ab" with "" and "a" with
        // "b" give different seeds.
        String seed = (androidId == null ? "" : androidId) + "|" + (deviceId == null ? "" : deviceId);
        // A name-based UUID: the same two ids always give the same code.
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }
}
