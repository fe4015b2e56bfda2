package com.money.sdk;

import android.app.ActivityManager;
import android.content.Context;

import com.android.common.app.AppContext;

import java.util.UUID;

/**
 * The app's device id (made once and kept) and the main-process check.
 */
public class UmengUtils {

    public static final String PREFS = "um_sp";
    public static final String KEY_DEVICE_ID = "device_id";

    /**
     * Synchronised so two first calls can't each make and store a different id.
     */
    public static synchronized String getDeviceId() {
        Context context = AppContext.get();
        String id = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DEVICE_ID, null);
        // The id lives only in the app's preferences, so clearing app data gives a new one.
        if (id == null) {
            id = UUID.randomUUID().toString();
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list can't be read, the check answers true.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                // The main process is the one named exactly as the package.
                return context.getPackageName().equals(process.processName);
            }
        }
        return true;
    }
}
