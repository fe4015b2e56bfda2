// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model.live.radio;

import java.util.List;

public class RadioCategoryList {
    public List<RadioCategory> radioCategories;

    public List<RadioCategory> getRadioCategories() {
        return radioCategories;
    }
}
