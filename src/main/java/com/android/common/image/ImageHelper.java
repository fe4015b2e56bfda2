package com.android.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an image as a bitmap through Glide and hands it to a callback on the main thread. The load
 * is tied to the application, not to a screen: it adds no fragment to the caller's activity.
 */
public class ImageHelper {

    public interface BitmapCallback {
        /**
         * Receives the loaded Bitmap as an Object; receivers cast it back.
         */
        void onBitmap(Object bitmap);
    }

    public static void loadLocalBitmap(Context context, String url, final BitmapCallback callback) {
        // With no context or url nothing loads and the callback never runs.
        if (context == null || url == null) {
            return;
        }
        // Tied to the application, so the load is not stopped when a screen closes and the
        // callback may run after it is gone.
        Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Runs on the main thread.
                callback.onBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
