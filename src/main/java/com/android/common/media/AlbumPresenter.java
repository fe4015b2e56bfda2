/*
 * Loads one page of albums through the shared AlbumRepository instance and hands the result,
 * together with the category the caller passed in, to the attached AlbumListView. On failure it
 * only shows the error message and leaves the view untouched.
 */
package com.android.common.media;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.common.base.BasePresenter;
import com.android.common.contract.IAlbumPresenter;
import com.android.common.e4.AlbumRepository;
import com.android.common.ui.AlbumListView;
import com.android.common.util.ToastUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.category.Category;

public class AlbumPresenter extends BasePresenter<AlbumListView> implements IAlbumPresenter {

    public AlbumRepository albumModel;

    public AlbumPresenter(Context context) {
        super(context);
        albumModel = AlbumRepository.getInstance();
    }

    /**
     * The category is not sent with the request; the callback captures it and passes it back
     * unchanged, so the view can tell which category the albums belong to.
     */
    public void loadAlbums(String id, int page, final Category category) {
        albumModel.loadAlbumList(id, page, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(@Nullable AlbumList albumList) {
                // The list is marked nullable and is forwarded as is, so the view must cope with
                // null.
                getView().onAlbumsLoaded(albumList, category);
            }

            @Override
            public void onError(int code, String message) {
                // Shown as a toast of the message, as the track list does.
                ToastUtils.show(message);
            }
        });
    }
}
