// Stand-in for MPAndroidChart (not served): the easing options of the chart animations.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear
    }
}
