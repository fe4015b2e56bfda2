/*
 * Fetches the radio category list through the SDK's CommonRequest and hands it to the
 * RadioCategoryView, logging the result through LogGate. A failed request is passed on as a null
 * list, so the view handles success and failure in one callback.
 */
package com.android.common.media;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.common.base.BasePresenter;
import com.android.common.contract.IRadioCategoryPresenter;
import com.android.common.ui.RadioCategoryView;
import com.android.common.x2.LogGate;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioCategoryList;

import java.util.HashMap;

public class RadioCategoryPresenter extends BasePresenter<RadioCategoryView> implements IRadioCategoryPresenter {
    public RadioCategoryPresenter(Context context) {
        super(context);
    }

    public void loadRadioCategories() {
        // An empty map is passed, so the request carries no extra parameters.
        CommonRequest.getRadioCategory(new HashMap<String, String>(), new IDataCallBack<RadioCategoryList>() {
            @Override
            public void onSuccess(@Nullable RadioCategoryList radioCategoryList) {
                getView().onRadioCategoriesLoaded(radioCategoryList);
                // Logged after the view is notified; String.valueOf turns a null list into "null"
                // rather than throwing.
                LogGate.debug("CommonRequest", "----------" + String.valueOf(radioCategoryList));
            }

            @Override
            public void onError(int code, String message) {
                getView().onRadioCategoriesLoaded(null);
            }
        });
    }
}
