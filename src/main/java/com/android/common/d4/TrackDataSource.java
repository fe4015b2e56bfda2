package com.android.common.d4;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

/**
 * Tracks of an album, page by page.
 */
public interface TrackDataSource {

    /**
     * The album id is a string; the page's tracks arrive through callback.
     */
    void loadTracks(String albumId, int page, IDataCallBack callback);
}
