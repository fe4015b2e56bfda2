package com.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.common.app.AppContext;

/**
 * The app's global preferences.
 */
public class SharedPrefs {

    /**
     * The "global" preferences file. Other names give separate files.
     */
    public static final SharedPrefs GLOBAL = new SharedPrefs("global");

    public final String name;

    public SharedPrefs(String name) {
        this.name = name;
    }

    public static SharedPrefs getGlobal() {
        return GLOBAL;
    }

    /**
     * The same instance as getGlobal().
     */
    public static SharedPrefs getInstance() {
        return GLOBAL;
    }

    public SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as "", never null.
        return prefs().getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        // A missing key reads as 0.
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
