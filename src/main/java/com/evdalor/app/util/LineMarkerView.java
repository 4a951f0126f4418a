/*
 * A chart marker shown over a selected point. refreshContent writes the entry's y value into the
 * layout's text view before the base class lays it out. getOffset shifts the marker left by half
 * its width and up by its full height.
 */
package com.evdalor.app.util;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.evdalor.app.R;

/**
 * 折线图标签：显示选中点的值
 */
public class LineMarkerView extends MarkerView {

    private TextView tvContent;

    public LineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout passed in must contain a TextView with id tvContent, or later calls fail on a
        // null view.
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The float is shown as it is, so 3 appears as "3.0".
        tvContent.setText(String.valueOf(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // 居中显示在点的上方
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
