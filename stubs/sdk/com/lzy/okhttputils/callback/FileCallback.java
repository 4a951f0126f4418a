// Stand-in for okhttputils' FileCallback (com.lzy, not served): saves the body of a response as a file in the given folder, telling the progress on the main thread.
package com.lzy.okhttputils.callback;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Writes the body in 2 KB reads. After each read it posts to the main thread the bytes so far, the
 * total, their ratio (0 when the length is unknown) and the average bytes per second since the
 * start.
 */
public abstract class FileCallback {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void onBefore(com.lzy.okhttputils.request.GetRequest request) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public abstract void onResponse(boolean isFromCache, File file, Request request, Response response);

    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    /** Writes the body to destFileDir/destFileName, on the request's thread. */
    public File saveFile(Response response) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long sum = 0;
        long start = SystemClock.elapsedRealtime();
        byte[] buffer = new byte[2048];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                sum += read;
                long current = sum;
                long elapsed = Math.max(SystemClock.elapsedRealtime() - start, 1);
                float progress = total > 0 ? current * 1.0f / total : 0;
                long speed = current * 1000 / elapsed;
                com.lzy.okhttputils.OkHttpUtils.getDelivery().post(() -> downloadProgress(current, total, progress, speed));
            }
        }
        return file;
    }
}
