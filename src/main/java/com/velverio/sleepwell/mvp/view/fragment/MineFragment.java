/*
 * Builds the "mine" page from two lists, play history and "guess you like", each fed by a
 * presenter through the PlayHistoryView and GuessLikeView callbacks. addPresenters creates both
 * presenters, initData asks them to load, and onDestroyView drops them, so initData can run at any
 * time but loads only while presenters exist. Tapping a history row resolves the track list and
 * then posts the PlayItem on EventBus. Tapping an album row opens its details. Every navigation
 * goes through navigateTo, which needs a BsMvpAct host.
 */
package com.velverio.sleepwell.mvp.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.immersionbar.ImmersionBar;
import com.android.common.adapter.GuessLikeAdapter;
import com.android.common.adapter.PlayHistoryAdapter;
import com.android.common.ui.GuessLikeView;
import com.android.common.contract.PlayHistoryView;
import com.android.common.model.PlayItem;
import com.android.common.quickadapter.BaseQuickAdapter;
import com.android.common.media.GuessLikePresenter;
import com.android.common.media.HomePresenter;
import com.android.common.mvp.Presenter;
import com.android.common.util.ToastUtils;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BaseMvpFragment;
import com.velverio.sleepwell.base.BsMvpAct;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseMvpFragment implements PlayHistoryView, GuessLikeView {

    public RecyclerView recyclerHistory;
    public TextView tvTitle;
    public ImageView ivSetting;
    public TextView tvTitle2;
    public RecyclerView recyclerGuess;

    public PlayHistoryAdapter historyAdapter;
    public GuessLikeAdapter guessAdapter;

    public HomePresenter homePresenter;
    public GuessLikePresenter guessLikePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View rootView) {
        tvTitle.setText("我的");
        tvTitle2.setTextColor(Color.parseColor("#4D4C57"));
        ivSetting.setVisibility(View.GONE);
        recyclerHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here; history callbacks that arrive earlier are dropped by the
        // null check in onHistoryLoaded.
        recyclerHistory.setAdapter(historyAdapter = new PlayHistoryAdapter());
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlayItem event = historyAdapter.getItem(position);
                handlePlayEvent(event);
            }
        });
        recyclerGuess.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerGuess.setAdapter(guessAdapter = new GuessLikeAdapter(Color.parseColor("#4D4C57")));
        guessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Album album = guessAdapter.getItem(position);
                Bundle bundle = AlbumDetailsFragment.newBundle(String.valueOf(album.getId()), album.getAlbumTitle(),
                        album.getAlbumIntro(), album.getCoverUrlSmall(), album.getPlayCount() + "播放量",
                        album.getIncludeTrackCount() + "集");
                // Uses the same bundle layout as IntroductionFragment.openAlbumDetails: the id as
                // text and the counts with unit suffixes.
                navigateTo(AlbumDetailsFragment.newInstance(bundle));
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        // Passing false asks for light status bar text. init applies the settings, so it must come
        // after them.
        statusBar.statusBarDarkFont(false);
        statusBar.init();
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initData() {
        // The null checks let setUserVisibleHint call this before addPresenters or after
        // onDestroyView; in those cases loading is simply skipped.
        if (homePresenter != null) {
            homePresenter.loadHome();
        }
        if (guessLikePresenter != null) {
            guessLikePresenter.loadGuessLikeAlbums(3);
        }
    }

    @Override
    public void addPresenters(List<Presenter> presenters) {
        // Each call makes fresh presenters, replacing the ones dropped in onDestroyView.
        homePresenter = new HomePresenter(getContext());
        presenters.add(homePresenter);
        guessLikePresenter = new GuessLikePresenter(getContext());
        presenters.add(guessLikePresenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are detached now; initData must wait for the new ones of the next view.
        homePresenter = null;
        guessLikePresenter = null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSetting:
                // SettingFragment is created with no arguments.
                navigateTo(SettingFragment.newInstance(null));
                break;
            default:
                break;
        }
    }

    public static MineFragment newInstance(Bundle bundle) {
        MineFragment fragment = new MineFragment();

        return fragment;
    }

    @Override
    public void onHistoryLoaded(List<PlayItem> events) {
        if (historyAdapter != null) {
            // setNewData replaces all rows with the new list.
            historyAdapter.setNewData(events);
        }
    }

    @Override
    public void onGuessLikeLoaded(GussLikeAlbumList gussLikeAlbumList) {
        // A null result or null list keeps the current rows; otherwise the rows are cleared and
        // refilled.
        if (gussLikeAlbumList != null && gussLikeAlbumList.getAlbumList() != null) {
            guessAdapter.getData().clear();
            guessAdapter.addData(gussLikeAlbumList.getAlbumList());
        }
    }

    /**
     * 跳转fragment
     */
    public final void navigateTo(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        // Any other host activity ignores the request.
        if (activity instanceof BsMvpAct) {
            ((BsMvpAct) activity).switchFragment(null, fragment);
        }
    }

    /**
     * 播放
     */
    public void handlePlayEvent(final PlayItem event) {
        // Radio items are posted as they are. Other items first fetch the album's last-played
        // track list.
        if (event.isRadio) {
            EventBus.getDefault().post(event);
        } else {
            Map<String, String> params = new HashMap<>();
            // Assumes the track and its album are non-null when isRadio is false.
            params.put("album_id", String.valueOf(event.track.getAlbum().getAlbumId()));
            params.put("track_id", String.valueOf(event.track.getDataId()));
            CommonRequest.getLastPlayTracks(params, new IDataCallBack<LastPlayTrackList>() {
                @Override
                public void onSuccess(@Nullable LastPlayTrackList lastPlayTracks) {
                    event.trackList = lastPlayTracks;
                    // indexOf returns -1 when the track is absent, and max clamps that to 0. For
                    // example, in tracks [a, b, c], b gives index 1, while a missing d gives 0.
                    event.index = Math.max(0, lastPlayTracks.getTracks().indexOf(event.track));
                    // The same PlayItem object is posted, now holding trackList and index.
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onError(int code, String message) {
                    // On failure nothing is posted; the user only sees the message.
                    ToastUtils.show(message);
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads both lists each time the page becomes visible, relying on the presenter null
        // checks in initData.
        if (isVisibleToUser) {
            initData();
        }
    }
}
