// Stand-in for the Ximalaya OpenSDK (not served): only the members the app calls, written from its callers.
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

/** One page of albums of a category. */
public class AlbumList {
    public int totalPage;
    public int totalCount;
    public int currentPage;
    public int categoryId;
    public List<Album> albums;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<Album> getAlbums() {
        return albums;
    }
}
