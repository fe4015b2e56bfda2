package com.android.common.adapter;

import com.android.common.quickadapter.BaseQuickAdapter;
import com.velverio.sleepwell.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

/**
 * An album's track rows: number in the album's order, then the title.
 */
public class TrackAdapter extends BaseQuickAdapter<Track> {

    public TrackAdapter(List<Track> tracks) {
        super(R.layout.item_track, tracks);
    }

    @Override
    public void convert(ViewHolder holder, Track track) {
        // The number is the row's position plus one, so the first row shows "1"; it follows list
        // order, not a field of the track.
        holder.setText(R.id.tv_track_index, String.valueOf(holder.getLayoutPosition() + 1))
                .setText(R.id.tv_track_title, track.getTrackTitle());
    }
}
