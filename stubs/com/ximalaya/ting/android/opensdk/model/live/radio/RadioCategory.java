// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model.live.radio;

public class RadioCategory {
    public long id;
    public String radioCategoryName;

    public long getId() {
        return id;
    }

    public String getRadioCategoryName() {
        return radioCategoryName;
    }
}
