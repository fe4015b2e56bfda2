package com.android.common.util;

import android.content.Context;

/**
 * Screen measures. Sizes in dp go through {@link DensityUtil}.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
