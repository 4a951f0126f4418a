/*
 * Acts as the trading hub: a pager holds three order lists, with two BuyOrderFragment pages told
 * apart by "state" and one NowOrderFragment. Buttons open BuyAndSellActivity on a chosen page, the
 * entrust list, the record list and EshopGoldActivity. Clicks on buy, sell, trusteeship, txtRecord
 * and eshop_gold_ll reach onViewClicked through the view binding. txtRecord also gets a lambda in
 * initToolbar, and both paths start TransactionRecordActivity. Pager setup happens in initToolbar,
 * and initData is empty.
 */
package com.evdalor.app.view.activity.home.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.wealth.EshopGoldActivity;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;
import com.evdalor.app.view.fragment.b_wealthPage.transaction.BuyOrderFragment;
import com.evdalor.app.view.fragment.b_wealthPage.transaction.NowOrderFragment;

import java.util.ArrayList;

public class TransactionActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.now_value)
    public TextView nowValue;
    @BindView(R.id.increase_tv)
    TextView increaseTv;
    @BindView(R.id.high_tv)
    public TextView highTv;
    @BindView(R.id.low_tv)
    public TextView lowTv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.shop_gold)
    public TextView shopGold;
    @BindView(R.id.usable_e)
    public TextView usableE;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.sell)
    TextView sell;
    @BindView(R.id.trusteeship)
    TextView trusteeship;
    @BindView(R.id.txtRecord)
    TextView txtRecord;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.eshop_gold_ll)
    LinearLayout eshopGoldLl;

    /**
     * "state" argument per tab: "1" for 兑入, "2" for 兑出 and "3" for 最新兑换.
     */
    private String stateIn = "1";
    private String stateOut = "2";
    private String stateLatest = "3";

    /**
     * Filled in an instance initializer, in the same order the fragments are added in
     * setupViewPager.
     */
    private ArrayList<String> tabTitles = new ArrayList<String>() {
        {
            add("兑入");
            add("兑出");
            add("最新兑换");
        }
    };
    /**
     * Sent as the "page" extra, which BuyAndSellActivity reads; they must equal its buyIndex 0 and
     * sellIndex 1.
     */
    int buyPage = 0;
    int sellPage = 1;
    private FragmentTabsAdapter pagerAdapter;
    /**
     * setupViewPager appends to this list without clearing it, so it is filled once, from
     * initToolbar.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionbar = getSupportActionBar();
            if (actionbar != null) {
                actionbar.setDisplayHomeAsUpEnabled(true);
                actionbar.setDisplayShowTitleEnabled(false);
                actionbar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        // A View keeps only the last click listener set, so this lambda and the binding's listener
        // replace each other; both open the same record screen.
        txtRecord.setOnClickListener(v -> TransactionRecordActivity.start(this));
        setupViewPager();
    }


    @Override
    protected void initData() {

    }

    /**
     * 初始化ViewPage及其Fragment
     */
    private void setupViewPager() {
        // 兑入
        BuyOrderFragment buyOrderFragment = new BuyOrderFragment();
        Bundle args = new Bundle();
        args.putString("state", stateIn);
        buyOrderFragment.setArguments(args);
        // 兑出
        BuyOrderFragment sellOrderFragment = new BuyOrderFragment();
        args = new Bundle();
        args.putString("state", stateOut);
        sellOrderFragment.setArguments(args);

        // 最新兑换
        NowOrderFragment nowOrderFragment = new NowOrderFragment();
        args = new Bundle();
        args.putString("state", stateLatest);
        nowOrderFragment.setArguments(args);

        fragments.add(buyOrderFragment);
        fragments.add(sellOrderFragment);
        fragments.add(nowOrderFragment);

        // The adapter receives titles and fragments as parallel lists, so index i of each
        // describes the same tab.
        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    @OnClick({R.id.buy, R.id.sell, R.id.trusteeship, R.id.txtRecord,R.id.eshop_gold_ll})
    public void onViewClicked(View view) {
        // The view's id picks the target. Buy and sell send only "page", so BuyAndSellActivity
        // gets no price or num and passes no arguments to its fragments.
        switch (view.getId()) {
            case R.id.buy:
                Intent intent = new Intent(this, BuyAndSellActivity.class);
                intent.putExtra("page", buyPage);
                startActivity(intent);
                break;
            case R.id.sell:
                intent = new Intent(this, BuyAndSellActivity.class);
                intent.putExtra("page", sellPage);
                startActivity(intent);
                break;
            case R.id.trusteeship:
                EntrustActivity.start(this);
                break;
            case R.id.txtRecord:
                TransactionRecordActivity.start(this);
                break;
            case R.id.eshop_gold_ll:
                startActivity(new Intent(this, EshopGoldActivity.class));
                break;
        }
    }
}
