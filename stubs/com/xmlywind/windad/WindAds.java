// Stand-in for the rewarded-video ad SDK (com.xmlywind.windad, not served): a plain stand-in that never has an
// ad ready, so the app's own fallback runs. Only the members the app calls.
package com.xmlywind.windad;

import android.app.Activity;

/** The SDK's entry: it keeps its options; there is no ad network to start. */
public class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    public boolean debugEnable;
    public WindAdOptions options;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    public boolean startWithOptions(Activity activity, WindAdOptions options) {
        this.options = options;
        return true;
    }
}
