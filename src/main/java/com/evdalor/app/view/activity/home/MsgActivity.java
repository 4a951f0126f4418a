/*
 * Shows two message pages, NotificationFragment and PromotionsFragment, under tabs whose titles
 * come from the msg string array. The fragments are created when the activity is constructed.
 * initView sets up the toolbar and the tab padding. initData pairs the fragments with the titles
 * in a FragmentListPagerAdapter and links the TabLayout to the pager.
 */
package com.evdalor.app.view.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.util.TabLayoutUtil;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.FragmentListPagerAdapter;
import com.evdalor.app.view.fragment.messagePage.NotificationFragment;
import com.evdalor.app.view.fragment.messagePage.PromotionsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MsgActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Built at construction in this order, so index 0 holds notifications and index 1 holds
     * promotions.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>() {{
        add(new NotificationFragment());
        add(new PromotionsFragment());
    }};
    private FragmentListPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_msg;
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

        // Passes 50 and 50 to TabLayoutUtil to set the tab padding.
        TabLayoutUtil.setTabPadding(tabLayout, 50, 50);
    }

    @Override
    protected void initListeners() {
        super.initListeners();

    }

    @Override
    protected void initData() {

        // Titles are read from resources each time initData runs, and are matched to fragments by
        // position.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.msg));
        setupViewPager(fragments, titles);
    }

    private void setupViewPager(List<Fragment> fragments, List<String> titles) {
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the TabLayout can build its tabs from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }


}
