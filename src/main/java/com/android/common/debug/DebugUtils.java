package com.android.common.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.android.common.app.AppContext;

/**
 * Whether this is a debug build: the app is debuggable.
 */
public class DebugUtils {

    public static boolean isDebug() {
        // False before AppContext.init has run, as the context is still null then.
        return isLogEnabled(AppContext.get());
    }

    public static boolean isLogEnabled(Context context) {
        // Reads the debuggable flag of the installed app at run time.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
