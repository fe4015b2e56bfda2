package com.android.common.app;

import android.content.Context;

/**
 * Holds the application context, set once by the Application class at start.
 */
public class AppContext {

    public static Context context;

    public static void init(Context ctx) {
        // Keeps the application context, not the caller's, so this static field holds no activity.
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        // Null until init has run.
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
