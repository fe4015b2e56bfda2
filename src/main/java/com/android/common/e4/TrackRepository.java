/*
 * Requests one page of an album's tracks from the SDK, sorted in ascending order, and delivers the
 * results only to the caller's callback. The single instance comes from the nested holder.
 */
package com.android.common.e4;

import com.android.common.d4.TrackDataSource;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

import java.util.HashMap;
import java.util.Map;

public class TrackRepository implements TrackDataSource {
    public TrackRepository() {}

    public static TrackRepository getInstance() {
        return Holder.instance;
    }

    @Override
    public void loadTracks(String albumId, int page, IDataCallBack callback) {
        Map<String, String> params = new HashMap<>();
        params.put("album_id", albumId);
        params.put("sort", "asc");
        // The page is sent as its decimal string; for example, 3 becomes "3".
        params.put("page", String.valueOf(page));

        CommonRequest.getTracks(params, callback);
    }

    public static class Holder {
        public static TrackRepository instance = new TrackRepository();
    }
}
