/*
 * Animates a WaveView with three property animators run together: a horizontal shift looping each
 * second, a water level rising once from 0 to half over 10 s, and an amplitude swinging up and
 * down endlessly. The set is built once in the constructor; start shows the wave and runs it, stop
 * ends it.
 */
package com.evdalor.app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveAnimator {

    private AnimatorSet animatorSet;

    private WaveView waveView;

    public WaveAnimator(WaveView waveView) {
        this.waveView = waveView;
        initAnimators();
    }

    //开始动画
    public void start() {
        this.waveView.setShowWave(true);
        if (this.animatorSet != null) {
            this.animatorSet.start();
        }
    }

    //初始化动画集
    private void initAnimators() {
        List<Animator> animators = new ArrayList<>();

        //波浪水平移位
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(this.waveView, "waveShiftRatio", 0.0f, 1.0f);
        // The property name maps to the view's setWaveShiftRatio(float); restarting at 0 each
        // second gives a continuous scroll.
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        //水位从0升到0.5
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(this.waveView, "waterLevelRatio", 0.0f, 0.5f);
        waterLevelAnim.setDuration(10000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        //设置波的振幅
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(this.waveView, "amplitudeRatio", 0.0001f, 0.08f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE runs each 5 s pass up and then down, so a full swing takes 10 s.
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(5000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animators.add(amplitudeAnim);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
    }

    public void stop(){
        if (this.animatorSet != null) {
            // end() moves the animators to their final values rather than freezing them; showWave
            // stays as start set it.
            this.animatorSet.end();
        }
    }
}
