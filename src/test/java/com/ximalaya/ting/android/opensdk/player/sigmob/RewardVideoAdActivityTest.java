package com.ximalaya.ting.android.opensdk.player.sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ximalaya.ting.android.opensdk.R;
import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/**
 * The reward-video gate over a paused track: it asks first; confirming with no ad ready unlocks
 * the track through the player, cancelling closes without unlocking.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdActivityTest {

    private XmPlayerManager player;
    private RewardVideoAdActivity activity;
    private AlertDialog dialog;

    /**
     * The track is played and then paused, so the gate opens over a paused track and any later
     * playback must come from the unlock.
     */
    @Before
    public void setUp() {
        Track track = new Track();
        track.trackTitle = "晚安故事";
        track.duration = 600;
        CommonTrackList list = new CommonTrackList();
        list.tracks = Collections.singletonList(track);
        player = XmPlayerManager.getInstance(RuntimeEnvironment.getApplication());
        player.playList(list, 0);
        player.pause();

        // The 5 passed here is the 5 expected in the prompt's title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardVideoAdActivity.class)
                .putExtra(RewardVideoAdActivity.KEY_UNLOCK_TRACK_NUM, 5L);
        // setup() takes the activity through create, start and resume, so the dialog it shows by
        // then is the latest one.
        activity = Robolectric.buildActivity(RewardVideoAdActivity.class, intent).setup().get();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void promptAsksToWatchForTheUnlock() {
        assertTrue(dialog.isShowing());
        assertEquals("收听精彩音频之前，先看段小视频放松一下吧，完整观看可解锁5条声音", dialog.tvTitle.getText().toString());
        assertEquals(View.GONE, dialog.tvMessage.getVisibility());
        assertFalse(player.isPlaying());
    }

    @Test
    public void confirmWithNoAdReadyUnlocksTheTrack() {
        dialog.findViewById(R.id.btn_commit).performClick();
        assertFalse(dialog.isShowing());
        // The click alone must not resume playback; it is expected only after the main looper has
        // run 500 ms of posted work.
        assertFalse(player.isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(player.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelClosesWithoutUnlocking() {
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Idles the same 500 ms as the confirm test, so an unlock posted on cancel would have run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog.isShowing());
        assertFalse(player.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
