package com.android.common.check;

import android.os.SystemClock;

/**
 * Guards one-tap actions (the float ball's clean and cool-down) against repeated taps: an action
 * is allowed when no other one was allowed in the last MIN_INTERVAL ms.
 */
public class ActionCheck {
    public static final long MIN_INTERVAL = 1000;
    /**
     * Starts one interval back, so the first tap is allowed even right after boot.
     */
    public static long lastAllowedTime = -MIN_INTERVAL;

    /**
     * synchronized, so two taps can't both pass within one interval.
     */
    public static synchronized boolean isAllowed() {
        // Time since boot, unaffected by changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        if (now - lastAllowedTime < MIN_INTERVAL) {
            return false;
        }
        lastAllowedTime = now;
        return true;
    }
}
