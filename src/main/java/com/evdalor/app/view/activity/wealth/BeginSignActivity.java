/*
 * Shows one contract order passed in the "dataBean" extra: its name, formatted add time, price and
 * a state label. A sign button is offered only for state 2. Signing runs in SignatureUserActivity,
 * which is started for a result, and a RESULT_OK reply to request code 1 closes this screen.
 */
package com.evdalor.app.view.activity.wealth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.treasure.SearchMyContractOrderBean;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.fragment.contract.SignatureUserActivity;
import com.evdalor.app.view.fragment.contract.util.ContractDateUtil;

/**
 * 我的合同详情：未签名的合同从这里去签名
 * intent: dataBean 合同订单
 */
public class BeginSignActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtMoney)
    TextView txtMoney;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    @BindView(R.id.btnSign)
    Button btnSign;

    /**
     * Set in initData from the intent. initView and the sign listener both read it without a null
     * check.
     */
    private SearchMyContractOrderBean.DATABean contract;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_begin_sign;
    }

    @Override
    protected void initData() {
        contract = (SearchMyContractOrderBean.DATABean) getIntent().getSerializableExtra("dataBean");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("我的合同");
        txtName.setText(contract.getContract_name());
        txtDate.setText(ContractDateUtil.formatDate(contract.getAdd_time()));
        // Double.toString shows the raw double, so 12.5 appears as "12.5" and 100 as "100.0".
        txtMoney.setText(Double.toString(contract.getThis_price()));
        // States 1, 2 and 3 map to unpaid, unsigned and signed; any other value leaves the
        // layout's text in place.
        if (contract.getState() == 1) {
            txtStatus.setText("未支付");
        } else if (contract.getState() == 2) {
            txtStatus.setText("未签名");
        } else if (contract.getState() == 3) {
            txtStatus.setText("已签名");
        }
        // The button is visible only for state 2, the state labelled unsigned.
        btnSign.setVisibility(contract.getState() == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListeners() {
        btnSign.setOnClickListener(v -> {
            Intent intent = new Intent(this, SignatureUserActivity.class);
            // The signing screen gets the contract's cid and order_sn as extras.
            intent.putExtra("cid", contract.getCid());
            intent.putExtra("order_sn", contract.getOrder_sn());
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 ties the reply to the sign button. A cancelled or failed signing leaves
        // this screen open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
