// Stand-in for com.blankj.utilcode.util.GsonUtils (the utilcode library), written from the app's
// calls.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

/**
 * JSON to bean with Gson.
 */
public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
