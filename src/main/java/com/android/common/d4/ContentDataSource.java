package com.android.common.d4;

import com.android.common.banner.BannerItem;
import com.velverio.sleepwell.base.BaseResponse;
import com.velverio.sleepwell.bean.response.CategoryResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * The backend's content: banner items and book categories.
 */
public interface ContentDataSource {

    /**
     * Each call returns its list wrapped in a BaseResponse.
     */
    Observable<BaseResponse<List<BannerItem>>> fetchItems();

    Observable<BaseResponse<List<CategoryResponse>>> fetchCategories();
}
