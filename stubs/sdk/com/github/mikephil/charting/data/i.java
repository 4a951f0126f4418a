// Stand-in for MPAndroidChart (not served): the line data, under the scrambled name its callers use.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.f.b.e;

import java.util.List;

public class i extends ChartData<e> {

    public i(List<e> dataSets) {
        super(dataSets);
    }
}
