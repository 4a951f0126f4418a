// Stand-in for MPAndroidChart (not served): the line data set; the line width and the fill below the line are drawn, the other styles are not.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements com.github.mikephil.charting.interfaces.datasets.ILineDataSet {

    private float lineWidth = 1f;
    private boolean filled;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isFilled() {
        return filled;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setDrawFilled(boolean filled) {
        this.filled = filled;
    }

    public void setCircleColor(int circleColor) {
    }

    public void setCircleRadius(float circleRadius) {
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
    }

    public void setValueTextSize(float valueTextSize) {
    }

    public void setFormLineWidth(float formLineWidth) {
    }

    public void setFormSize(float formSize) {
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
    }

    public void setValueTextColor(int valueTextColor) {
    }
}
