// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.util;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("XmOpenSdk", String.valueOf(message));
    }
}
