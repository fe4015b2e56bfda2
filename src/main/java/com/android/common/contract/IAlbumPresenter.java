package com.android.common.contract;

import com.ximalaya.ting.android.opensdk.model.category.Category;

/**
 * Loads the albums of a category, page by page.
 */
public interface IAlbumPresenter {

    /**
     * Loads one page of the category's albums, passing its id as a string.
     */
    void loadAlbums(String id, int page, Category category);
}
