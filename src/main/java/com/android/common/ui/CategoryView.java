package com.android.common.ui;

import com.android.common.mvp.IView;
import com.android.common.banner.BannerItem;
import com.velverio.sleepwell.bean.response.CategoryResponse;

import java.util.List;

public interface CategoryView extends IView {

    void onCategoriesLoaded(List<CategoryResponse> categories);

    void onTagsLoaded(List<BannerItem> result);

    /**
     * Reports a failure as an int code instead of an exception object.
     */
    void onError(int code);

}
