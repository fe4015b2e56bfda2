/*
 * Loads one page of tracks for an id through the shared TrackRepository instance and passes it to
 * the TrackListView. Errors are only shown as a toast of the message, and the view gets no
 * callback then, unlike the radio and guess-like presenters, which pass null.
 */
package com.android.common.media;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.common.base.BasePresenter;
import com.android.common.contract.ITrackListPresenter;
import com.android.common.e4.TrackRepository;
import com.android.common.ui.TrackListView;
import com.android.common.util.ToastUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

public class TrackListPresenter extends BasePresenter<TrackListView> implements ITrackListPresenter {

    public TrackRepository trackModel;

    public TrackListPresenter(Context context) {
        super(context);
        trackModel = TrackRepository.getInstance();
    }

    public void loadTracks(String id, int page) {
        trackModel.loadTracks(id, page, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(@Nullable TrackList trackList) {
                // The nullable list is forwarded unchanged, so the view must handle null.
                getView().onTracksLoaded(trackList);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(message);
            }
        });
    }
}
