package com.android.common.bitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads node bitmaps for the gesture lock.
 */
public class BitmapLoader {

    /**
     * Decodes the resource and scales it to a square of twice size (the node's diameter when size
     * is its radius). Returns null when the resource can't be decoded.
     */
    public static Bitmap load(Context context, int size, int resId) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
        // A size of 0 or less returns the decoded bitmap at its own size.
        if (source == null || size <= 0) {
            return source;
        }
        // A size of 24 gives a 48x48 bitmap.
        Bitmap scaled = Bitmap.createScaledBitmap(source, size * 2, size * 2, true);
        // createScaledBitmap may return the source itself when the size already matches; recycling
        // it then would hand back a recycled bitmap.
        if (scaled != source) {
            source.recycle();
        }
        return scaled;
    }
}
