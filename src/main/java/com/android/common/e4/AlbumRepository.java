/*
 * Builds the query for one page of albums in a category and passes it, with the caller's callback,
 * to the SDK's CommonRequest helper. Results and errors reach the caller only through that
 * callback, and the single shared instance comes from the nested holder.
 */
package com.android.common.e4;

import com.android.common.d4.AlbumDataSource;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

import java.util.HashMap;
import java.util.Map;

public class AlbumRepository implements AlbumDataSource {

    public AlbumRepository() {}

    public static AlbumRepository getInstance() {
        return Holder.instance;
    }

    @Override
    public void loadAlbumList(String categoryId, int page, IDataCallBack callback) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", categoryId);
        params.put("calc_dimension", "1");
        params.put("page", String.valueOf(page));

        CommonRequest.getAlbumList(params, callback);
    }

    /**
     * The holder's instance is created the first time the Holder class is used, which happens on
     * the first getInstance call.
     */
    public static class Holder {
        public static AlbumRepository instance = new AlbumRepository();
    }

}
