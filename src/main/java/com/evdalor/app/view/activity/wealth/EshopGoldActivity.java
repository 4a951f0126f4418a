/*
 * Shows the user's mall subsidy balance and leads to the transfer, withdraw-to-balance and account
 * detail screens. initView finds the views and wires the click listeners, and initData reads the
 * login token and creates the TrackingRequest. Each onResume shows loading and asks for the
 * balance again with that token, so the figure is refreshed after returning from the other
 * screens. The answer comes back through onSuccess under request code 216, which keeps the bean
 * and writes its DATA text into textMoney; onError only hides loading. The kept bean supplies the
 * "money" extra that the transfer and withdraw screens receive.
 */
package com.evdalor.app.view.activity.wealth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.transaction.SearchSubsidyUserMoneyBean;
import com.evdalor.app.presenter.TrackingRequest;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

/**
 * 商城补贴金相关操作界面
 */
public class EshopGoldActivity extends SwipeBackAppCompatActivity implements View.OnClickListener {
    /**
     * Session token from the login singleton, read once in initData and sent with every balance
     * query.
     */
    private String token;
    /**
     * Latest balance reply; it stays null until the first successful query, and the click handlers
     * then send a zero fallback.
     */
    private SearchSubsidyUserMoneyBean moneyBean;
    private TextView textMoney;
    private LinearLayout detailLayout, transferGoldLayout, withdrawDepositLayout;
    /**
     * Created in initData; onResume uses it, so it must exist before the first resume.
     */
    TrackingRequest subsidyPresenter;
    private ImageView imgReturn;
    private TextView textTitle;
    private TextView settingText;

    @Override
    public void setStatusBarTransparent() {
        // Only on API 21 and later: translucent bars are cleared so the window paints its own bar
        // backgrounds, and the layout extends under a transparent status bar above a black
        // navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        imgReturn = findViewById(R.id.img_return);
        textTitle = findViewById(R.id.text_tile);
        settingText = findViewById(R.id.img_set);

        textMoney = findViewById(R.id.text_money);
        detailLayout = findViewById(R.id.detail_ll);
        transferGoldLayout = findViewById(R.id.transfer_gold_ll);
        withdrawDepositLayout = findViewById(R.id.withdraw_deposit_ll);
        textTitle.setText("商城补贴金");

        bindClickListeners();
    }

    private void bindClickListeners() {
        imgReturn.setOnClickListener(this);
        detailLayout.setOnClickListener(this);
        transferGoldLayout.setOnClickListener(this);
        withdrawDepositLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        token = Login.getInstance().getDATA().getToken();
        subsidyPresenter = new TrackingRequest(EshopGoldActivity.this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner shown here is hidden again in onSuccess or onError, whichever answers.
        showLoading();
        subsidyPresenter.getSubsidyUserMoney(token);
    }

    @Override
    public void onError(int reqCode, String errMsg) {
        super.onError(reqCode, errMsg);
        hideLoading();
    }

    @Override
    public void onSuccess(int reqCode, Message msg) {
        super.onSuccess(reqCode, msg);
        // Loading is hidden before the code check, so any reply ends it, including codes this
        // screen ignores.
        hideLoading();
        switch (reqCode) {
            case 216: { // 查询商城补贴金接口请求成功
                moneyBean = (SearchSubsidyUserMoneyBean) msg.obj;
                if (moneyBean != null) {
                    // DATA is shown as delivered; a null DATA leaves the text from the previous
                    // query.
                    if (moneyBean.getDATA() != null)
                        textMoney.setText(moneyBean.getDATA());
                }
                break;
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_return: { // 返回按钮
                // Closes only this screen; the balance is not re-queried here.
                finish();
            }
            break;

            case R.id.transfer_gold_ll://转账
                // This intent variable stays in scope for the following cases, and the withdraw
                // case assigns it again before use.
                Intent intent = new Intent(this, TransactTransferAccountsActivity.class);
                // Before any balance reply the receiving screen gets the string "0.000000"; a
                // reply with null DATA passes null.
                if (moneyBean != null)
                    intent.putExtra("money", moneyBean.getDATA());
                else
                    intent.putExtra("money", "0.000000");
                startActivity(intent);
                break;

            case R.id.withdraw_deposit_ll: {//提现到余额
                intent = new Intent(this, EshopGoldWithdrawDepositActivity.class);
                if (moneyBean != null)
                    intent.putExtra("money", moneyBean.getDATA());
                else
                    intent.putExtra("money", "0.000000");
                startActivity(intent);
            }
            break;

            case R.id.detail_ll://账户明细
                // The detail screen receives no extras.
                startActivity(new Intent(this, TransactConsumeDetailActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_eshop_gold;
    }
}
