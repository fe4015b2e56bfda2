package com.android.common.listener;

import android.view.View;

import com.android.common.radio.RadioPlayItem;

/**
 * Taps on the rows of a radio list: the "more" row and a radio row.
 */
public interface OnRadioItemListener {

    void onMoreClick(View view);

    /**
     * item.isRadio says whether the tap plays it as a radio.
     */
    void onRadioClick(RadioPlayItem item);
}
