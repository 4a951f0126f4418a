/*
 * Shows transaction records in three tabs (all, successful and cancelled), each a
 * RecordEntrustFragment told its filter through a "state" argument. It reuses EntrustActivity's
 * layout and sets the title text to "记录". Tab and pager setup run from initToolbar, and initData
 * is empty. start() launches it, and TransactionActivity calls that.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;
import com.evdalor.app.view.fragment.b_wealthPage.transaction.RecordEntrustFragment;

import java.util.ArrayList;

public class TransactionRecordActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    /**
     * "state" per tab: "3" for 全部, "1" for 交易成功 and "2" for 已撤销. The all value differs from
     * EntrustActivity's "0", so these values belong to this fragment type.
     */
    private String stateSuccess = "1";
    private String stateCancelled = "2";
    private String stateAll = "3";
    protected ArrayList<String> tabTitles = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, TransactionRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, since bind searches the activity's current content view for
        // the @BindView ids.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Same layout as EntrustActivity, so that layout must also contain the txtTitle view this
        // class binds.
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
        txtTitle.setText("记录");
        setupTabs();
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置Tabs
     */
    private void setupTabs() {
        tabTitles.clear();
        tabTitles.add("全部");
        tabTitles.add("交易成功");
        tabTitles.add("已撤销");
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // The bound 3 matches the three titles added above.
        for (int i = 0; i < 3; i++) {
            tablayout.addTab(tablayout.newTab().setText(tabTitles.get(i)));
        }

        ArrayList<Fragment> fragments = new ArrayList<>();

        RecordEntrustFragment recordEntrustFragment = new RecordEntrustFragment();
        // A fresh Bundle per fragment keeps each fragment's "state" separate.
        Bundle bundle = new Bundle();
        bundle.putString("state", stateAll);
        recordEntrustFragment.setArguments(bundle);

        RecordEntrustFragment successFragment = new RecordEntrustFragment();
        bundle = new Bundle();
        bundle.putString("state", stateSuccess);
        successFragment.setArguments(bundle);

        RecordEntrustFragment cancelledFragment = new RecordEntrustFragment();
        bundle = new Bundle();
        bundle.putString("state", stateCancelled);
        cancelledFragment.setArguments(bundle);

        // Order all, success, cancelled matches tabTitles, so each title labels the right list.
        fragments.add(recordEntrustFragment);
        fragments.add(successFragment);
        fragments.add(cancelledFragment);

        FragmentTabsAdapter pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabsFromPagerAdapter(pagerAdapter);
    }
}
