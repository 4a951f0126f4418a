/*
 * Maps a numeric axis value to the label at that index in the list.
 */
package com.evdalor.app.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * 坐标轴文字：第几个值显示第几个文字
 */
public class StringAxisFormatter implements IAxisValueFormatter {

    private List<String> strings;

    public StringAxisFormatter(List<String> strings) {
        this.strings = strings;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.7 shows label 2 and -0.5 shows label 0. Indexes
        // outside the list show an empty label.
        int index = (int) value;
        if (index < 0 || index >= strings.size()) {
            return "";
        }
        return strings.get(index);
    }
}
