/*
 * Shows one album's tracks page by page and turns a tap into a PlayItem posted on the EventBus.
 * initData reads the album id from the arguments made by buildArguments and asks
 * TrackListPresenter for page 1; each later page is requested by the adapter's load-more callback
 * after currentPage is bumped. Every response comes back through onTracksLoaded, which stores the
 * latest TrackList, appends its tracks and ends paging once loadedCount reaches the album total.
 * Both playback paths copy that metadata into a fresh TrackList whose tracks are all rows loaded
 * so far.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.adapter.TrackAdapter;
import com.android.common.ui.TrackListView;
import com.android.common.model.PlayItem;
import org.greenrobot.eventbus.EventBus;
import com.android.common.media.TrackListPresenter;
import com.android.common.mvp.Presenter;
import com.android.common.quickadapter.BaseQuickAdapter;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged track list for one album; tapping an item posts a PlayItem on the EventBus.
 */
public class TracksFragment extends BaseMvpFragment implements TrackListView {

    public RecyclerView recyclerTracks;

    /**
     * Created in addPresenters; initData and the load-more listener both call it, so addPresenters
     * must have run before either.
     */
    public TrackListPresenter presenter;

    public String albumId;
    public TrackAdapter adapter;

    // number of tracks already shown in the adapter
    public int loadedCount;

    /**
     * Page number of the last request: 1 for the first load, then incremented before each
     * load-more request; nothing in this class lowers it.
     */
    public int currentPage = 1;

    /**
     * Most recent TrackList from the presenter, null until the first response; its album, cover
     * and paging fields are copied into every PlayItem.
     */
    public TrackList trackList;

    @Override
    public void addPresenters(List<Presenter> presenters) {
        presenter = new TrackListPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without this key no request is made and the list stays empty, which is what
        // newInstance(null) leads to.
        if (null != bundle && bundle.containsKey("bundle_album_id")) {
            albumId = getArguments().getString("bundle_album_id");
            presenter.loadTracks(albumId,currentPage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Can be called from outside once a page has arrived; before that it returns without posting
     * anything.
     */
    public void postPlayTrack(){
        // An album with no tracks has nothing to play.
        if (trackList == null || adapter.getData().isEmpty()){
            return;
        }
        // Plays the first loaded track.
        Track track = adapter.getData().get(0);
        TrackList curTracks = new TrackList();
        curTracks.setAlbumId(trackList.getAlbumId());
        curTracks.setAlbumIntro(trackList.getAlbumIntro());
        curTracks.setAlbumTitle(trackList.getAlbumTitle());
        curTracks.setCoverUrlLarge(trackList.getCoverUrlLarge());
        curTracks.setCoverUrlMiddle(trackList.getCoverUrlMiddle());
        curTracks.setCoverUrlSmall(trackList.getCoverUrlSmall());
        curTracks.setCanDownload(trackList.isCanDownload());
        curTracks.setParams(trackList.getParams());
        curTracks.setCategoryId(trackList.getCategoryId());
        curTracks.setCurrentPage(trackList.getCurrentPage());
        curTracks.setTotalCount(trackList.getTotalCount());
        curTracks.setTotalPage(trackList.getTotalPage());
        // The whole accumulated list goes in, not just the last page, so index 0 refers to the
        // first row on screen.
        curTracks.setTracks(adapter.getData());
        PlayItem playInfo = new PlayItem();
        playInfo.isRadio = false;
        playInfo.track = track;
        playInfo.trackList = curTracks;
        playInfo.index = 0;
        EventBus.getDefault().post(playInfo);
    }

    public static TracksFragment newInstance(Bundle autoArguments) {
        TracksFragment tracksFragment = new TracksFragment();
        if (autoArguments != null)
            tracksFragment.setArguments(autoArguments);

        return tracksFragment;
    }

    /**
     * Its key must match the one initData checks, or the fragment never loads anything.
     */
    public static Bundle buildArguments(String albumId) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_album_id", albumId);
        return bundle;
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_tracks;
    }

    public List<Track> tracks = new ArrayList<>();

    @Override
    public void initView(View rootView) {
        recyclerTracks.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerTracks.setAdapter(adapter = new TrackAdapter(tracks));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so the presenter receives the next page number;
                // the response arrives in onTracksLoaded.
                currentPage++;
                presenter.loadTracks(albumId, currentPage);
            }
        }, recyclerTracks);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // trackList is read without a null check, which holds because rows only exist
                // after onTracksLoaded has set it.
                Track track = (Track) adapter.getItem(position);
                TrackList curTracks = new TrackList();
                curTracks.setAlbumId(TracksFragment.this.trackList.getAlbumId());
                curTracks.setAlbumIntro(TracksFragment.this.trackList.getAlbumIntro());
                curTracks.setAlbumTitle(TracksFragment.this.trackList.getAlbumTitle());
                curTracks.setCoverUrlLarge(TracksFragment.this.trackList.getCoverUrlLarge());
                curTracks.setCoverUrlMiddle(TracksFragment.this.trackList.getCoverUrlMiddle());
                curTracks.setCoverUrlSmall(TracksFragment.this.trackList.getCoverUrlSmall());
                curTracks.setCanDownload(TracksFragment.this.trackList.isCanDownload());
                curTracks.setParams(TracksFragment.this.trackList.getParams());
                curTracks.setCategoryId(TracksFragment.this.trackList.getCategoryId());
                curTracks.setCurrentPage(TracksFragment.this.trackList.getCurrentPage());
                curTracks.setTotalCount(TracksFragment.this.trackList.getTotalCount());
                curTracks.setTotalPage(TracksFragment.this.trackList.getTotalPage());
                curTracks.setTracks(TracksFragment.this.adapter.getData());
                PlayItem playInfo = new PlayItem();
                playInfo.isRadio = false;
                playInfo.track = track;
                playInfo.trackList = curTracks;
                // position indexes the same list passed to setTracks, so it locates the tapped
                // track within the full loaded list.
                playInfo.index = position;
                EventBus.getDefault().post(playInfo);
            }
        });
    }

    @Override
    public void onTracksLoaded(TrackList list) {
        // Stored before the end check, so even a response whose tracks are not added still
        // replaces the metadata used for playback.
        TracksFragment.this.trackList = list;
        int totalCount = list.getTotalCount();
        // The guard compares tracks already shown against the album's total track count.
        if (loadedCount >= totalCount) {
            // Example: with totalCount 45 and 45 rows already shown, the next load-more response
            // is not added and paging stops; with totalCount 0 the first response ends paging at
            // once with no rows.
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list.getTracks());
            // Recounted from the adapter rather than incremented, so it equals the rows shown.
            loadedCount = adapter.getData().size();
            adapter.loadMoreComplete();

        }
    }
}
