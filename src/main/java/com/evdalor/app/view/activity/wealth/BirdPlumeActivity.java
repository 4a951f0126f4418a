package com.evdalor.app.view.activity.wealth;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.evdalor.app.R;
import com.evdalor.app.presenter.CategoryRequest;
import com.evdalor.app.model.entity.BirdPlumeEnity;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.chart.BarChartHelper;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 羽毛
 */
public class BirdPlumeActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.barChart1)
    BarChart barChart1;
    @BindView(R.id.tv_day_money)
    TextView tvDayMoney;
    private CategoryRequest presenter;
    private List<Integer> xValues;
    private List<String> dates;
    private List<Float> type1Values;
    private List<Float> type2Values;
    private List<Float> type3Values;
    private Date date = new Date();
    private String selectedDate = "";
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private HashMap<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bird_plume;
    }

    @Override
    protected void initPresenter() {
        presenter = new CategoryRequest(this, this);
        selectedDate = dateFormat.format(date);
        showLoading();
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("date_str", selectedDate);
        presenter.getBirdPlume(params);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        xValues = new ArrayList<>();
        type1Values = new ArrayList<>();
        type2Values = new ArrayList<>();
        type3Values = new ArrayList<>();
        dates = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            xValues.add(i);
            dates.add(selectedDate);
            type1Values.add(0f);
            type2Values.add(0f);
            type3Values.add(0f);
        }
        BarChartHelper.setupBarChart(barChart1,
                dates,
                xValues,
                type1Values,
                type2Values,
                type3Values,
                "", "", "");
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (null != actionBar) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("");
        txtSetting.setText("");
        final Calendar calendar = Calendar.getInstance();
        txtSetting.setTextColor(getResources().getColor(R.color.appTextBlue));
        txtSetting.setOnClickListener(view -> new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                final Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                selectedDate = dateFormat.format(calendar.getTime());
                showLoading();
                params.put("date_str", selectedDate);
                presenter.getBirdPlume(params);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BirdPlumeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(int CODE, Message message) {
        super.onSuccess(CODE, message);
        hideLoading();
        if (CODE == 266) {
            BirdPlumeEnity obj = (BirdPlumeEnity) message.obj;
            if (obj.getCODE().equals("")) {
                tvDayMoney.setText(obj.getDATA().getMap().getSum_day() + "");
                xValues.clear();
                type1Values.clear();
                type2Values.clear();
                type3Values.clear();
                dates.clear();
                xValues.add(0);
                dates.add(selectedDate);
                boolean hasType1 = false;
                boolean hasType2 = false;
                boolean hasType3 = false;
                for (BirdPlumeEnity.DATABean.ListBean listBean : obj.getDATA().getList()) {
                    if (listBean.getData_type() == 1) {
                        type1Values.add(Float.parseFloat(listBean.getMoney()));
                        hasType1 = true;
                    } else if (listBean.getData_type() == 2) {
                        type2Values.add(Float.parseFloat(listBean.getMoney()));
                        hasType2 = true;
                    } else if (listBean.getData_type() == 3) {
                        type3Values.add(Float.parseFloat(listBean.getMoney()));
                        hasType3 = true;
                    }
                }
                if (!hasType1) {
                    type1Values.add(0f);
                }
                if (!hasType2) {
                    type2Values.add(0f);
                }
                if (!hasType3) {
                    type3Values.add(0f);
                }
                BarChartHelper.setupBarChart(barChart1,
                        dates,
                        xValues,
                        type1Values,
                        type2Values,
                        type3Values,
                        "", "", "");
            } else {
                ToastUtil2.show("");
            }
        }

    }

    @Override
    public void onFailure(int CODE, String message) {
        super.onFailure(CODE, message);
        ToastUtil2.show(message);
        hideLoading();
    }
}
