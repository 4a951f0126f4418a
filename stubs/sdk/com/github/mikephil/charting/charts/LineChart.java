// Stand-in for MPAndroidChart (not served): the line chart, which draws each data set as a line through its entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, Frame frame) {
        float density = getResources().getDisplayMetrics().density;
        for (Object set : getData().getDataSets()) {
            LineDataSet dataSet = (LineDataSet) set;
            List<Entry> values = dataSet.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int k = 0; k < values.size(); k++) {
                float x = frame.x(values.get(k).getX());
                float y = frame.y(values.get(k).getY());
                if (k == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            paint.setColor(dataSet.getColor());
            // Fill alpha is fixed at 60 here; the library uses the set's fill alpha, 85 by
            // default.
            if (dataSet.isFilled()) {
                Path fill = new Path(line);
                fill.lineTo(frame.x(values.get(values.size() - 1).getX()), frame.bottom);
                fill.lineTo(frame.x(values.get(0).getX()), frame.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(60);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            // Only the line is stroked; the library also draws circles and values at each entry by
            // default.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dataSet.getLineWidth() * density);
            canvas.drawPath(line, paint);
        }
    }
}
