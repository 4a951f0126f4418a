/*
 * Supplies a fixed file path under the app's private files directory and a close helper that
 * ignores null and IOException.
 */
package com.evdalor.app.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * 拍照识别身份证时照片保存的文件
     */
    public static File getSaveFile(Context context) {
        // Only builds the File object; nothing is created on disk here.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * 关闭流，忽略空值和关闭时的异常
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
