package com.android.common.analytics;

import android.util.Log;

import com.android.common.app.AppContext;
import com.android.common.push.StatisticsAgent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's analytics events: an event id with key/value pairs (kv holds key, value, key, value...).
 */
public class Analytics {

    public static final String TAG = "Analytics";

    public static void onEvent(String eventId) {
        onEvent(eventId, null);
    }

    public static void onEvent(String eventId, String[] kv) {
        // LinkedHashMap keeps the pairs in the given order in the log and the event; a repeated
        // key keeps its last value.
        Map<String, String> attributes = new LinkedHashMap<>();
        if (kv != null) {
            // Pairs are read two at a time; a trailing key with no value is dropped, so {"a", "1",
            // "b"} gives {a=1}.
            for (int i = 0; i + 1 < kv.length; i += 2) {
                attributes.put(kv[i], kv[i + 1]);
            }
        }
        Log.i(TAG, eventId + " " + attributes);
        StatisticsAgent.CustomEvent.trackEventWithAttributes(AppContext.get(), eventId, attributes);
    }

    /**
     * An event with a number: a value of 0 or more goes with the pairs as "value"; -1 means none.
     */
    public static void report(String eventId, int value, String[] kv) {
        // A negative value, such as -1, sends the pairs unchanged.
        if (value >= 0) {
            // kv must not be null here. {"a", "1"} with value 5 becomes {"a", "1", "value", "5"}.
            String[] withValue = java.util.Arrays.copyOf(kv, kv.length + 2);
            withValue[kv.length] = "value";
            withValue[kv.length + 1] = String.valueOf(value);
            kv = withValue;
        }
        onEvent(eventId, kv);
    }

    public static void logEvent(String eventId, String[] kv) {
        onEvent(eventId, kv);
    }

    public static void trackEvent(String eventId) {
        onEvent(eventId, null);
    }

    public static void trackEvent(String eventId, String[] kv) {
        onEvent(eventId, kv);
    }
}
