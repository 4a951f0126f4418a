// Stand-in for MPAndroidChart (not served): an axis; b(float) and c(float) fix its minimum and maximum, a(IAxisValueFormatter) formats its labels, the other settings are not drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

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

    public void b(float minimum) {
        this.minimum = minimum;
    }

    public void c(float maximum) {
        this.maximum = maximum;
    }

    public void a(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void a(boolean drawGridLines) {
    }

    public void a(float granularity) {
    }

    public void a(int labelCount, boolean force) {
    }

    public void c(boolean centerAxisLabels) {
    }
}
