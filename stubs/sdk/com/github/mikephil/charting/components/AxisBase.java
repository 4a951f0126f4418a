// Stand-in for MPAndroidChart (not served): an axis; its minimum, maximum and label formatter are used, the other settings are not drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Keeps only the axis minimum, maximum and label formatter; unlike MPAndroidChart, grid lines,
 * granularity, label count and centred labels are ignored here.
 */
public abstract class AxisBase extends ComponentBase {

    private Float minimum;
    private Float maximum;
    private IAxisValueFormatter valueFormatter;

    public Float getMinimum() {
        return minimum;
    }

    public Float getMaximum() {
        return maximum;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float minimum) {
        this.minimum = minimum;
    }

    public void setAxisMaximum(float maximum) {
        this.maximum = maximum;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int labelCount, boolean force) {
    }

    public void setCenterAxisLabels(boolean centerAxisLabels) {
    }
}
