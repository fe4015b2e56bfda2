package com.android.common.display;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows an image from its URL in an image view, through Glide.
 */
public class ImageDisplayer {

    public static void display(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Glide ties the load to the view's screen and stops it when that screen goes.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
