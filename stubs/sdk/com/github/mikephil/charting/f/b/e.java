// Stand-in for MPAndroidChart (not served): a line data set, under the scrambled name its callers use.
package com.github.mikephil.charting.f.b;

public interface e {
}
