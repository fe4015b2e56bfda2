package com.velverio.sleepwell.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.common.e4.PlayHistoryManager;
import com.android.common.mvp.Presenter;
import com.android.common.model.PlayItem;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.base.BsMvpAct;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The Mine tab: the play history, newest first and at most ten, guess-like albums, and its rows
 * acting. The history is written the way the Play tab writes it, through PlayHistoryManager.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /** Album 1001 of the content stand-in: 25 tracks. */
    static final long ALBUM = 1001;

    ActivityController<Host> controller;
    Host host;
    MineFragment mine;
    final List<PlayItem> posted = new ArrayList<>();

    @Before
    public void openMine() {
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
        mine = MineFragment.newInstance(null);
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, mine).commitNow();
        idle();
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
    }

    @Subscribe
    public void onPlay(PlayItem item) {
        posted.add(item);
    }

    @Test
    public void itListsWhatWasPlayedNewestFirstAndAtMostTen() {
        TrackList album = tracksOf(ALBUM);
        played(trackItem(album, 3));
        List<Radio> radios = new ArrayList<>();
        for (long category = 1; category <= 6; category++) {
            radios.addAll(radiosOf(category));
        }
        played(radioItem(radios.get(0)));

        showAgain();
        assertEquals(2, mine.historyAdapter.getItemCount());
        assertEquals(radios.get(0).getRadioName(), rowTitle(0));
        assertEquals("有声书·书风之1 第4集", rowTitle(1));

        for (int i = 1; i < 12; i++) {
            played(radioItem(radios.get(i)));
        }
        showAgain();
        assertEquals(10, mine.historyAdapter.getItemCount());
        assertEquals(radios.get(11).getRadioName(), rowTitle(0));
    }

    @Test
    public void aHistoryRowResumesTheAlbumWhereItWasLeft() {
        played(trackItem(tracksOf(ALBUM), 3));
        Radio radio = radiosOf(5).get(0);
        played(radioItem(radio));
        showAgain();

        clickRow(mine.recyclerHistory, 1);
        PlayItem resumed = posted.get(0);
        assertEquals("有声书·书风之1 第4集", resumed.trackList.getTracks().get(resumed.index).getTrackTitle());

        clickRow(mine.recyclerHistory, 0);
        assertTrue(posted.get(1).isRadio);
        assertEquals(radio.getDataId(), posted.get(1).radio.getDataId());
    }

    @Test
    public void itShowsThreeGuessLikeAlbumsThatOpenTheirDetails() {
        assertEquals(3, mine.guessAdapter.getItemCount());

        clickRow(mine.recyclerGuess, 1);
        assertTrue(host.currentFragment instanceof AlbumDetailsFragment);
        assertEquals(mine.guessAdapter.getItem(1).getAlbumTitle(),
                ((AlbumDetailsFragment) host.currentFragment).tvName.getText().toString());
    }

    /** The tab becomes visible again, as when the user comes back to it. */
    void showAgain() {
        mine.setUserVisibleHint(true);
        idle();
    }

    String rowTitle(int position) {
        layOut(mine.recyclerHistory);
        RecyclerView.ViewHolder row = mine.recyclerHistory.findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(R.id.tv_history_title)).getText().toString();
    }

    /** What the Play tab records when a sound starts. */
    static void played(PlayItem item) {
        item.time = "2026-12-12 16:00:00";
        PlayHistoryManager.getInstance().addHistory(item);
    }

    static PlayItem trackItem(TrackList album, int index) {
        PlayItem item = new PlayItem();
        item.track = album.getTracks().get(index);
        return item;
    }

    static PlayItem radioItem(Radio radio) {
        PlayItem item = new PlayItem();
        item.isRadio = true;
        item.radio = radio;
        return item;
    }

    static TrackList tracksOf(long albumId) {
        Map<String, String> params = new HashMap<>();
        params.put("album_id", String.valueOf(albumId));
        params.put("sort", "asc");
        params.put("page", "1");
        AtomicReference<TrackList> result = new AtomicReference<>();
        CommonRequest.getTracks(params, callback(result));
        idle();
        return result.get();
    }

    static List<Radio> radiosOf(long categoryId) {
        Map<String, String> params = new HashMap<>();
        params.put("radio_category_id", String.valueOf(categoryId));
        AtomicReference<RadioListByCategory> result = new AtomicReference<>();
        CommonRequest.getRadiosByCategory(params, callback(result));
        idle();
        return result.get().getRadios();
    }

    static <T> IDataCallBack<T> callback(AtomicReference<T> result) {
        return new IDataCallBack<T>() {
            @Override
            public void onSuccess(T object) {
                result.set(object);
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        };
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    /** Taps a list row as the user would. */
    static void clickRow(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        row.itemView.performClick();
        idle();
    }

    /** A plain main-screen host: the main layout, with its container for pushed pages. */
    public static class Host extends BsMvpAct {
        @Override
        public int getLayoutId() {
            return R.layout.activity_main;
        }

        @Override
        public void initView() {
        }

        @Override
        public void addPresenters(List<Presenter> list) {
        }
    }
}
