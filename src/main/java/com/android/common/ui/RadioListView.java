package com.android.common.ui;

import com.android.common.mvp.IView;
import com.android.common.radio.RadioPlayItem;

import java.util.List;

public interface RadioListView extends IView {

    /**
     * Receives the whole loaded radio list in one call.
     */
    void onRadioListLoaded(List<RadioPlayItem> radioList);
}
