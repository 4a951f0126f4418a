// Stand-in for Tiny's FileCompressEngine: compresses one image file off the main thread and answers on it.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCompressEngine {

    // longest side of the compressed image, in pixels
    private static final int MAX_SIDE = 1280;

    private final String path;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    FileCompressEngine(String path) {
        this.path = path;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        this.options = options;
        return this;
    }

    public void compress(final FileCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String outfile = compress(path, options);
                handler.post(() -> callback.callback(true, outfile, null));
            } catch (Exception e) {
                handler.post(() -> callback.callback(false, null, e));
            }
        }).start();
    }

    /**
     * Decodes the image at a power-of-two scale that brings its longest side within MAX_SIDE, and writes it as
     * JPEG at the quality asked, lowered step by step while the file is over the size asked.
     */
    static String compress(String path, Tiny.FileCompressOptions options) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + path);
        }
        int quality = options.quality;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (options.size > 0 && bytes.size() > options.size * 1024 && quality > 10) {
            quality -= 6;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File outfile = File.createTempFile("tiny", ".jpg", Tiny.getInstance().getCompressDirectory());
        try (FileOutputStream out = new FileOutputStream(outfile)) {
            bytes.writeTo(out);
        }
        return outfile.getAbsolutePath();
    }
}
