package com.android.common.usage;

import android.app.Activity;

/**
 * Receives the main process's activity lifecycle from StatisticsAgent and passes the foreground
 * changes (resume and pause) to the usage-time tracker; the other steps measure nothing.
 */
public class UsageTracker {

    /**
     * An eager singleton; the no-op callbacks keep the full lifecycle surface for StatisticsAgent.
     */
    public static final UsageTracker INSTANCE = new UsageTracker();

    public final UsageTimeTracker usageTimeTracker = new UsageTimeTracker();

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        // Resume and pause are the only steps passed on.
        usageTimeTracker.onResume(activity);
    }

    public void onActivityPaused(Activity activity) {
        usageTimeTracker.onPause(activity);
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
