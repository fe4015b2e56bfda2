package com.android.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.android.common.quickadapter.BaseQuickAdapter;
import com.velverio.sleepwell.R;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.category.Category;

import java.util.HashMap;
import java.util.List;

/**
 * Book page rows: a category's name with a "more" link to its album list, then its first albums.
 */
public class CategoryAdapter extends BaseQuickAdapter<Category> {

    /**
     * Callbacks for the two taps of a row: the "more" link and one album.
     */
    public interface AlbumClickListener {
        void openAlbumList(String categoryId, String categoryName);

        void openAlbumDetails(Album album);
    }

    public final Context context;
    /**
     * A category with no entry in this map shows only its name and "more" link.
     */
    public final HashMap<Category, List<Album>> albumsByCategory;
    public final AlbumClickListener listener;

    public CategoryAdapter(Context context, List<Category> categories, HashMap<Category, List<Album>> albumsByCategory,
                           AlbumClickListener listener) {
        super(R.layout.item_category_row, categories);
        this.context = context;
        this.albumsByCategory = albumsByCategory;
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final Category category) {
        holder.setText(R.id.tv_category_name, category.getCategoryName());
        holder.getView(R.id.tv_category_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric category id is passed as a string.
                listener.openAlbumList(String.valueOf(category.getId()), category.getCategoryName());
            }
        });
        LinearLayout albumsView = holder.getView(R.id.ll_category_albums);
        // Row views are reused, so the album rows of the category shown before are removed first;
        // without this they would pile up.
        albumsView.removeAllViews();
        List<Album> albums = albumsByCategory.get(category);
        // The albums of this category are not in the map, so the albums area stays empty.
        if (albums == null) {
            return;
        }
        for (final Album album : albums) {
            // albumsView is passed for the layout params only; the row is attached by addView
            // below.
            View row = LayoutInflater.from(context).inflate(R.layout.item_album, albumsView, false);
            // A one-off holder around the row, so the row is filled exactly like an AlbumAdapter
            // row.
            AlbumAdapter.bindAlbum(new ViewHolder(row), album);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.openAlbumDetails(album);
                }
            });
            albumsView.addView(row);
        }
    }
}
