// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model.album;

public class Album {
    public long id;
    public String albumTitle;
    public String albumIntro;
    public String coverUrlSmall;
    public String coverUrlMiddle;
    public String coverUrlLarge;
    public long playCount;
    public long includeTrackCount;

    public long getId() {
        return id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getIncludeTrackCount() {
        return includeTrackCount;
    }
}
