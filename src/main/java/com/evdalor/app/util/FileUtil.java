package com.evdalor.app.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * 拍照识别身份证时照片保存的文件
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
