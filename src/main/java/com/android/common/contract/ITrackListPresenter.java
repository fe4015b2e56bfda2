package com.android.common.contract;

/**
 * Loads the tracks of an album, page by page.
 */
public interface ITrackListPresenter {

    /**
     * id is the album's id as a string; page selects one page.
     */
    void loadTracks(String id, int page);
}
