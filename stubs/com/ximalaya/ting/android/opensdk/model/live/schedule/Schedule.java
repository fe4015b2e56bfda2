// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model.live.schedule;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

/** The live programme a radio is playing; what the player reports while a radio plays. */
public class Schedule extends PlayableModel {
    public long radioId;
    public String radioName;

    public long getRadioId() {
        return radioId;
    }

    public String getRadioName() {
        return radioName;
    }
}
