package com.android.common.ui;

import com.android.common.mvp.IView;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.category.Category;

public interface AlbumListView extends IView {

    /**
     * Receives the loaded albums together with the category they belong to.
     */
    void onAlbumsLoaded(AlbumList albumList, Category category);
}
