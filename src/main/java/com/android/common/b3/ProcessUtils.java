package com.android.common.b3;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * The name of the process this code runs in, e.g. "com.velverio.sleepwell:push".
 */
public class ProcessUtils {

    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when the activity service or its process list is unavailable.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                // The entry for this process is found by matching its pid.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Also null when no running process matches this pid.
        return null;
    }
}
