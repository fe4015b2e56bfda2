package com.android.common.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.common.app.AppContext;
import com.android.common.json.JsonUtils;
import com.velverio.sleepwell.bean.response.UserInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's stored state: the agreement, the content caches, the play history, the signed-in user
 * and its cookies, and the cleaning times. Each value has one key, whichever name writes or reads it.
 */
public class CookieStore {

    /**
     * The keys name entries in the one "cookie_store" preferences file, so a key reused here
     * overwrites the other value.
     */
    public static final String KEY_AGREEMENT = "agreement";
    public static final String KEY_ITEM_CACHE = "item_cache";
    public static final String KEY_CATEGORY_CACHE = "category_cache";
    public static final String KEY_PLAY_HISTORY = "play_history";
    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_COOKIES = "cookies";
    public static final String KEY_NOTIFICATION_ASKED = "notification_asked";
    public static final String KEY_SAFETY_SCORE = "safety_score";
    public static final String KEY_LAST_CLEAN_TIME = "last_clean_time";
    public static final String KEY_LAST_COOL_DOWN_TIME = "last_cool_down_time";

    /**
     * Every call fetches the preferences again. AppContext must be set before the first call.
     */
    public static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "", never null, so callers test isEmpty() rather than null.
     */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    /**
     * apply() updates the in-memory value at once and writes the file in the background, so a read
     * right after sees the new value.
     */
    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The agreement to the user agreement and privacy policy; empty until the user agrees. */
    public static String getAgreement() {
        return getString(KEY_AGREEMENT);
    }

    public static void setAgreement(String agreement) {
        putString(KEY_AGREEMENT, agreement);
    }

    /** Saves the agreement (the first-run dialog's name for setAgreement). */
    public static void save(String agreement) {
        setAgreement(agreement);
    }

    /** The backend's content items (the banners), as JSON. */
    public static void setItemCache(String json) {
        // Shares KEY_ITEM_CACHE with getBannerCache, so the banner read returns what is written
        // here.
        putString(KEY_ITEM_CACHE, json);
    }

    public static String getBannerCache() {
        return getString(KEY_ITEM_CACHE);
    }

    /** The backend's book categories, as JSON. */
    public static void setCategoryResponseCache(String json) {
        putString(KEY_CATEGORY_CACHE, json);
    }

    public static String getCategoryCache() {
        return getString(KEY_CATEGORY_CACHE);
    }

    /**
     * Reads the same entry as getCategoryCache.
     */
    public static String getCategoriesJson() {
        return getString(KEY_CATEGORY_CACHE);
    }

    public static String getPlayHistory() {
        return getString(KEY_PLAY_HISTORY);
    }

    public static void savePlayHistory(String json) {
        putString(KEY_PLAY_HISTORY, json);
    }

    /** The signed-in user, kept as JSON; null when none is saved. */
    public static UserInfo getUserInfo() {
        String json = getString(KEY_USER_INFO);
        // saveUserInfo(null) stores "", so a cleared user reads back here as null too.
        return json.isEmpty() ? null : (UserInfo) JsonUtils.fromJson(json, UserInfo.class);
    }

    public static void saveUserInfo(UserInfo userInfo) {
        // Null is stored as "" because getUserInfo treats an empty string as "no user".
        putString(KEY_USER_INFO, userInfo == null ? "" : JsonUtils.toJson(userInfo));
    }

    /** The session cookies; null when none were saved. */
    public static Set<String> getCookies() {
        Set<String> cookies = prefs().getStringSet(KEY_COOKIES, null);
        // The set that getStringSet returns must not be changed, so callers get a copy they may
        // edit.
        return cookies == null ? null : new HashSet<>(cookies);
    }

    public static void setCookies(HashSet<String> cookies) {
        prefs().edit().putStringSet(KEY_COOKIES, cookies).apply();
    }

    public static void setNotificationAsked(boolean asked) {
        prefs().edit().putBoolean(KEY_NOTIFICATION_ASKED, asked).apply();
    }

    /** The network safety score shown by the safety dialog. */
    public static int getSafetyScore() {
        // 85 is the score until one is stored.
        return prefs().getInt(KEY_SAFETY_SCORE, 85);
    }

    /**
     * 0 means no time was ever stored, so "now minus this" is very large on first run.
     */
    public static long getLastCleanTime() {
        return prefs().getLong(KEY_LAST_CLEAN_TIME, 0L);
    }

    public static long getLastCoolDownTime() {
        return prefs().getLong(KEY_LAST_COOL_DOWN_TIME, 0L);
    }
}
