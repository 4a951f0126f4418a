/*
 * Wraps an MPAndroidChart LineChart to draw one series of floats against string x-axis labels. The
 * constructor caches the chart's three axes. setChartData then applies the base chart settings,
 * turns the list into entries indexed 0 to n-1, styles a single data set and hands it to the
 * chart. Because setupChart runs on every setChartData call, each call restarts both animations
 * and attaches a new marker view.
 */
package com.evdalor.app.util;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class LineChartHelper {
    /**
     * 图表视图
     */
    private LineChart chart;
    /**
     * 左轴
     */
    private com.github.mikephil.charting.components.YAxis leftAxis;
    /**
     * 右轴
     */
    private com.github.mikephil.charting.components.YAxis rightAxis;
    /**
     * x轴
     */
    private XAxis xAxis;

    /**
     * 构造函数
     * @param chart
     */
    public LineChartHelper(LineChart chart) {
        // The axes fetched here belong to this chart, so the settings made later through leftAxis,
        // rightAxis and xAxis all act on it.
        this.chart = chart;

        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        xAxis = chart.getXAxis();
    }

    /**
     * 设置图表基础属性
     */
    private void setupChart() {
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // Dragging stays on while pinch and double-tap scaling are turned off, so the user can pan
        // but not zoom.
        chart.setScaleEnabled(false);

        // 设置图表背景颜色
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        //设置chart表格区域是否要绘制边框线
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisRight().setEnabled(false);
        //不给折线图表添加默认描述
        chart.setDescription(null);

        chart.animateX(1000, Easing.EasingOption.Linear);
        chart.animateY(1000, Easing.EasingOption.Linear);

        // add a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        LineMarkerView mv = new LineMarkerView(MyApplication.getAppContext(), R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        // The marker shows when a point is highlighted, which needs touch and highlighting enabled
        // as set here and in setChartData.
        chart.setMarker(mv); // Set the marker to the chart

        Legend l = chart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        //设置x轴位置底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X values are list indices starting at 0 (see setChartData), so the axis starts at 0, and
        // a granularity of 1 keeps labels on whole indices.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);

        // The Y axis starts at 0 whatever the data, so negative values fall below the visible
        // range.
        leftAxis.setAxisMinimum(0f);

        rightAxis.setAxisMinimum(0f);
    }

    /**
     * 设置图表样式
     * @param set 折线数据集
     * @param color 标线颜色
     * @param hasFill 是否填充下方
     */
    private void applyStyle(com.github.mikephil.charting.data.LineDataSet set, int color, boolean hasFill) {
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(1f);
        set.setCircleRadius(3f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(9f);
        set.setDrawFilled(hasFill);
        set.setFormLineWidth(1f);
        set.setFormSize(15f);
    }

    /**
     * 设置图表数据
     * @param data 数据内容
     * @param tips x轴提示数据
     */
    public void setChartData(List<Float> data, List<String> tips) {
        setupChart();
        //构建数据集合
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Each entry's x is its list index. For example, data [3, 5] gives points (0, 3) and
            // (1, 5), and the tips list is handed to StringAxisFormatter for these same index
            // positions.
            values.add(new Entry(i, data.get(i)));
        }

        //创建折线数据set
        com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(values, "");
        //应用样式
        applyStyle(set1, R.color.colorAccent, true);

        StringAxisFormatter axisFormatter = new StringAxisFormatter(tips);
        xAxis.setValueFormatter(axisFormatter);

        set1.setColor(Color.RED);
        set1.setHighlightEnabled(true);
        set1.setDrawFilled(false);
        set1.setCircleColor(Color.RED);
        set1.setValueTextColor(Color.GRAY);
        set1.setValueTextSize(9f);
        set1.setFormLineWidth(1f);
        set1.setFormSize(15f);

        // create a data object with the data sets
        ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
        // Only one data set is added, so the chart always shows a single line.
        dataSets.add(set1); // add the datasets

        // 创建数据对象
        com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(dataSets);

        // set data
        chart.setData(lineData);
    }
}
