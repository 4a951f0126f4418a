/*
 * Stores objects as Gson JSON in a private SharedPreferences file, with a second entry, key plus
 * _class, holding the object's class name. read rebuilds the object as that class, and clear
 * removes both entries. Only the runtime class is stored, so type arguments of generic objects are
 * not kept.
 */
package com.evdalor.app.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdalor.app.application.MyApplication;
import com.google.gson.Gson;

/**
 * 对象缓存：对象以JSON保存在SharedPreferences中，键为调用方给出的名称（如Login.sharedPreferences），
 * 同时记下对象的类名，读取时还原为原来的类型
 */
public class DataCache {
    private static final String FILE_NAME = "data_cache";
    private static final String CLASS_SUFFIX = "_class";
    private static Gson gson = new Gson();

    private static SharedPreferences getPreferences() {
        return MyApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存对象
     *
     * @param key    名称
     * @param object 对象
     */
    public static void save(String key, Object object) {
        // Writes both entries in one edit, so they are applied together. A null object fails at
        // getClass.
        getPreferences().edit()
                .putString(key, gson.toJson(object))
                .putString(key + CLASS_SUFFIX, object.getClass().getName())
                .apply();
    }

    /**
     * Alias of save.
     */
    public static void saveObject(String key, Object object) {
        save(key, object);
    }

    /**
     * 读取对象
     *
     * @param key 名称
     * @return 保存的对象，没有保存过时为null
     */
    public static Object read(String key) throws ClassNotFoundException {
        SharedPreferences preferences = getPreferences();
        String json = preferences.getString(key, null);
        String className = preferences.getString(key + CLASS_SUFFIX, null);
        // Both entries must exist, so a key never saved gives null.
        if (json == null || className == null) {
            return null;
        }
        // Throws ClassNotFoundException when the stored class name no longer resolves to a class
        // in the app.
        return gson.fromJson(json, Class.forName(className));
    }

    /**
     * Alias of read.
     */
    public static Object readObject(String key) throws ClassNotFoundException {
        return read(key);
    }

    /**
     * 清除对象
     *
     * @param key 名称
     */
    public static void clear(String key) {
        getPreferences().edit().remove(key).remove(key + CLASS_SUFFIX).apply();
    }
}
