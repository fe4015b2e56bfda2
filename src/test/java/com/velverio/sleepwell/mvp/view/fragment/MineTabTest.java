package com.velverio.sleepwell.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velverio.sleepwell.R;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The Mine tab (tab 4 of ManAct): what the Play tab played, newest first and at most ten, three
 * guess-like albums, and its rows acting.
 */
public class MineTabTest extends MainScreenTest {

    @Test
    public void itListsWhatWasPlayedNewestFirstAndAtMostTen() {
        // Track index 3 shows as "第4集", so track titles count from 1 while positions count from 0.
        play(trackItem(tracksOf(ALBUM), 3));
        List<Radio> radios = new ArrayList<>();
        for (long category = 1; category <= 6; category++) {
            radios.addAll(radiosOf(category));
        }
        // Radios come from six categories so that there are more than ten distinct items to play
        // later.
        play(radioItem(radios.get(0)));

        MineFragment mine = openMine();
        // One row for the album and one for the radio; the radio was played last, so it takes row
        // 0.
        assertEquals(2, mine.historyAdapter.getItemCount());
        assertEquals(radios.get(0).getRadioName(), rowTitle(mine, 0));
        assertEquals("有声书·书风之1 第4集", rowTitle(mine, 1));

        // Eleven more radios make thirteen items played in all, three more than the list holds.
        for (int i = 1; i < 12; i++) {
            play(radioItem(radios.get(i)));
        }
        mine = openMine();
        // The list stops at ten rows, and the radio played last (index 11) is the top row.
        assertEquals(10, mine.historyAdapter.getItemCount());
        assertEquals(radios.get(11).getRadioName(), rowTitle(mine, 0));
    }

    @Test
    public void aHistoryRowResumesItOnThePlayTab() {
        play(trackItem(tracksOf(ALBUM), 3));
        Radio radio = radiosOf(5).get(0);
        play(radioItem(radio));
        MineFragment mine = openMine();

        // Row 1 is the album, because the radio was played after it.
        clickRow(mine.recyclerHistory, 1);
        // Position 2 of the pager is the Play tab.
        assertEquals(2, act.pagerSlideForbid.getCurrentItem());
        assertEquals("有声书·书风之1 第4集", text(play.tv_content_title));
        play.tv_play_next.performClick();
        idle();
        assertEquals("有声书·书风之1 第5集", text(play.tv_content_title));

        // The album keeps its row, which now holds the track played last.
        mine = openMine();
        assertEquals("有声书·书风之1 第5集", rowTitle(mine, 1));
        // Row 0 is still the radio; resuming the album from its row did not move the album to the
        // top.
        clickRow(mine.recyclerHistory, 0);
        assertEquals(2, act.pagerSlideForbid.getCurrentItem());
        assertEquals(radio.getRadioName(), text(play.tv_content_title));
    }

    @Test
    public void itShowsThreeGuessLikeAlbumsThatOpenTheirDetails() {
        MineFragment mine = openMine();
        // Exactly three guess-like albums, before anything has been played.
        assertEquals(3, mine.guessAdapter.getItemCount());

        clickRow(mine.recyclerGuess, 1);
        assertTrue(act.currentFragment instanceof AlbumDetailsFragment);
        // The details page shows the title of the tapped item, not of the first one.
        assertEquals(mine.guessAdapter.getItem(1).getAlbumTitle(), text(((AlbumDetailsFragment) act.currentFragment).tvName));
    }

    /** Comes to the Mine tab from the first tab, which the pager keeps out of reach of tab 4. */
    MineFragment openMine() {
        act.mainBottomNavigation.firstTab.performClick();
        idle();
        act.mainBottomNavigation.fifthTab.performClick();
        idle();
        assertEquals(4, act.pagerSlideForbid.getCurrentItem());
        return (MineFragment) act.fragments.get(4);
    }

    static String rowTitle(MineFragment mine, int position) {
        // The list has to be laid out first, or findViewHolderForAdapterPosition returns null for
        // a row that is not yet bound.
        layOut(mine.recyclerHistory);
        return text((TextView) mine.recyclerHistory.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_history_title));
    }
}
