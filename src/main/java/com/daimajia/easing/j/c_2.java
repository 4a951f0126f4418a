package com.daimajia.easing.j;

public class c_2 extends com.daimajia.easing.BaseEasingMethod {
    public c_2(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        return change * (float) Math.sin(time / duration * (Math.PI / 2)) + begin;
    }
}
