/*
 * Adds nothing to CountDownTimerButton: the duration, tick interval and text view pass straight to
 * its constructor.
 */
package com.evdalor.app.util;

import android.widget.TextView;

/**
 * 短信验证码倒计时
 */
public class SmsCountDownTimer extends CountDownTimerButton {

    public SmsCountDownTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval, button);
    }
}
