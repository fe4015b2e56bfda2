package com.android.common.ui;

import android.view.View;

import com.android.common.mvp.IView;
import com.android.common.radio.RadioItem;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;

/**
 * Combines selection, per-category list loading and raw view click callbacks in one view.
 */
public interface RadioItemView extends IView {
    void onRadioSelected(RadioItem radio);

    void onRadioListByCategoryLoaded(RadioListByCategory result);

    void onItemClick(View view);
}
