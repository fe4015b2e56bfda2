package com.android.common.e4;

import com.android.common.d4.ContentDataSource;
import com.android.common.q5.n;
import com.android.common.t3.ContentItem;
import com.android.common.network.ApiClient;
import com.velverio.sleepwell.base.BaseResponse;
import com.velverio.sleepwell.bean.response.CategoryResponse;

import java.util.List;

/**
 * Thin pass-through to the shared API service; nothing is cached here.
 */
public class ContentRepository implements ContentDataSource {

    @Override
    public n<BaseResponse<List<ContentItem>>> fetchItems() {
        return ApiClient.getApiService().getItems();
    }

    @Override
    public n<BaseResponse<List<CategoryResponse>>> fetchCategories() {
        return ApiClient.getApiService().getCategories();
    }

}
