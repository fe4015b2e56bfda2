// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

public class GussLikeAlbumList {
    public List<Album> albumList;

    public List<Album> getAlbumList() {
        return albumList;
    }
}
