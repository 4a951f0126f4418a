package com.daimajia.easing.j;

public class b_2 extends com.daimajia.easing.BaseEasingMethod {
    public b_2(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        return -change / 2 * ((float) Math.cos(Math.PI * time / duration) - 1) + begin;
    }
}
