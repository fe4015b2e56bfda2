package com.xxxxx.yyyyy;

import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the keep-alive daemon SDK's client. The real one reports to its service each time
 * a daemon component (service or receiver) was woken; this one counts the wake-ups and logs them.
 */
public class XYZYX {

    private static final XYZYX INSTANCE = new XYZYX();

    public int effects;

    public static XYZYX getInstance() {
        return INSTANCE;
    }

    public void statisticsDaemonEffect(Object component, Intent intent) {
        effects++;
        Log.i("XYZYX", "daemon effect: " + component.getClass().getName()
                + (intent != null ? " " + intent.getAction() : ""));
    }
}
