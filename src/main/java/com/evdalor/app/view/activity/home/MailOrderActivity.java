/*
 * Shows mail orders in four swipeable tabs, each a MailAllFragment that receives an order status
 * as its "type" argument. start() launches the screen with a type extra. initView sets up the
 * toolbar and builds a FragmentTabsAdapter over the shared titles and fragments lists, links the
 * TabLayout to it, and picks the opening page from that extra. initData fills those same two
 * lists.
 */
package com.evdalor.app.view.activity.home;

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

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;
import com.evdalor.app.view.fragment.a_homePage.MailAllFragment;

import java.util.ArrayList;

public class MailOrderActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private FragmentTabsAdapter pagerAdapter;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Filled by initData and handed to FragmentTabsAdapter in initView together with fragments.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Status from the launching intent; -1 means no extra was given.
     */
    private int type = -1;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_mail_order;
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

        txtTitle.setText("全部订单");
        // A missing extra yields -1, which selects the first page below.
        type = getIntent().getIntExtra("type", -1);
        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        tlMall.setupWithViewPager(viewPager);
        tlMall.setTabsFromPagerAdapter(pagerAdapter);
        // A negative type opens page 0; otherwise the page is shifted by one, so type 0 opens page
        // 1 and type 2 opens page 3.
        if (type < 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(type + 1);
        }

    }

    @Override
    protected void initData() {
        // Titles in order: awaiting payment, awaiting acceptance, accepted, completed.
        titles.add("待支付");
        titles.add("待接单");
        titles.add("已接单");
        titles.add("已完成");

        // Each fragment gets its status as a "type" argument, from 0 through 3.
        MailAllFragment payFragment = new MailAllFragment();
        Bundle payBundle = new Bundle();
        payBundle.putInt("type", 0);
        payFragment.setArguments(payBundle);

        MailAllFragment acceptFragment = new MailAllFragment();
        Bundle acceptBundle = new Bundle();
        acceptBundle.putInt("type", 1);
        acceptFragment.setArguments(acceptBundle);


        MailAllFragment acceptedFragment = new MailAllFragment();
        Bundle acceptedBundle = new Bundle();
        acceptedBundle.putInt("type", 2);
        acceptedFragment.setArguments(acceptedBundle);

        MailAllFragment doneFragment = new MailAllFragment();
        Bundle doneBundle = new Bundle();
        doneBundle.putInt("type", 3);
        doneFragment.setArguments(doneBundle);

        // Pages are added in this order: done, pay, accept, accepted. That order fixes which
        // fragment sits at each pager index.
        fragments.add(doneFragment);
        fragments.add(payFragment);
        fragments.add(acceptFragment);
        fragments.add(acceptedFragment);


    }


    /**
     * Launches the screen; type becomes the opening tab as handled in initView.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, MailOrderActivity.class).putExtra("type", type));
    }
}
