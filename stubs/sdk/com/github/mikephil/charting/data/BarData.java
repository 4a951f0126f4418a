// Stand-in for MPAndroidChart (not served): the bar data; a(float) sets the bar width, a(groupSpace, barSpace) gives the width of a group of bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void a(float barWidth) {
        this.barWidth = barWidth;
    }

    public float a(float groupSpace, float barSpace) {
        return d() * (barWidth + barSpace) + groupSpace;
    }
}
