package com.android.common.adapter;

import android.widget.TextView;

import com.android.common.quickadapter.BaseQuickAdapter;
import com.velverio.sleepwell.R;
import com.ximalaya.ting.android.opensdk.model.album.Album;

/**
 * "Guess you like" album rows; the title takes the colour of the page it sits on.
 */
public class GuessLikeAdapter extends BaseQuickAdapter<Album> {

    public final int titleColor;

    public GuessLikeAdapter(int titleColor) {
        // Starts with no rows; the albums are added later.
        super(R.layout.item_album, null);
        this.titleColor = titleColor;
    }

    @Override
    public void convert(ViewHolder holder, Album album) {
        // The colour is set on every bind, after the shared fields, so a reused row always gets
        // this page's colour.
        AlbumAdapter.bindAlbum(holder, album);
        ((TextView) holder.getView(R.id.tv_album_title)).setTextColor(titleColor);
    }
}
