/*
 * Starts FolderPhotoActivity against a content provider registered under the media store
 * authority, so the activity's image query returns two photos in two directories, and expects one
 * folder entry for each. The folder list fills asynchronously, so the test waits until the adapter
 * has items before counting them.
 */
package com.evdalor.app.view.activity;

import static com.evdalor.app.SignedInUser.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.evdalor.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FolderPhotoActivityTest {

    @Test
    public void theAppsOwnNscgFolderIsListedBesideTheCameraFolder() throws Exception {
        // The provider must be registered before the activity is built, so the activity's image
        // query goes to Photos.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        FolderPhotoActivity activity = Robolectric.buildActivity(FolderPhotoActivity.class).setup().get();

        RecyclerView folders = activity.findViewById(R.id.recyclerView);
        // Counting right away could see zero while the folders are still loading.
        idleUntil(() -> folders.getAdapter().getItemCount() > 0);
        // The camera photo and the NSCG photo lie in different directories, which gives two
        // folders.
        assertEquals(2, folders.getAdapter().getItemCount());
    }

    /** The phone's media store with one photo in the camera folder and one in the app's NSCG folder. */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query gets the same two rows, whatever the URI, projection, selection or sort
         * order, and only the id and file path columns are filled.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{1, "/storage/emulated/0/DCIM/Camera/IMG_0001.jpg"});
            cursor.addRow(new Object[]{2, "/storage/emulated/0/NSCG/IMG_0002.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
