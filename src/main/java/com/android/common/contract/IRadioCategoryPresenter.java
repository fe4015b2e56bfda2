package com.android.common.contract;

/**
 * Loads the radio categories.
 */
public interface IRadioCategoryPresenter {

    /**
     * Starts loading the radio categories; the result reaches the view.
     */
    void loadRadioCategories();
}
