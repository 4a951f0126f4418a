/*
 * Displays a single number, the rebate of the EggBean passed in the "egg" extra, under a fixed
 * title. start packs the bean into the intent under that same key.
 */
package com.evdalor.app.view.activity.wealth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.wall.BirdEnity;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

/**
 * 鸟蛋：显示鸟巢页带来的返利
 */
public class BirdEggActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_egg)
    TextView tvEgg;

    /**
     * Null when no extra was given; in that case initView leaves tvEgg with its layout text.
     */
    private BirdEnity.DATABean.EggBean egg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bird_egg;
    }

    @Override
    protected void initData() {
        egg = (BirdEnity.DATABean.EggBean) getIntent().getSerializableExtra("egg");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (null != actionBar) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("鸟蛋");
        if (egg != null) {
            // Appending "" turns the rebate into text through string concatenation, whatever its
            // type.
            tvEgg.setText(egg.getRebate() + "");
        }
    }

    /**
     * initData reads the bean back from the same "egg" key.
     */
    public static void start(Context context, BirdEnity.DATABean.EggBean egg) {
        Intent intent = new Intent(context, BirdEggActivity.class);
        intent.putExtra("egg", egg);
        context.startActivity(intent);
    }
}
