package com.android.common.ui;

import com.android.common.listener.OnRadioClassifyListener;
import com.android.common.mvp.IView;
import com.android.common.radio.RadioClassify;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategoryList;

public interface RadioCategoryView extends IView, OnRadioClassifyListener {
    void onRadioCategoriesLoaded(RadioCategoryList categories);

    /**
     * Each loaded page arrives paired with its int index.
     */
    void onRadioCategoryPageLoaded(int index, RadioClassify result);

    @Override
    default void onClassifyClick(int position, RadioClassify classify) {
        onRadioCategoryPageLoaded(position, classify);
    }
}
