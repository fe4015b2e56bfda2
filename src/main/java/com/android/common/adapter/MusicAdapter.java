package com.android.common.adapter;

import com.android.common.model.PlayItem;
import com.android.common.quickadapter.BaseQuickAdapter;
import com.velverio.sleepwell.R;

import java.util.List;

/**
 * Rows of the play screen's bottom sheet: the tracks of the current play list, or radios.
 */
public class MusicAdapter extends BaseQuickAdapter<PlayItem> {

    public MusicAdapter(List<PlayItem> data) {
        // Each row shows the radio's name or the track's title.
        super(R.layout.item_music, data);
    }

    /**
     * Callers may have cleared getData() without telling the list, so the whole list is redrawn.
     */
    public void addData(PlayItem item) {
        data.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, PlayItem item) {
        // A radio item needs radio set, any other item needs track set; the title comes from that
        // one.
        holder.setText(R.id.tv_music_title, item.isRadio ? item.radio.getRadioName() : item.track.getTrackTitle());
    }
}
