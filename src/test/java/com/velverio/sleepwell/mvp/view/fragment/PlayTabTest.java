package com.velverio.sleepwell.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.android.common.e4.PlayerController;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.mvp.view.activity.ManAct;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The Play tab: a play request shows and plays the track or radio, the controls drive the player,
 * the play list and "other radios" sheet, the history buttons and guess-like albums.
 */
public class PlayTabTest extends MainScreenTest {

    @Test
    public void aPostedTrackRequestPlaysItAndShowsItsTitleCoverAndTimes() {
        TrackList album = tracksOf(ALBUM);
        // Index 1 is the second track, "第2集".
        play(trackItem(album, 1));

        // A play request switches the pager to the Play tab at position 2.
        assertEquals(2, act.pagerSlideForbid.getCurrentItem());
        assertEquals("有声书·书风之1 第2集", text(play.tv_content_title));
        assertEquals(album.getAlbumIntro(), text(play.tv_content_tips));
        // Next shows for tracks; for a radio it is hidden.
        assertEquals(View.VISIBLE, play.tv_play_next.getVisibility());
        assertTrue(PlayerController.getInstance().isPlaying());
        // juxin_ic_play marks the playing state; once paused, the button shows juxin_ic_stop.
        assertEquals(R.drawable.juxin_ic_play, shadowOf(play.ivPlayCurrent.getDrawable()).getCreatedFromResId());

        // The player ticks every second; the bar, the times and the bottom bar's ring follow it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int played = play.music_seek_bar.getProgress();
        // Three seconds of ticks give at least 3000 ms of progress.
        assertTrue(played >= 3000);
        // Hours are fixed at "00", minutes come from ms/60000 and seconds from ms/1000%60; 3000 ms
        // gives "00:00:03".
        assertEquals(String.format("00:%02d:%02d", played / 60000, played / 1000 % 60), text(play.tvCurrentProgressTime));
        assertEquals("00:01:30", text(play.tvTotalProgressTime));
        // The bar's max is the track length in ms: 90000 ms is "00:01:30".
        assertEquals(90000, play.music_seek_bar.getMax());
        // The ring is a whole percentage by integer division: 3000*100/90000 = 3.
        assertEquals(played * 100 / 90000, act.mainBottomNavigation.progressAvatarView.progressValue);

        // The covers load asynchronously, so their arrival is polled for instead of asserted at
        // once.
        waitFor(() -> play.circleImageView.getDrawable() instanceof BitmapDrawable
                && act.mainBottomNavigation.avatarImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aClosedPlayTabLeavesThePlayerAndTheNextOneTakesIt() {
        // Destroying the screen clears the player's listener, so a dead Play tab is never called
        // back.
        controller.pause().stop().destroy();
        assertNull(PlayerController.getInstance().userListener);

        controller = Robolectric.buildActivity(ManAct.class).setup();
        idle();
        // The new screen's Play tab (fragment 2) becomes the listener.
        assertSame(controller.get().fragments.get(2), PlayerController.getInstance().userListener);
    }

    @Test
    public void playPauseNextPreviousAndSeekDriveThePlayer() {
        play(trackItem(tracksOf(ALBUM), 1));

        play.ivPlayCurrent.performClick();
        idle();
        assertFalse(PlayerController.getInstance().isPlaying());
        assertEquals(R.drawable.juxin_ic_stop, shadowOf(play.ivPlayCurrent.getDrawable()).getCreatedFromResId());
        play.ivPlayCurrent.performClick();
        idle();
        assertTrue(PlayerController.getInstance().isPlaying());
        assertEquals(R.drawable.juxin_ic_play, shadowOf(play.ivPlayCurrent.getDrawable()).getCreatedFromResId());

        play.tv_play_next.performClick();
        idle();
        assertEquals("有声书·书风之1 第3集", text(play.tv_content_title));
        play.tv_play_last.performClick();
        // Two previous clicks with one idle after them step back twice, from 第3集 to 第1集.
        play.tv_play_last.performClick();
        idle();
        assertEquals("有声书·书风之1 第1集", text(play.tv_content_title));

        // setProgress alone does not seek; the seek happens when the touch ends, 60000 ms giving
        // "00:01:00".
        play.music_seek_bar.setProgress(60000);
        shadowOf(play.music_seek_bar).getOnSeekBarChangeListener().onStopTrackingTouch(play.music_seek_bar);
        idle();
        assertEquals("00:01:00", text(play.tvCurrentProgressTime));
    }

    @Test
    public void thePlayListSheetShowsTheTracksAndARowPlaysIt() {
        // With nothing played there is no list: a toast appears and the sheet stays hidden.
        play.iv_play_right.performClick();
        assertEquals("当前无播放目录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, play.ll_music_list.getVisibility());

        play(trackItem(tracksOf(ALBUM), 0));
        play.iv_play_right.performClick();
        idle();
        assertEquals(View.VISIBLE, play.ll_music_list.getVisibility());
        assertEquals("目录", text(play.tv_bottom_sheet_title));
        // The album has 20 tracks, and all of them are listed.
        assertEquals(20, play.musicAdapter.getItemCount());

        // Row 4 is the fifth track; picking it also hides the sheet.
        clickRow(play.rv_music_list, 4);
        assertEquals(View.INVISIBLE, play.ll_music_list.getVisibility());
        assertEquals("有声书·书风之1 第5集", text(play.tv_content_title));
    }

    @Test
    public void aPostedRadioRequestShowsTheRadioAndOtherRadiosCanBePicked() {
        List<Radio> radios = radiosOf(5);
        play(radioItem(radios.get(0)));

        assertEquals(radios.get(0).getRadioName(), text(play.tv_content_title));
        assertEquals(View.VISIBLE, play.tv_radio_other.getVisibility());
        assertEquals(View.INVISIBLE, play.tv_play_next.getVisibility());
        // A live radio cannot be sought.
        assertFalse(play.music_seek_bar.isEnabled());
        // A live radio runs on the wall clock, up to the next full hour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The total time is a full hour on the clock, and progress never passes the max.
        assertTrue(text(play.tvTotalProgressTime).endsWith(":00:00"));
        assertTrue(play.music_seek_bar.getProgress() <= play.music_seek_bar.getMax());
        // Next and previous do nothing for a radio; its title is unchanged.
        play.tv_play_next.performClick();
        play.tv_play_last.performClick();
        idle();
        assertEquals(radios.get(0).getRadioName(), text(play.tv_content_title));

        play.tv_radio_other.performClick();
        idle();
        assertEquals(View.VISIBLE, play.ll_music_list.getVisibility());
        assertEquals("电台列表", text(play.tv_bottom_sheet_title));
        // The sheet lists every radio of the playing radio's category.
        assertEquals(radios.size(), play.musicAdapter.getItemCount());

        clickRow(play.rv_music_list, 2);
        assertEquals(View.INVISIBLE, play.ll_music_list.getVisibility());
        assertEquals(radios.get(2).getRadioName(), text(play.tv_content_title));
    }

    @Test
    public void theHistoryButtonsGoToTheMineTab() {
        play(radioItem(radiosOf(5).get(0)));
        // For a radio the history button is tv_radio_history; for a track it is iv_play_left.
        play.tv_radio_history.performClick();
        idle();
        assertEquals(4, act.pagerSlideForbid.getCurrentItem());

        play(trackItem(tracksOf(ALBUM), 0));
        // A new play request brings the pager back from tab 4 to tab 2.
        assertEquals(2, act.pagerSlideForbid.getCurrentItem());
        play.iv_play_left.performClick();
        idle();
        assertEquals(4, act.pagerSlideForbid.getCurrentItem());
    }

    @Test
    public void aGuessLikeAlbumOpensItsDetails() {
        // Three guess-like albums are shown here as well as on the Mine tab.
        assertEquals(3, play.guessAdapter.getItemCount());

        clickRow(play.rv_guess_list, 0);
        assertTrue(act.currentFragment instanceof AlbumDetailsFragment);
        assertEquals(play.guessAdapter.getItem(0).getAlbumTitle(), text(((AlbumDetailsFragment) act.currentFragment).tvName));
    }
}
