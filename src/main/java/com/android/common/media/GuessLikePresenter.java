/*
 * Requests guess-you-like albums directly through the SDK's CommonRequest and delivers the result
 * to the GuessLikeView. Success and failure share one view callback: a failed request is reported
 * as a null list, so the view gets no error code or message.
 */
package com.android.common.media;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.common.base.BasePresenter;
import com.android.common.contract.IGuessLikePresenter;
import com.android.common.ui.GuessLikeView;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;

import java.util.HashMap;
import java.util.Map;

public class GuessLikePresenter extends BasePresenter<GuessLikeView> implements IGuessLikePresenter {
    public GuessLikePresenter(Context context) {
        super(context);
    }

    /**
     * The argument is sent as the like_count request parameter in its decimal string form; for
     * example, 6 becomes "6". It is not sent as an id.
     */
    public void loadGuessLikeAlbums(int id) {
        Map<String, String> likeParams = new HashMap<>();
        likeParams.put("like_count", String.valueOf(id));
        CommonRequest.getGuessLikeAlbum(likeParams, new IDataCallBack<GussLikeAlbumList>() {
            @Override
            public void onSuccess(@Nullable GussLikeAlbumList gussLikeAlbumList) {
                getView().onGuessLikeLoaded(gussLikeAlbumList);
            }

            @Override
            public void onError(int code, String message) {
                getView().onGuessLikeLoaded(null);
            }
        });
    }
}
