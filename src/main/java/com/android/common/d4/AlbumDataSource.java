package com.android.common.d4;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

/**
 * Albums of a category, page by page.
 */
public interface AlbumDataSource {

    /**
     * The category id is a string; the page's albums arrive through callback.
     */
    void loadAlbumList(String categoryId, int page, IDataCallBack callback);
}
