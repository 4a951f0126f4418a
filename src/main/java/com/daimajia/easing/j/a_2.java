package com.daimajia.easing.j;

public class a_2 extends com.daimajia.easing.a_2 {
    @Override
    public Float a(float time, float begin, float change, float duration) {
        return -change * (float) Math.cos(time / duration * (Math.PI / 2)) + change + begin;
    }
}
