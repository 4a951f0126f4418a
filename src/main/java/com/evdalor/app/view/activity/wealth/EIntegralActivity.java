/*
 * Shows the user's E-integral holdings and a price history chart from one StockRequest.queryIntegral
 * call, made in initData with the login token and date bounds. The reply comes back to
 * onMessageReceived under code 315. There the price and the available and frozen amounts become
 * six figures fixed at six decimals, and the dated amounts feed LineChartHelper. showLoading opens
 * a blocking progress dialog, and dismissLoading closes it on success or in showError. The buttons
 * open the integral detail screen, or post a "barMall" event and close this screen.
 */
package com.evdalor.app.view.activity.wealth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.robinhood.ticker.TickerView;
import com.evdalor.app.R;
import com.evdalor.app.presenter.StockRequest;
import com.evdalor.app.model.entity.EIntegral;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.util.LineChartHelper;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.DateUtil;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EIntegralActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.txtDetail)
    TextView txtDetail;
    @BindView(R.id.tvBalance)
    TickerView tvBalance;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_all_e)
    TextView tvAllE;
    @BindView(R.id.tv_no_use)
    TextView tvNoUse;
    @BindView(R.id.tv_can_use)
    TextView tvCanUse;
    @BindView(R.id.tvShop)
    TextView tvShop;
    @BindView(R.id.line_chart)
    LineChart lineChart;

    private StockRequest presenter;
    private MaterialDialog.Builder dialogBuilder3;
    private MaterialDialog progressDialog;

    HashMap<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_e_integral;
    }

    @Override
    protected void initData() {
        params.put("token", Login.getInstance().getDATA().getToken());
        params.put("start_date", "");
        params.put("end_date", "");
        presenter = new StockRequest(this, this);
        presenter.queryIntegral(params);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoading();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                ab.setHomeAsUpIndicator(R.mipmap.left_back_icon);
            }
        }
        txtDetail.setOnClickListener(v -> IntegralDetailActivity.start(this));
        tvShop.setOnClickListener(v -> {
            // The plain string "barMall" reaches any subscriber registered for String events on
            // the default bus; finish then closes this screen.
            EventBus.getDefault().post("barMall");
            finish();
        });

    }

    @Override
    public void onMessageReceived(int what, Message obj) {
        super.onMessageReceived(what, obj);
        if (what == 315) {
            EIntegral eIntegral = (EIntegral) obj.obj;
            double integral_price = eIntegral.getDATA().getUser_data().getIntegral_price();
            double e_integral = eIntegral.getDATA().getUser_data().getE_integral();
            double e_integralfreeze = eIntegral.getDATA().getUser_data().getE_integralfreeze();
            // The BigDecimal is built from the double product, so it carries the product's exact
            // binary value and is then rounded half-up to 6 places for display. For example, 3
            // available at a price of 0.1 gives 0.30000000000000004, shown as 0.300000.
            String balance1 = new BigDecimal(e_integral * integral_price).
                    setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
            tvBalance.setText(balance1);
            String balance2 = new BigDecimal(integral_price).
                    setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
            tvNewPrice.setText(balance2);
            // Total value counts frozen and available together: 3 available plus 2 frozen at 0.1
            // shows 0.500000.
            String balance3 = new BigDecimal((e_integral + e_integralfreeze) * integral_price).
                    setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
            tvAllMoney.setText(balance3);
            String balance4 = new BigDecimal((e_integral + e_integralfreeze)).
                    setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
            tvAllE.setText(balance4);
            String balance5 = new BigDecimal(e_integralfreeze).
                    setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
            tvNoUse.setText(balance5);
            String balance6 = new BigDecimal(e_integral).
                    setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
            tvCanUse.setText(balance6);
            LineChartHelper lineChartHelper = new LineChartHelper(lineChart);
            List<EIntegral.DATABean.IntegralDataBean> integral_data = eIntegral.getDATA().getIntegral_data();
            List<String> dates = new ArrayList<>();
            List<Float> sizes = new ArrayList<>();
            // dates and sizes are filled in step, so index i in each list refers to the same
            // record.
            for (int i = 0; i < integral_data.size(); i++) {
                dates.add(DateUtil.formatDate(integral_data.get(i).getWtime()));
                sizes.add(Float.valueOf(integral_data.get(i).getAmount()));
            }
            // The chart gets data only when there is at least one record; with none, it keeps
            // whatever it showed before.
            if (!(integral_data.size() == 0)) {
                lineChartHelper.setChartData(sizes, dates);
            }
            // Within this method the dialog is dismissed only for code 315; replies with other
            // codes leave it open.
            dismissLoading();
        }
    }

    @Override
    public void showError(int what, String err) {
        super.showError(what, err);
        ToastUtil2.show(err);
        dismissLoading();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EIntegralActivity.class));
    }


    @Override
    public void setTransparentStatusBar() {
        // This override does not call super, so below API 21 the window is left unchanged. From
        // API 21, content sits under a transparent status bar with a black navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    public void showLoading() {
        // The builder is created once and reused, but each call shows a new dialog and overwrites
        // progressDialog, so dismissLoading can reach only the latest one.
        if (dialogBuilder3 == null) {
            dialogBuilder3 = new MaterialDialog.Builder(this);
            // cancelable(false) stops back presses and outside taps from closing the dialog; only
            // dismissLoading closes it.
            dialogBuilder3
                    .cancelable(false)
                    .title("等一下")
                    .content("正在请求数据...")
                    .progress(true, 0);
        }
        progressDialog = dialogBuilder3.show();
    }

    @Override
    public void dismissLoading() {
        // Requires showLoading to have run first, since progressDialog is null until then.
        progressDialog.dismiss();
    }
}
