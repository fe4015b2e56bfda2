// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model.live.radio;

import java.util.List;

/** The radios found for a list of ids; unknown ids are left out. */
public class RadioListById {
    public List<Radio> radios;

    public List<Radio> getRadios() {
        return radios;
    }
}
