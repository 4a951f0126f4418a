/*
 * Checks Tiny's compression as the app uses it: one ID-card photo with fixed size and quality, a
 * batch of order photos with default options, and a file that is not an image. Each test writes
 * its input into the app's files directory, starts the compression and waits in waitForTheAnswer
 * until the callback sets answered. The callback stores its results in fields that are read only
 * after that wait. Native graphics mode makes createBitmap, compress and decoding work on real
 * pixels.
 */
package com.evdalor.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.evdalor.app.application.MyApplication;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickedPhotoCompressTest {

    /**
     * JUnit makes a new instance for each test, so these fields start empty every time.
     */
    private MyApplication app;
    /**
     * Set by each callback; waitForTheAnswer loops until it is true or its time runs out.
     */
    private boolean answered;
    private boolean success;
    private String outfile;
    private String[] outfiles;
    /**
     * Stored only by the single and batch callbacks; it serves as the message when the success
     * check fails.
     */
    private Throwable error;

    @Before
    public void setUp() {
        // The cast is needed because getItems is declared on MyApplication.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // as the Application does at start
        Tiny.getInstance().init(app);
    }

    @Test
    public void aPickedPhotoIsCompressedIntoASmallerReadableJpegAsTheIdCardScreenAsks() throws Exception {
        File photo = writePhoto("IMG_0001.jpg", 3000, 2000);
        PhotoItem item = new PhotoItem();
        item.setPath(photo.getAbsolutePath());
        app.getItems().add(item);

        // as BankOpenningActivity compresses the photo picked for an ID card
        String filePath = app.getItems().get(0).getPath();
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Size 180 and quality 60; the 3000 by 2000 photo is expected back at 750 by 500, a
        // quarter of each side, still 3:2.
        options.size = (90 * 2);
        options.quality = 60;
        // The callback gets the success flag, the output path and any throwable; it may run later
        // on the main looper, so nothing is read before the wait.
        Tiny.getInstance().source(filePath).asFile().withOptions(options).compress((isSuccess, outfile, t) -> {
            answered = true;
            success = isSuccess;
            this.outfile = outfile;
            error = t;
        });
        waitForTheAnswer();

        assertTrue(String.valueOf(error), success);
        File compressed = new File(outfile);
        // The output has to lie under the app's cache directory.
        assertTrue(compressed.getAbsolutePath().startsWith(app.getCacheDir().getAbsolutePath()));
        // The output must be smaller in bytes than the full-quality input.
        assertTrue(compressed.length() < photo.length());
        Bitmap bitmap = decode(outfile);
        assertNotNull(bitmap);
        assertEquals(750, bitmap.getWidth());
        assertEquals(500, bitmap.getHeight());
    }

    @Test
    public void theOrderPhotosAreCompressedAsABatchInTheirOrder() throws Exception {
        File first = writePhoto("IMG_0002.jpg", 1600, 1200);
        File second = writePhoto("IMG_0003.jpg", 800, 1000);
        String[] paths = {first.getAbsolutePath(), second.getAbsolutePath()};

        // as MailNewOrderActivity compresses the goods photos before uploading them
        Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
        // Default batch options; outfiles are expected in the order of paths.
        Tiny.getInstance().source(paths).batchAsFile().withOptions(options).batchCompress((isSuccess, outfiles, t) -> {
            answered = true;
            success = isSuccess;
            this.outfiles = outfiles;
            error = t;
        });
        waitForTheAnswer();

        assertTrue(String.valueOf(error), success);
        assertEquals(2, outfiles.length);
        assertTrue(new File(outfiles[0]).length() < first.length());
        assertTrue(new File(outfiles[1]).length() < second.length());
        Bitmap one = decode(outfiles[0]);
        Bitmap two = decode(outfiles[1]);
        // The 1600-wide photo must come back 800 wide, while the 800 by 1000 one keeps its size.
        assertEquals(800, one.getWidth());
        assertEquals(800, two.getWidth());
        assertEquals(1000, two.getHeight());
    }

    @Test
    public void aFileThatIsNoImageIsAnsweredAsAFailure() throws Exception {
        // It is named .jpg but holds plain text, so only decoding shows it is no image.
        File notAPhoto = new File(app.getFilesDir(), "notes.jpg");
        try (FileOutputStream out = new FileOutputStream(notAPhoto)) {
            out.write("not an image".getBytes("UTF-8"));
        }

        // This callback records only answered and success.
        Tiny.getInstance().source(notAPhoto.getAbsolutePath()).asFile().withOptions(new Tiny.FileCompressOptions()).compress((isSuccess, outfile, t) -> {
            answered = true;
            success = isSuccess;
        });
        waitForTheAnswer();

        // Checked here because waitForTheAnswer can also return on timeout, with answered still
        // false, and a false success alone would then pass.
        assertTrue(answered);
        assertTrue(!success);
    }

    // a photo as a camera writes it: smooth colours with sensor noise, at full JPEG quality
    private File writePhoto(String name, int width, int height) throws Exception {
        // The fixed seed 7 makes every run write the same pixels, so the byte sizes compared in
        // the tests stay the same from run to run.
        Random random = new Random(7);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int noise = random.nextInt(24);
                // Each channel is a gradient plus noise of 0 to 23; at x = width / 2, for example,
                // red is 100 plus the noise.
                int r = (x * 200 / width + noise) & 0xff;
                int g = (y * 200 / height + noise) & 0xff;
                int b = ((x + y) * 120 / (width + height) + noise) & 0xff;
                // Packs opaque ARGB: alpha 0xff in the top byte, then red, green and blue.
                pixels[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 makes the input files large, so the compressed output can be expected to
            // be smaller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    private Bitmap decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    // the compression runs on its own thread and answers on the main one
    private void waitForTheAnswer() throws InterruptedException {
        // After 20 seconds it gives up without failing; the tests then check the outcome
        // themselves.
        long end = System.currentTimeMillis() + 20000;
        while (!answered && System.currentTimeMillis() < end) {
            // Sleeping before each idle gives the compression thread time to post its answer to
            // the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
