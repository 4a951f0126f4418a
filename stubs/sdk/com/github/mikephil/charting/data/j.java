// Stand-in for MPAndroidChart (not served): the line data set, under the scrambled names its callers use; f(float) is the line width and c(boolean) fills below the line, the other styles are not drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class j extends DataSet<Entry> implements com.github.mikephil.charting.f.b.e {

    private float lineWidth = 1f;
    private boolean filled;

    public j(List<Entry> values, String label) {
        super(values, label);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isFilled() {
        return filled;
    }

    public void f(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void c(boolean filled) {
        this.filled = filled;
    }

    public void g(int circleColor) {
    }

    public void e(float circleRadius) {
    }

    public void b(boolean drawCircleHole) {
    }

    public void a(float valueTextSize) {
    }

    public void c(float formLineWidth) {
    }

    public void b(float formSize) {
    }

    public void a(boolean highlightEnabled) {
    }

    public void a(int valueTextColor) {
    }
}
