/*
 * Returns the shared API service's Observables for banner items and categories unchanged, with no
 * caching, threading or error handling of its own.
 */
package com.android.common.e4;

import com.android.common.d4.ContentDataSource;
import com.android.common.banner.BannerItem;
import com.android.common.network.ApiClient;
import com.velverio.sleepwell.base.BaseResponse;
import com.velverio.sleepwell.bean.response.CategoryResponse;

import java.util.List;

import io.reactivex.Observable;

public class ContentRepository implements ContentDataSource {

    /**
     * Each call asks ApiClient for its service again rather than keeping one.
     */
    @Override
    public Observable<BaseResponse<List<BannerItem>>> fetchItems() {
        return ApiClient.getApiService().getItems();
    }

    @Override
    public Observable<BaseResponse<List<CategoryResponse>>> fetchCategories() {
        return ApiClient.getApiService().getCategories();
    }

}
