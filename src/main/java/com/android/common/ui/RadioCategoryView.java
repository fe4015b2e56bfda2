package com.android.common.ui;

import com.android.common.mvp.IView;
import com.android.common.radio.RadioPage;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategoryList;

public interface RadioCategoryView extends IView {
    void onRadioCategoriesLoaded(RadioCategoryList categories);

    /**
     * Each loaded page arrives paired with its int index.
     */
    void onRadioCategoryPageLoaded(int index, RadioPage result);
}
