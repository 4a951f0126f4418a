package com.evdalor.app;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.evdalor.app.application.MyApplication;
import com.evdalor.app.util.PhotoItem;

import java.io.File;
import java.io.FileOutputStream;

/** Photos for the screens that take them: a plain JPEG on disk, and such a photo as the picker leaves it in the application's list. */
public final class PickedPhotos {

    private PickedPhotos() {
    }

    /** Writes a 400x300 JPEG of one color to that file (and its folders). */
    public static File photo(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** A light grey photo of that name in the app's files, added to the application's list as the picker leaves it. */
    public static void pick(MyApplication app, String name) throws Exception {
        PhotoItem item = new PhotoItem();
        item.setPath(photo(new File(app.getFilesDir(), name), Color.LTGRAY).getAbsolutePath());
        app.getItems().add(item);
    }
}
