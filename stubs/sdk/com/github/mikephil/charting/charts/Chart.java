// Stand-in for MPAndroidChart (not served): a chart view that draws the entries of its data (lines or bars, by subclass) between its axes, without touch, zoom or animation; animateY and animateX draw at once, notifyDataSetChanged redraws after a data change.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class Chart<T extends ChartData<?>> extends View {

    private T data;
    /**
     * Stored but never drawn here; the library draws the description text in a corner.
     */
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Never read here, so no right axis is drawn; the library draws both y axes by default.
     */
    private final YAxis axisRight = new YAxis();
    private float extraTopOffset;
    private float extraBottomOffset;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Ignored here; the library shows the marker on a highlighted entry.
     */
    public void setMarker(MarkerView marker) {
    }

    /**
     * Stored in pixels here, while the library converts the offset from dp.
     */
    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Ignored here; the library draws a grid background or border when these are set.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    /** Animates the y values in that many milliseconds: this stand-in draws them at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    /** Animates the x values: this stand-in draws them at once. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(legend.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(Color.GRAY);
            canvas.drawText("No chart data available.", getPaddingLeft(), getHeight() / 2f, paint);
            return;
        }
        float top = getPaddingTop() + extraTopOffset + (legend.isEnabled() ? paint.getTextSize() * 1.5f : 0);
        float bottom = getHeight() - getPaddingBottom() - extraBottomOffset - paint.getTextSize() * 1.5f;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (Object set : data.getDataSets()) {
            for (Entry entry : ((DataSet<?>) set).getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (xAxis.getMinimum() != null) minX = xAxis.getMinimum();
        if (xAxis.getMaximum() != null) maxX = xAxis.getMaximum();
        if (axisLeft.getMinimum() != null) minY = axisLeft.getMinimum();
        if (axisLeft.getMaximum() != null) maxY = axisLeft.getMaximum();
        Frame frame = new Frame(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom,
                minX, maxX == minX ? minX + 1 : maxX, minY, maxY == minY ? minY + 1 : maxY);
        // Only the bottom baseline is drawn: no grid lines or y-axis labels, which the library
        // draws by default.
        paint.setColor(Color.GRAY);
        canvas.drawLine(frame.left, frame.bottom, frame.right, frame.bottom, paint);
        drawData(canvas, frame);
        paint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled() && xAxis.getValueFormatter() != null) {
            paint.setColor(Color.DKGRAY);
            for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
                String label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
                canvas.drawText(label, frame.x(x), bottom + paint.getTextSize() * 1.2f, paint);
            }
        }
        if (legend.isEnabled()) {
            float x = getPaddingLeft();
            for (Object set : data.getDataSets()) {
                DataSet<?> dataSet = (DataSet<?>) set;
                paint.setColor(dataSet.getColor());
                canvas.drawText(dataSet.getLabel(), x, top - paint.getTextSize() * 0.5f, paint);
                x += paint.measureText(dataSet.getLabel()) + paint.getTextSize();
            }
        }
    }

    /** Draws the data sets in the frame. */
    protected abstract void drawData(Canvas canvas, Frame frame);

    /** The drawing area and the value ranges it shows. */
    protected static class Frame {
        final float left, top, right, bottom, minX, maxX, minY, maxY;

        Frame(float left, float top, float right, float bottom, float minX, float maxX, float minY, float maxY) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.minX = minX;
            this.maxX = maxX;
            this.minY = minY;
            this.maxY = maxY;
        }

        float x(float value) {
            return left + (value - minX) / (maxX - minX) * (right - left);
        }

        float y(float value) {
            return bottom - (value - minY) / (maxY - minY) * (bottom - top);
        }
    }
}
