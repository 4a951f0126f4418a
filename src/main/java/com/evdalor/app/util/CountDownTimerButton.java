/*
 * Drives a TextView through a countdown. Each tick disables clicking and shows the whole seconds
 * left, padded to two digits. On finish the view gets a retry label and becomes clickable again.
 * The caller passes the total time and the tick interval, then calls start.
 */
package com.evdalor.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时，倒计时中不可点击，结束后可重新获取
 */
public class CountDownTimerButton extends CountDownTimer {
    private TextView button;

    public CountDownTimerButton(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division truncates, so 9999 ms shows "09秒".
        long l = millisUntilFinished / 1000;
        if (l < 10) {
            button.setText("0" + l + "秒");
        } else {
            button.setText(l + "秒");
        }
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setClickable(true);
    }
}
