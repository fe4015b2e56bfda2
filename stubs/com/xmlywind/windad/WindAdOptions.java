// Stand-in for the rewarded-video ad SDK (com.xmlywind.windad, not served): a plain stand-in that never has an
// ad ready, so the app's own fallback runs. Only the members the app calls.
package com.xmlywind.windad;

public class WindAdOptions {
    public final String appId;
    public final String appKey;
    public final boolean usePrivacy;

    public WindAdOptions(String appId, String appKey, boolean usePrivacy) {
        this.appId = appId;
        this.appKey = appKey;
        this.usePrivacy = usePrivacy;
    }
}
