package com.android.common.presenter;

import android.content.Context;

import com.android.common.base.BasePresenter;
import com.android.common.ui.BaseView;

/**
 * Presenter of the About page. The page shows only the app's own version, so it loads nothing.
 */
public class AboutUsPresenter extends BasePresenter<BaseView> {

    /**
     * Only passes the context on; the page makes no calls.
     */
    public AboutUsPresenter(Context context) {
        super(context);
    }
}
