/*
 * Shows a fixed "payment succeeded" screen with a back-arrow toolbar and no data of its own; start
 * opens it with a bare intent.
 */
package com.evdalor.app.view.activity.wall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

/**
 * 支付成功
 */
public class OrderSucceedActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_succeed;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar is checked for null before becoming the action bar, and the action bar's own
        // title is turned off because txtTitle draws the title instead.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("支付成功");
    }

    /**
     * Takes no extras, so callers have nothing to pass.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderSucceedActivity.class));
    }
}
