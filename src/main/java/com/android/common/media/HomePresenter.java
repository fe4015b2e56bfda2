/*
 * Reads the play history from the shared PlayHistoryManager instance and passes it straight to the
 * PlayHistoryView; no request or callback is involved.
 */
package com.android.common.media;

import android.content.Context;

import com.android.common.base.BasePresenter;
import com.android.common.contract.IHomePresenter;
import com.android.common.contract.PlayHistoryView;
import com.android.common.e4.PlayHistoryManager;

public class HomePresenter extends BasePresenter<PlayHistoryView> implements IHomePresenter {

    public PlayHistoryManager homeModel;

    public HomePresenter(Context context) {
        super(context);
        homeModel = PlayHistoryManager.getInstance();
    }

    /**
     * The view is notified within this call, on the calling thread.
     */
    public void loadHome() {
        getView().onHistoryLoaded(homeModel.getHistory());
    }
}
