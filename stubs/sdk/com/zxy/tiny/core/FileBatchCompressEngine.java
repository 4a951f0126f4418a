// Stand-in for Tiny's FileBatchCompressEngine: compresses several image files off the main thread and answers on it.
package com.zxy.tiny.core;

import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

public class FileBatchCompressEngine {

    private final String[] paths;
    private Tiny.FileCompressOptions options = new Tiny.BatchFileCompressOptions();

    FileBatchCompressEngine(String[] paths) {
        this.paths = paths;
    }

    public FileBatchCompressEngine withOptions(Tiny.FileCompressOptions options) {
        this.options = options;
        return this;
    }

    public void batchCompress(final FileBatchCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String[] outfiles = new String[paths.length];
                for (int i = 0; i < paths.length; i++) {
                    outfiles[i] = FileCompressEngine.compress(paths[i], options);
                }
                handler.post(() -> callback.callback(true, outfiles, null));
            } catch (Exception e) {
                handler.post(() -> callback.callback(false, null, e));
            }
        }).start();
    }
}
