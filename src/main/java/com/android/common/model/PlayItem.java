package com.android.common.model;

import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.track.CommonTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;

/**
 * The play request, posted on the event bus by whatever the user taps to play, and the play history
 * entry: a radio (isRadio, radio) or a track with the list it plays in (track, trackList, index).
 * time is when it was played ("yyyy-MM-dd HH:mm:ss").
 */
public class PlayItem {

    /**
     * isRadio picks the fields that apply: radio when true, track, trackList and index when false.
     */
    public boolean isRadio;
    public Radio radio;
    public Track track;
    public CommonTrackList trackList;
    /**
     * The track's position in trackList.
     */
    public int index;
    public String time;
}
