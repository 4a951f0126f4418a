// Stand-in for MPAndroidChart (not served): the data sets of a chart; d() counts them, a(int) gives one, b() tells that they changed, b(float) sets the value text size.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<S> {

    private final List<S> dataSets;
    private IValueFormatter valueFormatter;

    public ChartData(List<S> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public int d() {
        return dataSets.size();
    }

    public S a(int index) {
        return dataSets.get(index);
    }

    public void b() {
    }

    public void b(float valueTextSize) {
    }

    public void setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
