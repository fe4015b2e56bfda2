package com.android.common.ui;

import android.view.View;

import com.android.common.listener.OnRadioItemListener;
import com.android.common.mvp.IView;
import com.android.common.radio.RadioPlayItem;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;

/**
 * Combines selection, per-category list loading and raw view click callbacks in one view.
 */
public interface RadioItemView extends IView, OnRadioItemListener {
    void onRadioSelected(RadioPlayItem radio);

    void onRadioListByCategoryLoaded(RadioListByCategory result);

    void onItemClick(View view);

    @Override
    default void onRadioClick(RadioPlayItem item) {
        onRadioSelected(item);
    }

    @Override
    default void onMoreClick(View view) {
        onItemClick(view);
    }
}
