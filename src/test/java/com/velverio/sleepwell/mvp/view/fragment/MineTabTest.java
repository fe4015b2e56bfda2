package com.velverio.sleepwell.mvp.view.fragment;

import static com.velverio.sleepwell.mvp.view.fragment.PlayTabTest.clickRow;
import static com.velverio.sleepwell.mvp.view.fragment.PlayTabTest.idle;
import static com.velverio.sleepwell.mvp.view.fragment.PlayTabTest.radiosOf;
import static com.velverio.sleepwell.mvp.view.fragment.PlayTabTest.text;
import static com.velverio.sleepwell.mvp.view.fragment.PlayTabTest.tracksOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.common.model.PlayItem;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.mvp.view.activity.ManAct;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The Mine tab (tab 4 of ManAct): the play history the Play tab writes, guess-like albums, and its
 * rows acting.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    ActivityController<ManAct> controller;
    ManAct act;
    MineFragment mine;

    @Before
    public void openTheApp() {
        controller = Robolectric.buildActivity(ManAct.class).setup();
        act = controller.get();
        idle();
        mine = (MineFragment) act.fragments.get(4);
    }

    @After
    public void closeTheApp() {
        controller.pause().stop().destroy();
    }

    @Test
    public void itListsWhatWasPlayedNewestFirstAndAtMostTen() {
        TrackList album = tracksOf(PlayTabTest.ALBUM);
        play(trackItem(album, 3));
        List<Radio> radios = new ArrayList<>();
        for (long category = 1; category <= 6; category++) {
            radios.addAll(radiosOf(category));
        }
        play(radioItem(radios.get(0)));

        openMine();
        assertEquals(2, mine.historyAdapter.getItemCount());
        assertEquals(radios.get(0).getRadioName(), rowTitle(0));
        assertEquals("有声书·书风之1 第4集", rowTitle(1));

        for (int i = 1; i < 12; i++) {
            play(radioItem(radios.get(i)));
        }
        openMine();
        assertEquals(10, mine.historyAdapter.getItemCount());
        assertEquals(radios.get(11).getRadioName(), rowTitle(0));
    }

    @Test
    public void aHistoryRowResumesTheAlbumOnThePlayTab() {
        play(trackItem(tracksOf(PlayTabTest.ALBUM), 3));
        play(radioItem(radiosOf(5).get(0)));
        openMine();

        clickRow(mine.recyclerHistory, 1);
        PlayFragment play = (PlayFragment) act.fragments.get(2);
        assertEquals(2, act.pagerSlideForbid.getCurrentItem());
        assertEquals("有声书·书风之1 第4集", text(play.tv_content_title));
        play.tv_play_next.performClick();
        idle();
        assertEquals("有声书·书风之1 第5集", text(play.tv_content_title));
    }

    @Test
    public void itShowsThreeGuessLikeAlbumsThatOpenTheirDetails() {
        openMine();
        assertEquals(3, mine.guessAdapter.getItemCount());

        clickRow(mine.recyclerGuess, 1);
        assertTrue(act.currentFragment instanceof AlbumDetailsFragment);
        assertEquals(mine.guessAdapter.getItem(1).getAlbumTitle(), text(((AlbumDetailsFragment) act.currentFragment).tvName));
    }

    void openMine() {
        act.mainBottomNavigation.fifthTab.performClick();
        idle();
        assertEquals(4, act.pagerSlideForbid.getCurrentItem());
    }

    String rowTitle(int position) {
        clickRowless(mine.recyclerHistory);
        RecyclerView.ViewHolder row = mine.recyclerHistory.findViewHolderForAdapterPosition(position);
        return text((TextView) row.itemView.findViewById(R.id.tv_history_title));
    }

    static void clickRowless(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    static void play(PlayItem item) {
        EventBus.getDefault().post(item);
        idle();
    }

    static PlayItem trackItem(TrackList album, int index) {
        PlayItem item = new PlayItem();
        item.track = album.getTracks().get(index);
        item.trackList = album;
        item.index = index;
        return item;
    }

    static PlayItem radioItem(Radio radio) {
        PlayItem item = new PlayItem();
        item.isRadio = true;
        item.radio = radio;
        return item;
    }
}
