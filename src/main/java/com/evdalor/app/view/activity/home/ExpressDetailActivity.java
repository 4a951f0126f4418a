/*
 * Shows one shipment's tracking history: the carrier name, the tracking number and a list of
 * tracking entries. initData copies three intent extras into fields, and initView reads those
 * fields to fill the bound views and the adapter. Every extra may be missing. A null carrier
 * record leaves the company text as the layout has it, a null number shows empty text, and null
 * details hand the adapter a null list.
 */
package com.evdalor.app.view.activity.home;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;
import com.evdalor.app.model.entity.mainpage.CourierShipperCodeBean;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.ExpressDetailAdapter;

/*
物流详情
 */
public class ExpressDetailActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtCompany)
    TextView txtCompany;
    @BindView(R.id.txtNumber)
    TextView txtNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "datas" extra. getSerializableExtra returns null when the starter did not pass
     * it, so every use below checks for null first.
     */
    private CourierDetailsBean courierDetails;
    private CourierShipperCodeBean shipperInfo;
    private String courierNumber;

    @Override
    protected void initData() {
        courierDetails = (CourierDetailsBean) getIntent().getSerializableExtra("datas");
        shipperInfo = (CourierShipperCodeBean) getIntent().getSerializableExtra("headDatas");
        courierNumber = getIntent().getStringExtra("courierNumber");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("物流详情");
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        // Only the first entry of the carrier list is shown. A null record, a null list or an
        // empty list leaves txtCompany unchanged.
        if (shipperInfo != null && shipperInfo.getDATA() != null && shipperInfo.getDATA().size() > 0) {
            txtCompany.setText(shipperInfo.getDATA().get(0).getShipperName());
        }
        // A missing "courierNumber" extra is null here, and TextView shows null as empty text.
        txtNumber.setText(courierNumber);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each link in courierDetails, then getData(), then getCourierInfo() is checked for null.
        // If any of them is null, the adapter receives null instead of the activity throwing.
        recyclerView.setAdapter(new ExpressDetailAdapter(this,
                courierDetails == null || courierDetails.getData() == null ? null : courierDetails.getData().getCourierInfo()));
    }
}
