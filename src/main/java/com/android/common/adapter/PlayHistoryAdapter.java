package com.android.common.adapter;

import com.android.common.model.PlayItem;
import com.android.common.quickadapter.BaseQuickAdapter;
import com.android.common.quickadapter.BaseViewHolder;
import com.velverio.sleepwell.R;

/**
 * Rows of the Mine tab's play history: the radio's or the track's name and when it was played.
 */
public class PlayHistoryAdapter extends BaseQuickAdapter<PlayItem, BaseViewHolder> {

    public PlayHistoryAdapter() {
        super(R.layout.item_play_history, null);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayItem item) {
        helper.setText(R.id.tv_history_title, item.isRadio ? item.radio.getRadioName() : item.track.getTrackTitle());
        helper.setText(R.id.tv_history_time, item.time);
    }
}
