// Stand-in for MPAndroidChart (not served): a candle entry; a() is its high.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    public CandleEntry(float x, float high) {
        super(x, high);
    }

    public float a() {
        return b();
    }
}
