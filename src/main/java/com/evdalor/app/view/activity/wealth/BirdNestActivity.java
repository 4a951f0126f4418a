package com.evdalor.app.view.activity.wealth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdalor.app.R;
import com.evdalor.app.presenter.CategoryRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.wall.BirdEnity;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.image.BannerImageLoader;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.home.transaction.TransactionActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 鸟巢
 */
public class BirdNestActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_all_money_y)
    TextView tvAllMoneyY;
    @BindView(R.id.tv_new_money)
    TextView tvNewMoney;
    @BindView(R.id.tv_egg)
    TextView tvEgg;
    @BindView(R.id.car_egg)
    CardView carEgg;
    @BindView(R.id.tv_feathers_new)
    TextView tvFeathersNew;
    @BindView(R.id.tv_feathers_all)
    TextView tvFeathersAll;
    @BindView(R.id.car_feathers)
    CardView carFeathers;
    @BindView(R.id.tv_birdseed)
    TextView tvBirdseed;
    @BindView(R.id.car_birdseed)
    CardView carBirdseed;
    private CategoryRequest presenter;
    private BirdEnity birdEntity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bird_nest;
    }

    @Override
    protected void initPresenter() {
        presenter = new CategoryRequest(this, this);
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
        txtTitle.setText("");
        txtSetting.setText("");
        txtSetting.setTextColor(getResources().getColor(R.color.appTextBlue));
        banner.setBannerStyle(2);
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.banner);

        banner.setImages(images)
                .setImageLoader(new BannerImageLoader())
                .setDelayTime(4000)
                .start();
        showLoading();
        HashMap<String, Object> p = new HashMap<>();
        p.put("token", Login.getInstance().getDATA().getToken());
        presenter.getBirdEnity(p);
        txtSetting.setOnClickListener(view -> {

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.car_egg, R.id.car_feathers, R.id.car_birdseed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_egg:
                BirdEggActivity.start(this, birdEntity == null ? null : birdEntity.getDATA().getEgg());
                break;
            case R.id.car_feathers:
                BirdPlumeActivity.start(this);
                break;
            case R.id.car_birdseed:
                startActivity(new Intent(this, TransactionActivity.class));
                break;
        }
    }

    @Override
    public void onFailure(int CODE, String message) {
        super.onFailure(CODE, message);
        hideLoading();
        ToastUtil2.show(message);
    }

    @Override
    public void onSuccess(int CODE, Message message) {
        super.onSuccess(CODE, message);
        hideLoading();
        if (CODE == 265) {
            birdEntity = (BirdEnity) message.obj;
            if (birdEntity.getCODE().equals("200")) {
                if (birdEntity.getDATA().getEgg() == null) {
                    return;
                }
                if (birdEntity.getDATA().getFeeding() == null) {
                    return;
                }
                if (birdEntity.getDATA().getPlume() == null) {
                    return;
                }
                tvEgg.setText(birdEntity.getDATA().getEgg().getRebate() + "");

                tvAllMoney.setText(birdEntity.getDATA().getPlume().getSum_count() + "");
                tvAllMoneyY.setText(birdEntity.getDATA().getPlume().getSum_count() + "");
                tvNewMoney.setText(birdEntity.getDATA().getPlume().getSum_day() + "");

                tvFeathersAll.setText(birdEntity.getDATA().getPlume().getSum_count() + "");
                tvFeathersNew.setText(birdEntity.getDATA().getPlume().getSum_day() + "");


            }


        }


    }
    public static void start(Context context) {
        Intent intent = new Intent(context, BirdNestActivity.class);
        context.startActivity(intent);
    }

}
