package com.android.common.ui;

import com.android.common.mvp.IView;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

public interface TrackListView  extends IView {

    /**
     * Receives the loaded track list in a single callback.
     */
    void onTracksLoaded(TrackList result);
}
