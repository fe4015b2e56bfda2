package com.android.common.util;

import android.widget.Toast;

import com.android.common.app.AppContext;

/**
 * Short toasts from anywhere.
 */
public class ToastUtils {

    public static void show(String text) {
        // The application context lets this run without an activity. Like any Toast, it needs a
        // thread with a Looper.
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }
}
