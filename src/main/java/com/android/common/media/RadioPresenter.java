/*
 * Fetches the radios of one radio category through the SDK's CommonRequest and passes them to the
 * RadioItemView. A failed request reaches the view as null, so the view needs no separate error
 * path.
 */
package com.android.common.media;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.common.base.BasePresenter;
import com.android.common.contract.IRadioPresenter;
import com.android.common.ui.RadioItemView;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListByCategory;

import java.util.HashMap;
import java.util.Map;

public class RadioPresenter extends BasePresenter<RadioItemView> implements IRadioPresenter {
    public RadioPresenter(Context context) {
        super(context);
    }

    /**
     * The category id is sent as its decimal string; for example, 5 becomes "5". No page parameter
     * is sent, and the count is fixed at 20 radios.
     */
    public void loadRadios(long categoryId) {
        Map<String, String> params = new HashMap<>();
        params.put("radio_category_id", String.valueOf(categoryId));
        params.put("count", "20");
        CommonRequest.getRadiosByCategory(params, new IDataCallBack<RadioListByCategory>() {
            @Override
            public void onSuccess(@Nullable RadioListByCategory radioList) {
                getView().onRadioListByCategoryLoaded(radioList);
            }

            @Override
            public void onError(int code, String message) {
                getView().onRadioListByCategoryLoaded(null);
            }
        });
    }
}
