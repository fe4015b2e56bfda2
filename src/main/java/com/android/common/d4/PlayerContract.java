package com.android.common.d4;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;

import java.util.List;

/**
 * The player as the screens drive it.
 */
public interface PlayerContract {

    void init();

    void release();

    void play();

    void pause();

    /**
     * index is a position in getPlaylist().
     */
    void playIndex(int index);

    void playPrevious();

    void playNext();

    /**
     * The position to seek to, in milliseconds.
     */
    void seekTo(int seekMs);

    boolean isPlaying();

    boolean isCurrentTrack(Track track);

    List<Track> getPlaylist();

    PlayableModel getCurrentSound();

    void playRadio(Radio radio);

    /**
     * Plays the list starting at position index.
     */
    void playTrackList(CommonTrackList trackList, int index);

    /**
     * The listener that is told of the player's status changes.
     */
    void setUserListener(IXmPlayerStatusListener listener);
}
