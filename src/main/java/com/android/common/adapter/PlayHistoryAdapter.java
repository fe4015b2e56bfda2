package com.android.common.adapter;

import com.android.common.model.PlayItem;
import com.android.common.quickadapter.BaseQuickAdapter;
import com.velverio.sleepwell.R;

import java.util.List;

/**
 * Rows of the Mine tab's play history: the radio's or the track's name and when it was played.
 */
public class PlayHistoryAdapter extends BaseQuickAdapter<PlayItem> {

    public PlayHistoryAdapter() {
        super(R.layout.item_play_history, null);
    }

    /**
     * Replaces the rows, so reloading the history on each visit shows each entry once.
     */
    public void setNewData(List<PlayItem> history) {
        // Clearing first keeps entries from doubling each time the history reloads.
        data.clear();
        addData(history);
        // One full redraw covers both the removed and the added rows.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, PlayItem item) {
        holder.setText(R.id.tv_history_title, item.isRadio ? item.radio.getRadioName() : item.track.getTrackTitle());
        // The time is shown as stored in the item, with no formatting here.
        holder.setText(R.id.tv_history_time, item.time);
    }
}
