package com.velverio.sleepwell.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.common.e4.PlayerController;
import com.android.common.model.PlayItem;
import com.velverio.sleepwell.R;
import com.velverio.sleepwell.mvp.view.activity.ManAct;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The Play tab as the app opens it: ManAct on tab 2, play requests posted on the bus the way the
 * books and radio tabs post them, the player stand-in ticking on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTabTest {

    /** Album 1001 of the content stand-in: 25 tracks, the 2nd one 90 s long. */
    static final long ALBUM = 1001;

    ActivityController<ManAct> controller;
    ManAct act;
    PlayFragment play;

    @Before
    public void openTheApp() {
        controller = Robolectric.buildActivity(ManAct.class).setup();
        act = controller.get();
        idle();
        play = (PlayFragment) act.fragments.get(2);
    }

    @After
    public void closeTheApp() {
        controller.pause().stop().destroy();
    }

    @Test
    public void aPostedTrackRequestPlaysItAndShowsItsTitleCoverAndTimes() {
        TrackList album = tracksOf(ALBUM);
        play(trackItem(album, 1));

        assertEquals(2, act.pagerSlideForbid.getCurrentItem());
        assertEquals("有声书·书风之1 第2集", text(play.tv_content_title));
        assertEquals(album.getAlbumIntro(), text(play.tv_content_tips));
        assertEquals(View.VISIBLE, play.tv_play_next.getVisibility());
        assertTrue(PlayerController.getInstance().isPlaying());
        assertEquals(R.drawable.juxin_ic_play, shadowOf(play.ivPlayCurrent.getDrawable()).getCreatedFromResId());

        // The player ticks every second; the bar, the times and the bottom bar's ring follow it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int played = play.music_seek_bar.getProgress();
        assertTrue(played >= 3000);
        assertEquals(String.format("00:%02d:%02d", played / 60000, played / 1000 % 60), text(play.tvCurrentProgressTime));
        assertEquals("00:01:30", text(play.tvTotalProgressTime));
        assertEquals(90000, play.music_seek_bar.getMax());
        assertEquals(played * 100 / 90000, act.mainBottomNavigation.progressAvatarView.mProcessValue);

        waitFor(() -> play.circleImageView.getDrawable() instanceof BitmapDrawable
                && act.mainBottomNavigation.avatarImage.getDrawable() instanceof BitmapDrawable);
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
        play.tv_play_last.performClick();
        idle();
        assertEquals("有声书·书风之1 第1集", text(play.tv_content_title));

        play.music_seek_bar.setProgress(60000);
        shadowOf(play.music_seek_bar).getOnSeekBarChangeListener().onStopTrackingTouch(play.music_seek_bar);
        idle();
        assertEquals("00:01:00", text(play.tvCurrentProgressTime));
    }

    @Test
    public void thePlayListSheetShowsTheTracksAndARowPlaysIt() {
        play.iv_play_right.performClick();
        assertEquals("当前无播放目录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, play.ll_music_list.getVisibility());

        play(trackItem(tracksOf(ALBUM), 0));
        play.iv_play_right.performClick();
        idle();
        assertEquals(View.VISIBLE, play.ll_music_list.getVisibility());
        assertEquals("目录", text(play.tv_bottom_sheet_title));
        assertEquals(20, play.musicAdapter.getItemCount());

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
        assertFalse(play.music_seek_bar.isEnabled());
        // A live radio runs on the wall clock, up to the next full hour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(play.tvTotalProgressTime).endsWith(":00:00"));
        assertTrue(play.music_seek_bar.getProgress() <= play.music_seek_bar.getMax());
        play.tv_play_next.performClick();
        play.tv_play_last.performClick();
        idle();
        assertEquals(radios.get(0).getRadioName(), text(play.tv_content_title));

        play.tv_radio_other.performClick();
        idle();
        assertEquals(View.VISIBLE, play.ll_music_list.getVisibility());
        assertEquals("电台列表", text(play.tv_bottom_sheet_title));
        assertEquals(radios.size(), play.musicAdapter.getItemCount());

        clickRow(play.rv_music_list, 2);
        assertEquals(View.INVISIBLE, play.ll_music_list.getVisibility());
        assertEquals(radios.get(2).getRadioName(), text(play.tv_content_title));
    }

    @Test
    public void theHistoryButtonsGoToTheMineTab() {
        play(radioItem(radiosOf(5).get(0)));
        play.tv_radio_history.performClick();
        idle();
        assertEquals(4, act.pagerSlideForbid.getCurrentItem());

        play(trackItem(tracksOf(ALBUM), 0));
        assertEquals(2, act.pagerSlideForbid.getCurrentItem());
        play.iv_play_left.performClick();
        idle();
        assertEquals(4, act.pagerSlideForbid.getCurrentItem());
    }

    @Test
    public void aGuessLikeAlbumOpensItsDetails() {
        assertEquals(3, play.guessAdapter.getItemCount());

        clickRow(play.rv_guess_list, 0);
        assertTrue(act.currentFragment instanceof AlbumDetailsFragment);
        assertEquals(play.guessAdapter.getItem(0).getAlbumTitle(), text(((AlbumDetailsFragment) act.currentFragment).tvName));
    }

    /** Posts a play request the way the books, radio and history rows do. */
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

    static String text(TextView view) {
        return view.getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out tall enough for all of its rows. */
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

    /** Glide decodes off the main thread: lets it finish, a few ms at a time. */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
