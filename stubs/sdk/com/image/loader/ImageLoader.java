// Stand-in for the image loader library com.image.loader (not served): hands every request on to Glide 3.
package com.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager from(Context context) {
        return Glide.with(context);
    }

    /**
     * Returns the file the picture at url is downloaded to. Glide fetches it on a worker thread,
     * so the file is filled in shortly after this returns.
     */
    public static File getFile(Context context, final String url) {
        final Context app = context.getApplicationContext();
        final File file = new File(app.getCacheDir(), "image_loader_" + Integer.toHexString(url.hashCode()));
        new Thread(() -> {
            try {
                File cached = Glide.with(app).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                try (InputStream in = new FileInputStream(cached); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        return file;
    }
}
