// Stand-in for the rewarded-video ad SDK (com.xmlywind.windad, not served): a plain stand-in that never has an
// ad ready, so the app's own fallback runs. Only the members the app calls.
package com.xmlywind.windad.rewardedVideo;

import com.xmlywind.windad.WindAdError;

public interface WindRewardedVideoAdListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdPreLoadSuccess(String placementId);

    void onVideoAdPreLoadFail(String placementId);

    void onVideoAdLoadError(WindAdError error, String placementId);

    void onVideoAdPlayStart(String placementId);

    void onVideoAdPlayError(WindAdError error, String placementId);

    void onVideoAdPlayEnd(String placementId);

    void onVideoAdClicked(String placementId);

    void onVideoAdClosed(WindRewardInfo info, String placementId);
}
