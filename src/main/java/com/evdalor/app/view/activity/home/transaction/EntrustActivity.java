/*
 * Shows a fixed three-tab pager whose pages are all EntrustFragment instances, each given a
 * different "state" string, so one fragment class serves the all, 兑入 and 兑出 lists. Tabs and pages
 * are built from initToolbar, and initData does nothing. start() is the launcher that
 * TransactionActivity uses.
 */
package com.evdalor.app.view.activity.home.transaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;
import com.evdalor.app.view.fragment.b_wealthPage.transaction.EntrustFragment;

import java.util.ArrayList;

public class EntrustActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Values sent as the "state" argument: "1" for the 兑入 tab, "2" for 兑出 and "0" for 全部.
     */
    private String stateIn = "1";
    private String stateOut = "2";
    private String stateAll = "0";

    /**
     * Titles in tab order; the adapter receives this same list, so title i labels page i.
     */
    protected ArrayList<String> tabTitles = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, EntrustActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_entrust;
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
        // Tab and pager setup runs here and needs the bound tablayout and viewpager.
        setupTabs();
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置Tabs
     */
    private void setupTabs() {
        // Clearing first means a repeated call rebuilds three titles instead of appending three
        // more.
        tabTitles.clear();
        tabTitles.add("全部");
        tabTitles.add("兑入");
        tabTitles.add("兑出");
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // The bound 3 matches the three titles; adding a tab means changing this count as well.
        for (int i = 0; i < 3; i++) {
            tablayout.addTab(tablayout.newTab().setText(tabTitles.get(i)));
        }

        ArrayList<Fragment> fragments = new ArrayList<>();

        EntrustFragment entrustFragment = new EntrustFragment();
        // Each fragment gets its own new Bundle; sharing one would leave all three fragments with
        // the last state written.
        Bundle bundle = new Bundle();
        bundle.putString("state", stateAll);
        entrustFragment.setArguments(bundle);

        EntrustFragment inFragment = new EntrustFragment();
        bundle = new Bundle();
        bundle.putString("state", stateIn);
        inFragment.setArguments(bundle);

        EntrustFragment outFragment = new EntrustFragment();
        bundle = new Bundle();
        bundle.putString("state", stateOut);
        outFragment.setArguments(bundle);
        // List order must match tabTitles: all, then in, then out.
        fragments.add(entrustFragment);
        fragments.add(inFragment);
        fragments.add(outFragment);

        FragmentTabsAdapter pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewpager.setAdapter(pagerAdapter);
        // Links tab selection and page changes in both directions.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabsFromPagerAdapter(pagerAdapter);
    }
}
