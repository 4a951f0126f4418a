/*
 * Configures an MPAndroidChart BarChart to show three series side by side as grouped bars, one
 * group per x position. setupBarChart sets the chart style, marker, axes and legend. It fixes the
 * left axis range from the smallest and largest values across all three series, then calls
 * bindBarData to fill the chart before animating. bindBarData either swaps the entries of the
 * chart's existing data sets or builds new ones. It then picks bar and gap widths by how many
 * values there are and sets the x range so every group fits.
 */
package com.evdalor.app.util.chart;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.evdalor.app.R;
import com.evdalor.app.util.StringAxisFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 柱状图
 */
public class BarChartHelper {

    //自定义颜色
    public static final int[] DEFAULT_COLORS = {
            Color.rgb(181, 194, 202), Color.rgb(129, 216, 200),
            Color.rgb(241, 214, 145), Color.rgb(108, 176, 223),
            Color.rgb(195, 221, 155), Color.rgb(251, 215, 191),
            Color.rgb(237, 189, 189), Color.rgb(172, 217, 243)
    };

    public static final int[] BAR_COLORS = {
            Color.rgb(140, 210, 118), Color.rgb(159, 143, 186),
            Color.rgb(233, 197, 23)
    };

    public static final int[] PASTEL_COLORS = {
            Color.rgb(222, 239, 228), Color.rgb(246, 234, 208),
            Color.rgb(235, 228, 248)
    };

    /**
     * Every y list must be non-empty, because Collections.min and max throw on an empty list, and
     * at least as long as xValues, which bindBarData indexes by position; xNames gives one label
     * per group.
     */
    public static void setupBarChart(BarChart chart, List<String> xNames, List<Integer> xValues,
                                     List<Float> yValues1, List<Float> yValues2, List<Float> yValues3,
                                     String labelName1, String labelName2, String labelName3) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setExtraBottomOffset(10);
        chart.setExtraTopOffset(30);

        // 设置标签视图
        ChartMarkerView markView = new ChartMarkerView(chart.getContext(), R.layout.custom_marker_view2);
        chart.setMarker(markView);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//显示的位置：顶部？底部？都显示？仅上侧？仅底部？
        xAxis.setGranularity(1f);
        // Forcing the label count to the number of names, with centred labels, puts one name under
        // each group.
        xAxis.setLabelCount(xNames.size(), true);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new StringAxisFormatter(xNames));

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//左侧值显示的位置
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);

        Float yMin1 = Collections.min(yValues1);
        Float yMin2 = Collections.min(yValues2);
        Float yMin3 = Collections.min(yValues3);
        Float yMax1 = Collections.max(yValues1);
        Float yMax2 = Collections.max(yValues2);
        Float yMax3 = Collections.max(yValues3);
        // The smallest minimum and the largest maximum of the three series are taken so that all
        // bars fit on one shared axis.
        Float yMin = yMin1 < yMin2 ? yMin1 : yMin2;
        yMin = yMin < yMin3 ? yMin : yMin3;
        Float yMax = yMax1 > yMax2 ? yMax1 : yMax2;
        yMax = yMax > yMax3 ? yMax : yMax3;
        // The range is padded: values from 50 to 200 give an axis from 45 to 220.
        leftAxis.setAxisMinimum(new Double(yMin * 0.9).floatValue());//最小值下浮10%
        leftAxis.setAxisMaximum(new Double(yMax * 1.1).floatValue());//最大值上浮10%

        chart.getAxisRight().setEnabled(false);
        Legend l = chart.getLegend();

        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(12f);
        bindBarData(chart, xValues, yValues1, yValues2, yValues3, labelName1, labelName2, labelName3);
        chart.animateY(1500);
        chart.invalidate();
    }

    /**
     * 绑定数据
     */
    private static void bindBarData(BarChart chart, List<Integer> xValues, List<Float> yValues1,
                             List<Float> yValues2, List<Float> yValues3,
                             String labelName1, String labelName2, String labelName3) {
        // One entry is built per x position in each series, pairing xValues[i] with the i-th value
        // of each y list.
        ArrayList<BarEntry> yVals1 = new ArrayList<>();//第一组柱状数据
        ArrayList<BarEntry> yVals2 = new ArrayList<>();//第二组柱状数据
        ArrayList<BarEntry> yVals3 = new ArrayList<>();//第三组柱状数据
        int size = xValues.size();
        for (int i = 0; i < size; i++) {
            yVals1.add(new BarEntry(xValues.get(i), yValues1.get(i)));
            yVals2.add(new BarEntry(xValues.get(i), yValues2.get(i)));
            yVals3.add(new BarEntry(xValues.get(i), yValues3.get(i)));
        }
        BarDataSet set1;
        BarDataSet set2;
        BarDataSet set3;
        float groupSpace;
        float barSpace;
        float barWidth;
        // When the chart already holds data, its first three data sets are reused and only their
        // entries are swapped, so the chart must already carry at least three BarDataSets;
        // otherwise new sets are created with the given labels and colours.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);//第一组图表
            set2 = (BarDataSet) chart.getData().getDataSetByIndex(1);//第二组图表
            set3 = (BarDataSet) chart.getData().getDataSetByIndex(2);//第三组图表
            set1.setValues(yVals1);
            set2.setValues(yVals2);
            set3.setValues(yVals3);

            // Both notifications are needed: the first recalculates the data's min and max, and
            // the second makes the chart re-read them.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(yVals1, labelName1);//实例化结构数据
            set2 = new BarDataSet(yVals2, labelName2);
            set3 = new BarDataSet(yVals3, labelName3);

            set1.setColor(ContextCompat.getColor(chart.getContext(), R.color.bar1));
            set2.setColor(ContextCompat.getColor(chart.getContext(), R.color.bar2));
            set3.setColor(ContextCompat.getColor(chart.getContext(), R.color.bar3));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);//设置柱状图上标签文字大小
            // This width is replaced below once the spacing case is chosen.
            data.setBarWidth(0.3f);
            data.setValueFormatter(new IValueFormatter() {//设置柱状图上标签文字格式
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Bar value labels show at most two decimals, with trailing zeros dropped.
                    return NumberFormatUtil.formatDecimal(value, 2);
                }
            });
            chart.setData(data);
        }
        // The case is chosen by the length of the first y list: a single value gets wide gaps so
        // one group does not stretch across the axis, while more values get wider bars and narrow
        // gaps.
        if (yValues1.size() == 1) {
            barWidth = 0.3f; //每个条形的宽度
            groupSpace = 0.3f;
            barSpace = 0.3f;
        } else {
            barWidth = 0.4f; //每个条形的宽度
            groupSpace = 0.04f;
            barSpace = 0.03f;
        }
        chart.getBarData().setBarWidth(barWidth); //设置条形的宽度
        chart.getXAxis().setAxisMinimum(xValues.get(0)); //从x轴的哪个位置开始
        // The library computes group width as sets × (barWidth + barSpace) + groupSpace; with
        // three sets and several values that is 3 × (0.4 + 0.03) + 0.04 = 1.33, so four groups
        // starting at x = 0 end at 5.32, and a single group spans 3 × 0.6 + 0.3 = 2.1.
        chart.getXAxis().setAxisMaximum(chart.getBarData().getGroupWidth(groupSpace, barSpace) * xValues.size() + xValues.get(0));
        // groupBars repositions the bars starting from the first x value, and it must follow
        // setBarWidth because the group width depends on the bar width.
        chart.groupBars(xValues.get(0), groupSpace, barSpace);
    }
}
