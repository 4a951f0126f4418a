// Stand-in for MPAndroidChart (not served): a y axis; its other settings are not drawn.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }
}
