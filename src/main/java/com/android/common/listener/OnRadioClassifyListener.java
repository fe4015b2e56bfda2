package com.android.common.listener;

import com.android.common.radio.RadioClassify;

/**
 * A tap on a cell of the radio category grid.
 */
public interface OnRadioClassifyListener {

    /**
     * position is the cell's index in the grid.
     */
    void onClassifyClick(int position, RadioClassify classify);
}
