package com.android.common.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to objects and back, through one Gson.
 */
public class JsonUtils {

    /**
     * Gson is thread-safe, so this one shared instance serves every call.
     */
    public static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns an Object, so the caller casts it to the type it passed.
     */
    public static Object fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
