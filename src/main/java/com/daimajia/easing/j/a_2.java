package com.daimajia.easing.j;

public class a_2 extends com.daimajia.easing.BaseEasingMethod {
    public a_2(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        return -change * (float) Math.cos(time / duration * (Math.PI / 2)) + change + begin;
    }
}
