package com.android.common.format;

import java.util.Locale;

/**
 * Formats a byte count for display, in steps of 1024: "512 B", "1.5 KB", "20.0 MB", "1.2 GB".
 */
public class SizeFormatter {
    public static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String format(double bytes) {
        if (bytes < 1024) {
            // Whole bytes with no decimals below 1024; negative counts show as "0 B".
            return String.format(Locale.US, "%d B", (long) Math.max(bytes, 0));
        }
        int unit = 0;
        // Stops at TB, so 2048 TB shows "2048.0 TB"; 1536 bytes show "1.5 KB".
        while (bytes >= 1024 && unit < UNITS.length - 1) {
            bytes /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", bytes, UNITS[unit]);
    }
}
