// Stand-in for Tiny (com.zxy.tiny), the image compression library: decodes with BitmapFactory and writes JPEG files into the app's cache.
package com.zxy.tiny;

import android.app.Application;

import com.zxy.tiny.core.CompressEngine;

import java.io.File;

public class Tiny {

    private static final Tiny instance = new Tiny();

    private Application application;

    public static Tiny getInstance() {
        return instance;
    }

    /**
     * Called once from the Application: the compressed files go into its cache folder.
     */
    public void init(Application application) {
        this.application = application;
    }

    public File getCompressDirectory() {
        File directory = new File(application.getCacheDir(), "tiny");
        directory.mkdirs();
        return directory;
    }

    public CompressEngine source(String path) {
        return new CompressEngine(new String[]{path});
    }

    public CompressEngine source(String[] paths) {
        return new CompressEngine(paths);
    }

    public static class FileCompressOptions {
        // JPEG quality, 0-100
        public int quality = 76;
        // largest size of the file in KB; 0 keeps the quality as set
        public float size;
    }

    public static class BatchFileCompressOptions extends FileCompressOptions {
    }
}
