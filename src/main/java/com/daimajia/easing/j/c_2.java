package com.daimajia.easing.j;

public class c_2 extends com.daimajia.easing.a_2 {
    @Override
    public Float a(float time, float begin, float change, float duration) {
        return change * (float) Math.sin(time / duration * (Math.PI / 2)) + begin;
    }
}
