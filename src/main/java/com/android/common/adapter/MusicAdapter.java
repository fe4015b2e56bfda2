package com.android.common.adapter;

import android.support.annotation.Nullable;

import com.android.common.model.PlayItem;
import com.android.common.quickadapter.BaseQuickAdapter;
import com.android.common.quickadapter.BaseViewHolder;
import com.velverio.sleepwell.R;

import java.util.List;

/**
 * Rows of the play screen's bottom sheet: the tracks of the current play list, or radios.
 */
public class MusicAdapter extends BaseQuickAdapter<PlayItem, BaseViewHolder> {

    public MusicAdapter(@Nullable List<PlayItem> data) {
        super(R.layout.item_music, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayItem item) {
        helper.setText(R.id.tv_music_title, item.isRadio ? item.radio.getRadioName() : item.track.getTrackTitle());
    }
}
