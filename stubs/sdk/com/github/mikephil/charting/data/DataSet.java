// Stand-in for MPAndroidChart (not served): a labelled list of entries in one colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies each entry list it is given, so later changes to the caller's list are not seen.
 */
public abstract class DataSet<T extends Entry> {

    private List<T> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);

    public DataSet(List<T> values, String label) {
        this.values = new ArrayList<>(values);
        this.label = label;
    }

    public List<T> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setValues(List<T> values) {
        this.values = new ArrayList<>(values);
    }

    public void setColor(int color) {
        this.color = color;
    }
}
