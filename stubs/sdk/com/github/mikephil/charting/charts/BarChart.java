// Stand-in for MPAndroidChart (not served): the bar chart, which draws the entries of its data sets as bars side by side; groupBars(fromX, groupSpace, barSpace) groups them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    private float fromX;
    private float groupSpace;
    private float barSpace;
    private boolean grouped;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return getData();
    }

    /**
     * Stores the spacing for drawing only, while the library rewrites each entry's x and throws on
     * fewer than two data sets; here entries keep their x.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        this.fromX = fromX;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
        grouped = true;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, Frame frame) {
        BarData data = getData();
        float barWidth = data.getBarWidth();
        float groupWidth = data.getGroupWidth(groupSpace, barSpace);
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet dataSet = (BarDataSet) data.getDataSetByIndex(s);
            paint.setColor(dataSet.getColor());
            for (int k = 0; k < dataSet.getValues().size(); k++) {
                BarEntry entry = dataSet.getValues().get(k);
                float start = grouped
                        ? fromX + k * groupWidth + groupSpace / 2 + s * (barWidth + barSpace) + barSpace / 2
                        : entry.getX() - barWidth / 2;
                float zero = Math.max(frame.minY, 0);
                canvas.drawRect(frame.x(start), Math.min(frame.y(entry.getY()), frame.y(zero)),
                        frame.x(start + barWidth), Math.max(frame.y(entry.getY()), frame.y(zero)), paint);
                if (data.getValueFormatter() != null) {
                    canvas.drawText(data.getValueFormatter().getFormattedValue(entry.getY(), entry, s, null),
                            frame.x(start), frame.y(entry.getY()) - paint.getTextSize() * 0.3f, paint);
                }
            }
        }
    }
}
