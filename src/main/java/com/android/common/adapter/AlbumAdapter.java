package com.android.common.adapter;

import android.widget.ImageView;

import com.android.common.app.AppContext;
import com.android.common.quickadapter.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.velverio.sleepwell.R;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

/**
 * Album rows of a category's list: cover, title, intro, play count and track count.
 */
public class AlbumAdapter extends BaseQuickAdapter<Album> {

    public AlbumAdapter(List<Album> albums) {
        super(R.layout.item_album, albums);
    }

    @Override
    public void convert(ViewHolder holder, Album album) {
        bindAlbum(holder, album);
    }

    /**
     * Shared by CategoryAdapter and GuessLikeAdapter, so the item_album ids used here must stay in
     * that layout for all three lists.
     */
    public static void bindAlbum(ViewHolder holder, Album album) {
        // The count line reads plays, then tracks: 1200 plays and 30 tracks give "1200播放量 · 30集".
        holder.setText(R.id.tv_album_title, album.getAlbumTitle())
                .setText(R.id.tv_album_intro, album.getAlbumIntro())
                .setText(R.id.tv_album_count, album.getPlayCount() + "播放量 · " + album.getIncludeTrackCount() + "集");
        ImageView cover = holder.getView(R.id.iv_album_cover);
        // Loaded through the application context, so the load is not tied to the screen showing
        // the row.
        Glide.with(AppContext.get()).load(album.getCoverUrlSmall()).into(cover);
    }
}
