package com.android.common.util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    /**
     * The largest centred square of the bitmap, scaled to size x size pixels.
     */
    public static Bitmap cropCenterSquare(Bitmap source, int size) {
        // For 400x300 the side is 300 and the crop starts at x 50, y 0.
        int side = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - side) / 2;
        int y = (source.getHeight() - side) / 2;
        Bitmap square = Bitmap.createBitmap(source, x, y, side, side);
        // A size of zero or less, or one equal to the side, returns the unscaled crop.
        if (size <= 0 || size == side) {
            return square;
        }
        return Bitmap.createScaledBitmap(square, size, size, true);
    }
}
