/*
 * Turns an image Uri into a file-system path, or null when a query finds nothing. file: Uris give
 * their path directly. On KitKat and later, document Uris from the external storage, downloads and
 * media providers are mapped to a path or a MediaStore query. Anything else is queried for its
 * DATA column.
 */
package com.evdalor.app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 从相册、文档或拍照返回的Uri得到图片文件的路径
 */
public class UriPathResolver {

    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form type:rest. split[0] is the type and split[1] the rest,
            // used by the storage and media cases below.
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // 如 primary:DCIM/a.jpg
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                case "com.android.providers.downloads.documents":
                    if (docId.startsWith("raw:")) {
                        // A raw: id carries the path itself, so the first four characters are cut:
                        // raw:/sdcard/x.jpg gives /sdcard/x.jpg.
                        return docId.substring(4);
                    }
                    try {
                        // A numeric id is appended to the public downloads Uri and that row's DATA
                        // column is read. An id that is not a number falls back to querying the
                        // document Uri itself.
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return getDataColumn(context, uri, null, null);
                    }
                case "com.android.providers.media.documents":
                    // 如 image:123
                    Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // Images are the default. video and audio ids switch to their own MediaStore
                    // tables, and split[1] is matched against _id.
                    if ("video".equals(split[0])) {
                        mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    return getDataColumn(context, mediaUri, "_id=?", new String[]{split[1]});
            }
        }
        // Reached for content Uris, and for document Uris whose authority matches none of the
        // cases above.
        return getDataColumn(context, uri, null, null);
    }

    public static String resolve(Context context, Uri uri) {
        return getPath(context, uri);
    }

    /**
     * Reads the DATA column of the first row. It returns null when the resolver gives no cursor or
     * no rows. getColumnIndexOrThrow throws if the column is absent, and the finally block closes
     * the cursor on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
