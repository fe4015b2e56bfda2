// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model.live.radio;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

/** A live radio station; its data id is the radio id. */
public class Radio extends PlayableModel {
    public String radioName;
    public String programName;
    public String coverUrlSmall;
    public String coverUrlLarge;
    public long radioPlayCount;

    public String getRadioName() {
        return radioName;
    }

    public String getProgramName() {
        return programName;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public long getRadioPlayCount() {
        return radioPlayCount;
    }
}
