/*
 * Checks the profile screen in two cases. The first is a new user: the profile must show the
 * user's phone, id and name with an empty region and address. A photo picked from the gallery and
 * then cropped must become the avatar, uploaded and kept across sign-ins. The second is the
 * account with phone 13800000001, whose profile must show its region and address. MediaFiles
 * serves as the media store during the avatar flow, so the crop output can be written to a real
 * file. Storage is mounted and the content provider is registered before the screen starts.
 */
package com.evdalor.app.view.activity.me;

import static com.evdalor.app.PickedPhotos.photo;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Login;
import com.evdalor.backend.MeArea;
import com.zxy.tiny.Tiny;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPagerActivityTest {

    @Test
    public void theProfileShowsTheUserAndAPickedAndCroppedPhotoIsUploadedAsTheAvatar() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Tiny.getInstance().init(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers MediaFiles under the media store's authority, so the content Uris the screen
        // creates resolve to files the test can write.
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        Login login = SignedInUser.signUpAndIn("secret1");
        MyPagerActivity activity = Robolectric.buildActivity(MyPagerActivity.class).setup().get();

        assertEquals(login.getDATA().getPhone(), text(activity, R.id.tv_phone));
        assertEquals(String.valueOf(login.getDATA().getId()), text(activity, R.id.tv_myID));
        assertEquals(login.getDATA().getUsername(), text(activity, R.id.tv_nickname));
        // The region is province, city and district joined by single spaces. A user with none of
        // the three gets two spaces, while the other test gets "广东省 深圳市 南山区".
        assertEquals("  ", text(activity, R.id.tv_cityname));
        assertEquals("", text(activity, R.id.tv_addressMore));

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.layout_imghead).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The header click opens a choice dialog, and its photo option starts the gallery pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_photo).performClick();
        IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());

        // the gallery answers with a photo on the phone's storage; the system's crop screen writes its output where it is asked to
        File picked = photo(new File(Environment.getExternalStorageDirectory(), "DCIM/IMG_0001.jpg"), Color.LTGRAY);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The screen asks the crop to write to this Uri. MediaFiles maps it back to a file path,
        // where the test writes a dark image.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(new File(MediaFiles.path(output)), Color.DKGRAY);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // The avatar is filled in once the upload ends, so the test waits for a non-empty value.
        SignedInUser.idleUntil(() -> !Login.getInstance().getDATA().getAvatars().isEmpty());
        String avatar = Login.getInstance().getDATA().getAvatars();
        Login again = SignedInUser.signIn(login.getDATA().getPhone(), "secret1").success(300, Login.class);
        assertEquals(avatar, again.getDATA().getAvatars());
        // the cropped photo, compressed, not the one picked
        byte[] uploaded = StandInBackend.use().area(MeArea.class).image(avatar);
        Bitmap bitmap = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // Reads the red channel of the centre pixel, allowing 8 for compression. A dark value
        // proves that the cropped image was uploaded, not the light picked one.
        assertEquals(Color.red(Color.DKGRAY), Color.red(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)), 8);
        // Runs any work still posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theProfileShowsTheRegionAndAddressOfAUserWhoHasThem() throws Exception {
        StandInBackend.use();
        // This existing account has a region and an address on record.
        Login.setInstance(SignedInUser.signIn("13800000001", "123456").success(300, Login.class));
        MyPagerActivity activity = Robolectric.buildActivity(MyPagerActivity.class).setup().get();

        assertEquals("广东省 深圳市 南山区", text(activity, R.id.tv_cityname));
        assertEquals("科技园南路1号", text(activity, R.id.tv_addressMore));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The phone's media store, as far as the profile screen uses it: it keeps the file path of each entry inserted. */
    public static class MediaFiles extends ContentProvider {
        private static final List<String> paths = new ArrayList<>();

        static String path(Uri uri) {
            return paths.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
        }

        @Override
        public boolean onCreate() {
            paths.clear();
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
            // The new id is the list size after adding, so it is the 1-based position of the path
            // just stored.
            return Uri.withAppendedPath(uri, String.valueOf(paths.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Answers any query with one row: the DATA column holding the path of the Uri's id.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path(uri)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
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
