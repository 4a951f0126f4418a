/*
 * Popup shown over a highlighted chart value. refreshContent writes the value, formatted to at
 * most two decimals, into an ArrowTextView from the inflated layout. getOffset places the popup
 * centred above the touched point.
 */
package com.evdalor.app.util.chart;

import android.annotation.SuppressLint;
import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.evdalor.app.R;

public class ChartMarkerView extends MarkerView {

    private ArrowTextView contentView;
    private MPPointF offset;

    @SuppressLint("WrongViewCast")
    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout passed in must contain an ArrowTextView with id tvContent, or this cast
        // throws.
        contentView = (ArrowTextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high value; every other entry shows its y value.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;
            contentView.setText(NumberFormatUtil.formatDecimal(ce.getHigh(), 2));
        } else {

            contentView.setText(NumberFormatUtil.formatDecimal(e.getY(), 2));
        }

        // The superclass call measures and lays out the view again so its size follows the new
        // text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The offset is computed once on first use and cached, so it keeps the size measured then;
        // for a 120×60 popup it is (-60, -60), which puts the bottom centre, the arrow tip, on the
        // point.
        if (offset == null) {
            // center the marker horizontally, above the entry
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }
}
