package com.android.common.mvp;

/**
 * What a screen does with its presenters: attach them to itself, detach them, then destroy them.
 */
public interface Presenter {

    void attachView(IView view);

    /**
     * Comes before destroy(), in the order the interface sets.
     */
    void detachView();

    void destroy();
}
