// Stand-in for the rewarded-video ad SDK (com.xmlywind.windad, not served): a plain stand-in that never has an
// ad ready, so the app's own fallback runs. Only the members the app calls.
package com.xmlywind.windad.rewardedVideo;

import android.app.Activity;

import com.xmlywind.windad.WindAdError;

import java.util.Map;

/** A rewarded video that never loads: a load reports "no ad" and it is never ready. */
public class WindRewardedVideoAd {
    public static final int ERROR_NO_AD = 600100;

    public final WindRewardAdRequest request;
    public WindRewardedVideoAdListener listener;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onVideoAdLoadError(new WindAdError(ERROR_NO_AD, "no ad"), request.placementId);
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show(Activity activity, Map<String, String> options) {
        if (listener != null) {
            listener.onVideoAdPlayError(new WindAdError(ERROR_NO_AD, "no ad ready"), request.placementId);
        }
    }

    public void destroy() {
        listener = null;
    }
}
