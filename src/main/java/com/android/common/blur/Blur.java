package com.android.common.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Blurs a bitmap into an image view: {@code Blur.with(context).radius(25).from(bitmap).into(view)}.
 * The bitmap is scaled down first, then box-blurred three times each way, which looks like a
 * gaussian blur of the given radius.
 */
public class Blur {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public int radius = 10;
        /**
         * Downscale factor: a 400x400 bitmap is blurred at 100x100, and the result stays that
         * small, to be stretched by the view.
         */
        public int sampling = 4;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Composer from(Bitmap bitmap) {
            return new Composer(this, bitmap);
        }
    }

    public static class Composer {
        public final Builder builder;
        public final Bitmap source;

        public Composer(Builder builder, Bitmap source) {
            this.builder = builder;
            this.source = source;
        }

        public void into(ImageView target) {
            if (source == null || target == null) {
                return;
            }
            target.setImageBitmap(blur(source, builder.radius, builder.sampling));
        }
    }

    public static Bitmap blur(Bitmap source, int radius, int sampling) {
        // At least one pixel each way, so a bitmap smaller than sampling still works.
        int width = Math.max(1, source.getWidth() / sampling);
        int height = Math.max(1, source.getHeight() / sampling);
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius shrinks with the bitmap: radius 25 with sampling 4 gives r = 6; it is never
        // below 1.
        int r = Math.max(1, radius / sampling);
        int[] buffer = new int[pixels.length];
        // Each pass blurs rows into buffer, then columns back into pixels, so pixels holds the
        // result after every pass.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        // ARGB_8888 matches the packed alpha, red, green and blue bytes of the ints.
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /**
     * One running-sum box blur along rows (horizontal) or columns, edges clamped.
     */
    public static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // r = 6 gives a window of 13 pixels.
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            // Primes the sums with the window centred on pixel 0; positions before the edge repeat
            // the first pixel.
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                // >>> keeps the alpha byte from being sign-extended.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each sum is at most 255 times the window, so the average fits its byte.
                out[index(line, i, width, horizontal)] = ((a / window) << 24) | ((red / window) << 16)
                        | ((green / window) << 8) | (blue / window);
                // Slides the window one step: adds the pixel entering at i + r + 1 and drops the
                // one at i - r, so each pixel costs the same whatever r is.
                int add = in[index(line, clamp(i + r + 1, length), width, horizontal)];
                int drop = in[index(line, clamp(i - r, length), width, horizontal)];
                a += (add >>> 24) - (drop >>> 24);
                red += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                blue += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    public static int clamp(int i, int length) {
        // Keeps i within 0 to length - 1, so edge pixels repeat.
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    public static int index(int line, int i, int width, boolean horizontal) {
        // A horizontal line is a row; otherwise the line is a column and i is the row.
        return horizontal ? line * width + i : i * width + line;
    }
}
