/*
 * Runs Banner with three image paths, style 2 and a 4000 ms delay. Its loader only records each
 * path it is asked to display, and the test steps the main looper clock to check autoplay. After
 * start, the pager is on item 0 with "1/3". Each 4000 ms step advances one item, and the third
 * step wraps from item 2 back to 0 and "1/3".
 */
package com.youth.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void showsTheGivenPicturesInTurnAndStartsOverAfterTheLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        List<Object> loaded = new ArrayList<>();
        // With style 2, child 1 of the banner is the TextView holding the "n/total" counter read
        // below.
        banner.setBannerStyle(2);
        banner.setImages(Arrays.asList("one.png", "two.png", "three.png"))
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        loaded.add(path);
                    }
                })
                .setDelayTime(4000)
                .start();
        // idle runs only what is due now, without moving the clock, so the first checks see the
        // start state before any step.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        TextView number = (TextView) banner.getChildAt(1);

        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/3", number.getText().toString());
        assertEquals("one.png", loaded.get(0));

        // Advancing exactly one delay fires one autoplay step: item 0 to 1, and "1/3" to "2/3".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", number.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(2, pager.getCurrentItem());
        // From the last item, 2, the next step starts over at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/3", number.getText().toString());
    }
}
