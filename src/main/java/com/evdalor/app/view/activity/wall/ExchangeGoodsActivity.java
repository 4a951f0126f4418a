/*
 * Activity that binds a set of views from activity_exchangegoods and turns the toolbar into an
 * action bar with a back arrow. initData does nothing, and no data, text or click handlers are
 * attached to the bound views.
 */
package com.evdalor.app.view.activity.wall;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

public class ExchangeGoodsActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.tv_type)
    RelativeLayout tvType;
    @BindView(R.id.name_phone_ll)
    LinearLayout namePhoneLl;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.good_img)
    ImageView goodImg;
    @BindView(R.id.good_title)
    TextView goodTitle;
    @BindView(R.id.good_type)
    TextView goodType;
    @BindView(R.id.money)
    ImageView money;
    @BindView(R.id.e)
    TextView e;
    @BindView(R.id.tvReallyMoney)
    TextView tvReallyMoney;
    @BindView(R.id.rl_Money)
    RelativeLayout rlMoney;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.tvAfterSale)
    TextView tvAfterSale;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.lyGet)
    LinearLayout lyGet;
    @BindView(R.id.lyContainer)
    LinearLayout lyContainer;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchangegoods;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs only after super.onCreate has returned. The annotated fields stay
        // null until this call, so code that touches them must run after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With a null toolbar the action bar is left as it is.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The action bar's own title is hidden, and back_btn_black replaces the default up
                // arrow.
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }


    }
}
