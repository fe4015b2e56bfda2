package com.android.common.e4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.common.lifecycle.AppServiceManager;
import com.android.common.model.PlayItem;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The player started as the main screen starts it, driven through PlayerController, and the play history.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerControllerTest {

    /**
     * Records what the player reports, so tests can check the order of events, the current sound
     * and the last position.
     */
    static class Listener implements IXmPlayerStatusListener {
        final List<String> events = new ArrayList<>();
        PlayableModel current;
        int position;
        int duration;

        @Override public void onPlayStart() { events.add("start"); }
        @Override public void onPlayPause() { events.add("pause"); }
        @Override public void onPlayStop() { events.add("stop"); }
        @Override public void onSoundPlayComplete() { events.add("complete"); }
        @Override public void onSoundPrepared() { }
        @Override public void onSoundSwitch(PlayableModel last, PlayableModel cur) {
            current = cur;
            events.add("switch");
        }
        @Override public void onBufferingStart() { }
        @Override public void onBufferingStop() { }
        @Override public void onBufferProgress(int percent) { }
        @Override public void onPlayProgress(int currPos, int duration) {
            this.position = currPos;
            this.duration = duration;
        }
        @Override public boolean onError(XmPlayerException e) { return false; }
    }

    private final Listener listener = new Listener();
    /**
     * A singleton whose state outlives each test, which is why tearDown stops the service and
     * drops the listener.
     */
    private final PlayerController controller = PlayerController.getInstance();

    @After
    public void tearDown() {
        // Stop the service and clear the listener so the next test starts with no running player
        // and no old listener.
        AppServiceManager.getInstance().stop();
        controller.setUserListener(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private TrackList firstPageOfAlbum(String albumId) {
        // A one-element array lets the anonymous callback hand back its result.
        final TrackList[] page = new TrackList[1];
        TrackRepository.getInstance().loadTracks(albumId, 1, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList object) {
                page[0] = object;
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        // The page is delivered on the main looper, so idling it sets page[0] before returning. If
        // loading failed, the result stays null.
        idle();
        return page[0];
    }

    @Test
    public void aTrackListPlaysAndIsControlledThroughTheUserListener() {
        AppServiceManager.getInstance().start();
        controller.setUserListener(listener);
        TrackList tracks = firstPageOfAlbum("1001");
        List<Track> list = tracks.getTracks();

        controller.playTrackList(tracks, 0);
        idle();
        assertTrue(controller.isPlaying());
        assertSame(list.get(0), listener.current);
        assertTrue(controller.isCurrentTrack(list.get(0)));
        assertEquals(list, controller.getPlaylist());

        // Advancing the clock by 3000 ms moves the position to 3000 ms. The reported duration is
        // the track's seconds times 1000.
        idleFor(3000);
        assertEquals(3000, listener.position);
        assertEquals(list.get(0).getDuration() * 1000, listener.duration);

        controller.seekTo(30000);
        idle();
        assertEquals(30000, listener.position);

        controller.pause();
        idle();
        assertFalse(controller.isPlaying());
        assertEquals("pause", listener.events.get(listener.events.size() - 1));
        // While paused, passing time must not move the position.
        idleFor(3000);
        assertEquals("no ticks while paused", 30000, listener.position);

        controller.play();
        idle();
        assertTrue(controller.isPlaying());

        controller.playNext();
        idle();
        assertSame(list.get(1), listener.current);
        controller.playPrevious();
        idle();
        assertSame(list.get(0), listener.current);
        controller.playIndex(2);
        idle();
        assertSame(list.get(2), controller.getCurrentSound());
    }

    @Test
    public void aCompletedTrackMovesOnAndTheLastOneStops() {
        AppServiceManager.getInstance().start();
        controller.setUserListener(listener);
        TrackList tracks = firstPageOfAlbum("1002");
        List<Track> list = tracks.getTracks();
        int last = list.size() - 1;

        // Start at the second-to-last track so that its completion moves playback on to the last
        // one.
        controller.playTrackList(tracks, last - 1);
        // Idling for the track's whole length in ms lets it play to the end.
        idleFor(list.get(last - 1).getDuration() * 1000);
        assertTrue(listener.events.contains("complete"));
        assertSame(list.get(last), listener.current);
        assertTrue(controller.isPlaying());

        // When the last track completes there is no next track, so playback stops.
        idleFor(list.get(last).getDuration() * 1000);
        assertFalse(controller.isPlaying());
        assertEquals("stop", listener.events.get(listener.events.size() - 1));
    }

    @Test
    public void playRadioSwitchesToTheLiveRadio() {
        AppServiceManager.getInstance().start();
        controller.setUserListener(listener);
        controller.playTrackList(firstPageOfAlbum("1001"), 0);
        Radio radio = new Radio();
        radio.dataId = 2009;
        radio.radioName = "文艺 1频道";

        controller.playRadio(radio);
        idle();
        assertTrue(listener.current instanceof Schedule);
        assertEquals(2009, ((Schedule) listener.current).getRadioId());
        // Switching to a radio empties the track playlist.
        assertTrue(controller.getPlaylist().isEmpty());
        assertTrue(controller.isPlaying());
    }

    @Test
    public void beforeStartAndAfterStopTheControlsDoNothing() {
        controller.setUserListener(listener);
        // Before AppServiceManager.start the controls do nothing and no events arrive.
        controller.playTrackList(firstPageOfAlbum("1001"), 0);
        idle();
        assertFalse(controller.isPlaying());
        assertTrue(listener.events.isEmpty());

        AppServiceManager.getInstance().start();
        controller.playTrackList(firstPageOfAlbum("1001"), 0);
        // Stopping right after play clears both the playback and the playlist.
        AppServiceManager.getInstance().stop();
        assertFalse(controller.isPlaying());
        assertTrue(controller.getPlaylist().isEmpty());
    }

    private static PlayItem trackItem(long trackId, long albumId) {
        Track track = new Track();
        track.dataId = trackId;
        track.kind = "track";
        track.album = new SubordinatedAlbum();
        track.album.albumId = albumId;
        PlayItem item = new PlayItem();
        item.track = track;
        return item;
    }

    @Test
    public void historyKeepsTheLatestTenNewestFirstWithoutDuplicates() {
        PlayHistoryManager history = PlayHistoryManager.getInstance();
        // Twelve albums go into a history of ten rows. Albums 1 and 2 drop out, so 12 comes first
        // and 3 last.
        for (int album = 1; album <= 12; album++) {
            history.addHistory(trackItem(album * 100, album));
        }
        List<PlayItem> items = history.getHistory();
        assertEquals(10, items.size());
        assertEquals(12, items.get(0).track.getAlbum().getAlbumId());
        assertEquals(3, items.get(9).track.getAlbum().getAlbumId());

        // another track of an album already there replaces its row
        history.addHistory(trackItem(501, 5));
        items = history.getHistory();
        assertEquals(10, items.size());
        int rows = 0;
        for (PlayItem item : items) {
            if (item.track.getAlbum().getAlbumId() == 5) {
                rows++;
                assertEquals(501, item.track.getDataId());
            }
        }
        assertEquals(1, rows);

        // a radio is kept once per radio id
        Radio radio = new Radio();
        radio.dataId = 2009;
        PlayItem radioItem = new PlayItem();
        radioItem.isRadio = true;
        radioItem.radio = radio;
        history.addHistory(radioItem);
        // The same radio is added twice but kept once, at the top.
        history.addHistory(radioItem);
        items = history.getHistory();
        assertTrue(items.get(0).isRadio);
        assertEquals(2009, items.get(0).radio.getDataId());
        assertFalse(items.get(1).isRadio);
    }
}
