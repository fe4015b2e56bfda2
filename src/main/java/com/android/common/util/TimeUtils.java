package com.android.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for the player screen.
 */
public class TimeUtils {

    public static String formatDate(Date date, String pattern) {
        // A new formatter per call, because SimpleDateFormat isn't thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatNow(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * Midnight of the current day, local time.
     */
    public static long getTodayStartMillis() {
        // Uses the default time zone, so the result moves when the device's zone changes.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    /**
     * A length in milliseconds as "HH:mm:ss", e.g. 3723000 gives "01:02:03".
     */
    public static String formatDuration(int ms) {
        // A negative length counts as 0. Hours don't wrap: 90000000 ms gives "25:00:00".
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
