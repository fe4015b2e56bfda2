package com.android.common.ui;

import com.android.common.mvp.IView;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;

/**
 * Guess you like view
 *
 *
 */
public interface GuessLikeView extends IView {
    /**
     * Receives the loaded album list in a single callback.
     */
    void onGuessLikeLoaded(GussLikeAlbumList gussLikeAlbumList);
}
