/*
 * Drives AppUpdater against the backend's AppArea, whose version field sets what the version check
 * answers. The first test compares the toast for a matching version with the dialog for a newer
 * one. The second accepts the dialog and follows the download until an install intent is started.
 * Replies and the download's hand-over land on the main looper, which Robolectric keeps paused, so
 * await idles it until a condition holds and fails after 10 seconds.
 */
package com.evdalor.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.StandInBackend;
import com.evdalor.backend.AppArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

    @Test
    public void theVersionCheckTellsANewerVersionFromTheSameOne() throws Exception {
        // The area is shared by every test in the JVM, so each test sets version before it creates
        // an AppUpdater.
        AppArea app = StandInBackend.use().area(AppArea.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // With 1.0 the check answers with the up-to-date toast and no dialog.
        app.version = "1.0";
        new AppUpdater(activity, true);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
        // Checked right after the toast, so the first check showed no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        app.version = "1.1";
        new AppUpdater(activity, true);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog);
        // The dialog text carries the version offered, 1.1.
        assertEquals("发现新版本:1.1", ((MaterialDialog) dialog).getContentView().getText().toString());
    }

    @Test
    public void updatingDownloadsTheOfferedPackage() throws Exception {
        AppArea app = StandInBackend.use().area(AppArea.class);
        // Set before the updater runs, since the downloaded package is read back from under
        // Environment.getExternalStorageDirectory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        app.version = "1.2";
        new AppUpdater(activity, false);
        await(() -> ShadowDialog.getLatestDialog() != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // the download runs on its own thread and hands the file on to the installer when it is done
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // This takes the intent that peek saw above; its MIME type is that of an Android package
        // archive.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "dbx/Sample.apk");
        // The file has to hold exactly what the backend serves for 1.2, which shows the download
        // was written to dbx/Sample.apk and complete before the install intent went out.
        assertEquals("stand-in package of version 1.2", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    private interface Condition {
        boolean met();
    }

    /**
     * Returns once the condition holds; until then it idles the main looper every 10 ms and fails
     * the test after 10 seconds.
     */
    private static void await(Condition condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.met()) {
            assertTrue("nothing shown within 10 s", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
