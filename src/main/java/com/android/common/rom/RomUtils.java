package com.android.common.rom;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells the vendor systems apart that need their own permission guides: MIUI and ColorOS.
 */
public class RomUtils {

    public static boolean isMiui() {
        // Either the MIUI version property or the maker name matches, so devices whose property
        // can't be read are still caught by the name.
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"))
                || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return !TextUtils.isEmpty(getProp("ro.build.version.opporom"))
                || "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Reads a system property through the hidden SystemProperties class; empty when it can't be read.
     */
    public static String getProp(String name) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // get is static, so invoke takes null; the "" default makes an unset property read as
            // empty.
            return (String) get.invoke(null, name, "");
        } catch (Exception e) {
            return "";
        }
    }
}
