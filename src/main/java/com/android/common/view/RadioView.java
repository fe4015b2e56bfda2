package com.android.common.view;

import android.view.View;

import com.android.common.radio.RadioPlayItem;
import com.android.common.ui.RadioItemView;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;

/**
 * The radio tab's view: the presenter's radio list arrives in showRadios, a tap on the "more" row
 * in onClick, and a tap on a radio in onRadioClick.
 */
public interface RadioView extends RadioItemView {

    void showRadios(RadioListByCategory radios);

    void onClick(View view);

    @Override
    void onRadioClick(RadioPlayItem item);

    /**
     * These defaults pass RadioItemView's callbacks to this view's names. An implementer writes
     * only showRadios, onClick and onRadioClick.
     */
    @Override
    default void onRadioListByCategoryLoaded(RadioListByCategory result) {
        showRadios(result);
    }

    @Override
    default void onItemClick(View view) {
        onClick(view);
    }

    @Override
    default void onRadioSelected(RadioPlayItem radio) {
        onRadioClick(radio);
    }
}
