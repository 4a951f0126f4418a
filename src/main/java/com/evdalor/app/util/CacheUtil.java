/*
 * Measures and empties the app's internal cache directory and, when one is available, its external
 * cache directory. getCacheSize adds up the recursive size of both trees and renders it in binary
 * units. clearCache walks both trees and removes their contents but keeps the two top directories
 * themselves.
 */
package com.evdalor.app.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部缓存目录和外部缓存目录）的大小与清除
 */
public class CacheUtil {

    /**
     * 缓存大小，如"1.25MB"
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when shared storage is unavailable, so the external
        // tree is skipped rather than dereferenced.
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * 清除缓存目录中的内容
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Only file lengths are counted; directories add nothing of their own, and a null from
     * listFiles (I/O error or unreadable directory) counts as zero.
     */
    private static long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // File.delete cannot remove a directory that still has contents, so the directory
                // is emptied first; failed deletes are ignored.
                if (child.isDirectory()) {
                    deleteContents(child);
                }
                child.delete();
            }
        }
    }

    private static String formatSize(long size) {
        // Each unit step is 1024: 1536 bytes gives "1.50KB" and 1048576 gives "1.00MB".
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
        }
        // 1024*1024*1024 still fits in an int, so this comparison does not overflow.
        if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.CHINA, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
