/*
 * Drives the SMS code countdown on a plain TextView through the main looper, and checks its text
 * and clickability at the start, near the end and after the end.
 */
package com.evdalor.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmsCountDownTimerTest {

    @Test
    public void theCodeButtonCountsDownUntappableAndCanBeTappedAgainWhenTheTimeIsUp() {
        TextView btnCode = new TextView(RuntimeEnvironment.getApplication());
        btnCode.setText("获取验证码");
        btnCode.setClickable(true);

        new SmsCountDownTimer(90000, 1000, btnCode).start();
        // Idling runs the first tick that start() posts, so the label already reads "90秒" and the
        // view is no longer clickable before any time passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90秒", btnCode.getText().toString());
        assertFalse(btnCode.isClickable());

        // After 85 of the 90 seconds, 5 seconds remain, and the count is shown with two digits as
        // "05秒".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(85));
        assertEquals("05秒", btnCode.getText().toString());
        assertFalse(btnCode.isClickable());

        // The last 5 seconds end the timer: the label becomes the retry text "重新获取" and the view
        // can be clicked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("重新获取", btnCode.getText().toString());
        assertTrue(btnCode.isClickable());
    }
}
