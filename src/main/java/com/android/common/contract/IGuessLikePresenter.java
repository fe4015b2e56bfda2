package com.android.common.contract;

/**
 * Loads a number of albums the user may like.
 */
public interface IGuessLikePresenter {

    /**
     * count is how many albums are asked for in one load.
     */
    void loadGuessLikeAlbums(int count);
}
