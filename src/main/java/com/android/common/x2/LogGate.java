/*
 * Forwards error, info and debug messages to Log2 only while DebugUtils reports logging enabled
 * for the application context. The check is repeated on every call, so a change in that setting
 * takes effect on the next message.
 */
package com.android.common.x2;

import com.android.common.debug.DebugUtils;
import com.android.common.app.AppContext;

public class LogGate {

    public static boolean isEnabled() {
        return DebugUtils.isLogEnabled(AppContext.getContext());
    }

    public static void error(String tag, String msg) {
        if (isEnabled()) {
            Log2.error(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (isEnabled()) {
            Log2.info(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (isEnabled()) {
            Log2.debug(tag, msg);
        }
    }
}
