package com.android.common.adapter;

import com.android.common.quickadapter.BaseQuickAdapter;
import com.android.common.radio.RadioClassify;
import com.velverio.sleepwell.R;

import java.util.List;

/**
 * The cells of the radio category grid: one category name each.
 */
public class RadioClassifyAdapter extends BaseQuickAdapter<RadioClassify> {

    public RadioClassifyAdapter(List<RadioClassify> classifies) {
        // One cell per classify in the given order.
        super(R.layout.item_radio_classify, classifies);
    }

    @Override
    public void convert(ViewHolder holder, RadioClassify classify) {
        // Only the name is shown; the other fields of a classify are not used here.
        holder.setText(R.id.tv_classify_name, classify.name);
    }
}
