/*
 * Reads and writes string settings in the private "preference" SharedPreferences file through the
 * application context, so callers pass no Context. Writes use apply, which updates the in-memory
 * values at once and saves them to disk in the background.
 */
package com.evdalor.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdalor.app.application.MyApplication;

/**
 * 应用的简单配置项（引导页、微信支付来源、订单号等），保存在SharedPreferences中
 */
public class PreferenceUtil {
    private static final String FILE_NAME = "preference";

    private static SharedPreferences getPreferences() {
        return MyApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }
}
