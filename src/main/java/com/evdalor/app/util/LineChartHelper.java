package com.evdalor.app.util;

import android.graphics.Color;

import com.github.mikephil.charting.a.b_2;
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
        chart.setScaleEnabled(false);

        // 设置图表背景颜色
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        //设置chart表格区域是否要绘制边框线
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        chart.getXAxis().a(false);
        chart.getAxisLeft().a(true);
        chart.getAxisRight().e(false);
        //不给折线图表添加默认描述
        chart.setDescription(null);

        chart.b(1000, b_2.b_3.Linear);
        chart.a(1000, b_2.b_3.Linear);

        // add a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        LineMarkerView mv = new LineMarkerView(MyApplication.getAppContext(), R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        Legend l = chart.getLegend();
        l.a(false);
        l.e(false);
        //设置x轴位置底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.b(0f);
        xAxis.a(1f);

        leftAxis.b(0f);

        rightAxis.b(0f);
    }

    /**
     * 设置图表样式
     * @param set 折线数据集
     * @param color 标线颜色
     * @param hasFill 是否填充下方
     */
    private void applyStyle(com.github.mikephil.charting.data.j set, int color, boolean hasFill) {
        set.c(color);
        set.g(color);
        set.f(1f);
        set.e(3f);
        set.b(false);
        set.a(9f);
        set.c(hasFill);
        set.c(1f);
        set.b(15f);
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
            values.add(new Entry(i, data.get(i)));
        }

        //创建折线数据set
        com.github.mikephil.charting.data.j set1 = new com.github.mikephil.charting.data.j(values, "");
        //应用样式
        applyStyle(set1, R.color.colorAccent, true);

        StringAxisFormatter axisFormatter = new StringAxisFormatter(tips);
        xAxis.a(axisFormatter);

        set1.c(Color.RED);
        set1.a(true);
        set1.c(false);
        set1.g(Color.RED);
        set1.a(Color.GRAY);
        set1.a(9f);
        set1.c(1f);
        set1.b(15f);

        // create a data object with the data sets
        ArrayList<com.github.mikephil.charting.f.b.e> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // 创建数据对象
        com.github.mikephil.charting.data.i lineData = new com.github.mikephil.charting.data.i(dataSets);

        // set data
        chart.setData(lineData);
    }
}
