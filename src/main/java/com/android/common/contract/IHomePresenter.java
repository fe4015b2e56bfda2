package com.android.common.contract;

/**
 * Loads the play history.
 */
public interface IHomePresenter {

    /**
     * Starts loading the play history; the result reaches the view.
     */
    void loadHome();
}
