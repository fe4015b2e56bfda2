package com.android.common.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import java.lang.reflect.Method;

/**
 * MIUI's own app-ops for the two permissions its guide asks for. They are not in the public API,
 * so they are read through AppOpsManager's checkOpNoThrow by op code.
 */
public class PermissionUtils {

    /** MIUI op "后台弹出界面": start activities while the app is in the background. */
    public static final int OP_BACKGROUND_START_ACTIVITY = 10021;
    /** MIUI op "锁屏显示": show the app's windows over the lock screen. */
    public static final int OP_SHOW_WHEN_LOCKED = 10020;

    /**
     * Reads OP_BACKGROUND_START_ACTIVITY, whatever the method's name suggests.
     */
    public static boolean isPopupAllowed(Context context) {
        return isOpAllowed(context, OP_BACKGROUND_START_ACTIVITY);
    }

    /**
     * Whether the app's windows, popped up from the background, may show over the lock screen.
     */
    public static boolean isBackgroundPopupAllowed(Context context) {
        return isOpAllowed(context, OP_SHOW_WHEN_LOCKED);
    }

    /**
     * An op that can't be read counts as not allowed, so the guide shows it.
     */
    public static boolean isOpAllowed(Context context, int op) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow(int, int, String) is hidden from the SDK, so it is looked up by
            // reflection. Where it is missing, getMethod throws and the result is false.
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            // A null manager or a failed invoke also lands in the catch and reads as not allowed.
            int mode = (Integer) check.invoke(manager, op, Process.myUid(), context.getPackageName());
            // Any mode other than MODE_ALLOWED, such as ignored or default, counts as not allowed.
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }
}
