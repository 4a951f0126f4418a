/*
 * Screen with a toolbar and dark back arrow. ButterKnife binds two ClearEditText fields, a send
 * TextView and several labels by id, but the activity itself only sets up the action bar; no input
 * or click handling is attached here.
 */
package com.evdalor.app.view.activity.wall;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

public class ActivityAfterSaleExpress extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_real_name)
    ClearEditText etRealName;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_express;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The action bar is configured only when the toolbar field is non-null; until
        // ButterKnife.bind assigns it, the field holds Java's default null.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills every @BindView field from the activity's views, and
        // fails if the layout lacks one of the ids.
        ButterKnife.bind(this);
    }
}
