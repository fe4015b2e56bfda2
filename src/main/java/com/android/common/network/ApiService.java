package com.android.common.network;

import com.android.common.banner.BannerItem;
import com.velverio.sleepwell.base.BaseResponse;
import com.velverio.sleepwell.bean.response.CategoryResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The backend's content calls.
 */
public interface ApiService {

    /** The banner items of the books page. */
    @GET("api/items")
    Observable<BaseResponse<List<BannerItem>>> getItems();

    /** The book categories. */
    @GET("api/categories")
    Observable<BaseResponse<List<CategoryResponse>>> getCategories();
}
