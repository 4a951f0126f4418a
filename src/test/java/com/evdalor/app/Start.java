/*
 * Walks the app from its launcher activity into the main screen under Robolectric, printing each
 * screen's visible texts and saving a screenshot of it. main runs the nested Launch class as a
 * single JUnit test and turns its outcome into the exit status. Launch.start first points the app
 * at the local backend through StandInBackend.use. It then opens the launcher intent, moves the
 * guide's ViewPager to its last page, clicks the start button and opens the activity that click
 * started. Every step is followed by settle, so main-looper work, backend answers included, lands
 * before show draws the window.
 */
package com.evdalor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its users run it here, under Robolectric: the backend stand-in on 127.0.0.1, the manifest's
 * launcher activity, and on the guide its start button into the main screen. For each screen it prints the texts
 * shown and writes a screenshot to target/start-N-Activity.png. Run from the project root:
 * mvn -q test-compile exec:java -Dexec.mainClass=com.evdalor.app.Start -Dexec.classpathScope=test
 */
public class Start {

    public static void main(String[] args) {
        // Robolectric reads this property when it builds its sandbox, so it has to be set before
        // JUnitCore runs Launch.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Running Launch through JUnitCore keeps RobolectricTestRunner in charge, so the Android
        // environment is set up as in a normal test run.
        Result result = new JUnitCore().run(Launch.class);
        // JUnitCore.run only collects failures in the Result, so their traces are printed by hand.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Status 0 only when the one test passed, 1 otherwise; System.exit also ends the JVM when
        // non-daemon threads are still alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes decor.draw render real pixels. The qualifiers fix a 360 by 640 dp
     * screen at xhdpi, a factor of 2, so the window is 720 by 1280 pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {

        /**
         * Counts the screenshots written in this run; show pre-increments it, so the first file is
         * start-1-<Activity>.png.
         */
        private int screens;

        @Test
        public void start() throws Exception {
            // use() has to run before any activity is built, because it sets the API base property
            // and clears ApiClient2's cached service, which requests read.
            String base = StandInBackend.use().url();
            System.out.println("Backend stand-in at " + base);
            Context context = RuntimeEnvironment.getApplication();
            // The launcher intent names the manifest's launcher activity by component, which open
            // needs in order to find the class.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = open(launch);

            // the guide: its last page shows the start button, which leads on to the main screen
            ViewPager pages = activity.findViewById(R.id.guide_vp);
            // The index is count - 1, so a three-page guide moves to index 2; settle then lets the
            // page change finish before the screenshot.
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            settle();
            show(activity);
            TextView startButton = activity.findViewById(R.id.guide_ib_start);
            System.out.println("Pressing \"" + startButton.getText() + "\"");
            // performClick runs the listener at once, but the activity it starts is only recorded
            // by Robolectric's shadow and not launched, hence the explicit open below.
            startButton.performClick();
            settle();
            // getNextStartedActivity returns the recorded intent and removes it; if the click
            // started nothing, open fails on the null intent.
            open(shadowOf(activity).getNextStartedActivity());
        }

        private Activity open(Intent intent) throws Exception {
            // The intent must name an explicit component; asSubclass throws ClassCastException if
            // the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so the decor
            // view is attached and laid out before it is drawn.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            show(activity);
            return activity;
        }

        /** Runs the main looper for a while, so that the backend's answers reach the screen. */
        private static void settle() throws InterruptedException {
            // A fixed two-second window, not a condition: about a hundred rounds of idling, so
            // answers posted from other threads during the wait still get delivered.
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }

        private void show(Activity activity) throws Exception {
            View decor = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName() + " ==");
            printTexts(decor);
            // The bitmap takes the laid-out decor's size; createBitmap throws if either side is
            // zero, so show only works on an activity that has been set up.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory, which is why the tool runs from the
            // project root; FileOutputStream fails if target does not exist.
            File file = new File("target", "start-" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        }

        private static void printTexts(View view) {
            // isShown is false when the view or any ancestor is not visible or it is not attached,
            // so whole hidden branches are skipped.
            if (!view.isShown()) {
                return;
            }
            // Empty texts are skipped; Button extends TextView, so button labels print too.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            // Depth-first in child order, which sets the order of the printed texts.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
