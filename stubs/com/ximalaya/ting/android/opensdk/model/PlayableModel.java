// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model;

/** Anything the player can play: a track, a live schedule or a radio. */
public class PlayableModel {
    public long dataId;
    public String kind;

    public long getDataId() {
        return dataId;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
