package com.daimajia.easing.j;

public class b_2 extends com.daimajia.easing.a_2 {
    @Override
    public Float a(float time, float begin, float change, float duration) {
        return -change / 2 * ((float) Math.cos(Math.PI * time / duration) - 1) + begin;
    }
}
