package com.android.common.banner;

import com.velverio.sleepwell.base.BaseEntity;

/**
 * A content item of the backend, shown as a banner of the books page: an album with its picture.
 */
public class BannerItem extends BaseEntity {

    /**
     * The backend item's own number; albumId names the album it shows, as a string.
     */
    public int id;
    public String albumName;
    public String albumId;
    public String albumUrl;
    public String createTime;
    public String updateTime;

    public int getId() {
        return id;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumUrl() {
        return albumUrl;
    }
}
