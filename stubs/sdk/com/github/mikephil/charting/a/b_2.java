// Stand-in for MPAndroidChart (not served): the easing options of the chart animations, under the scrambled names its callers use.
package com.github.mikephil.charting.a;

public class b_2 {

    public enum b_3 {
        Linear
    }
}
