// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model.track;

/** The page of an album's tracks that holds the track played last. */
public class LastPlayTrackList extends CommonTrackList {
    public int pageId;

    public int getPageId() {
        return pageId;
    }
}
