package com.android.common.usage;

import android.app.Activity;
import android.content.ComponentName;

/**
 * Keeps when the app last left the foreground, once for every activity and once for the app's own
 * activities only (outer-ad activities, which come from other packages' SDKs, left out).
 */
public class BaseUsageTracker {
    /**
     * Both times come from one clock reading, so they are equal after an own-activity pause.
     */
    public long lastPauseTime;
    public long lastExceptOuterAdPauseTime;

    /**
     * Called when an activity comes to the foreground; subclasses measure from here.
     */
    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
        long now = System.currentTimeMillis();
        lastPauseTime = now;
        if (!isOuterAdActivity(activity)) {
            lastExceptOuterAdPauseTime = now;
        }
    }

    /**
     * An activity whose class lies outside the app's package (an ad SDK's screen).
     */
    public boolean isOuterAdActivity(Activity activity) {
        ComponentName component = activity.getComponentName();
        // Only classes named under the app's package name count as own. For package "a.b", class
        // "a.b.Main" is own and "x.y.AdActivity" is outer. A null component counts as own.
        return component != null && !component.getClassName().startsWith(component.getPackageName() + ".");
    }
}
