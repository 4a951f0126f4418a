/*
 * Keeps strings in a private SharedPreferences file. Each value sits next to a second entry, its
 * key plus _deadline, holding its expiry time in epoch milliseconds. getString deletes expired
 * entries only when it finds them.
 */
package com.evdalor.app.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 带有效期的字符串缓存，保存在SharedPreferences中
 * 用法：CacheManager.get(context).put("phone", phone, 60 * 60 * 24 * 30);
 */
public class CacheManager {
    private static final String FILE_NAME = "cache_manager";
    private static final String DEADLINE_SUFFIX = "_deadline";
    private static CacheManager instance;

    private SharedPreferences preferences;

    private CacheManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create just one instance. The context matters
     * only on the first call, and only its application context is kept.
     */
    public static synchronized CacheManager get(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    /**
     * 保存字符串
     *
     * @param key      键
     * @param value    值
     * @param saveTime 有效时间，单位秒
     */
    public void put(String key, String value, int saveTime) {
        // 1000L makes the product a long: 30 days is 2,592,000 s, and times 1000 that is past the
        // int range. Both entries go in one edit.
        preferences.edit()
                .putString(key, value)
                .putLong(key + DEADLINE_SUFFIX, System.currentTimeMillis() + saveTime * 1000L)
                .apply();
    }

    /**
     * 读取字符串
     *
     * @param key 键
     * @return 值，没有或已过期时为null
     */
    public String getString(String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return null;
        }
        // A value without a deadline entry reads as deadline 0, so it counts as expired and is
        // removed.
        if (System.currentTimeMillis() > preferences.getLong(key + DEADLINE_SUFFIX, 0)) {
            preferences.edit().remove(key).remove(key + DEADLINE_SUFFIX).apply();
            return null;
        }
        return value;
    }
}
