package com.android.common.contract;

/**
 * Loads the radios of a radio category.
 */
public interface IRadioPresenter {

    /**
     * The category id is numeric here, unlike album ids passed as strings.
     */
    void loadRadios(long categoryId);
}
