/*
 * Binds an IDefaultView to the base presenter with the given context and adds no loading methods
 * of its own.
 */
package com.android.common.media;

import android.content.Context;

import com.android.common.base.BasePresenter;
import com.android.common.contract.IDefaultPresenter;
import com.android.common.contract.IDefaultView;
import com.android.common.e4.NoOpService;

public class DefaultPresenter extends BasePresenter<IDefaultView> implements IDefaultPresenter {

    public DefaultPresenter(Context context) {
        super(context);
        new NoOpService();
    }

}
