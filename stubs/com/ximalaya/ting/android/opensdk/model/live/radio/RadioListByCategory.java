// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model.live.radio;

import java.util.List;

/** One page of the radios of a radio category. */
public class RadioListByCategory {
    public int totalPage;
    public int totalCount;
    public int currentPage;
    public List<Radio> radios;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<Radio> getRadios() {
        return radios;
    }
}
