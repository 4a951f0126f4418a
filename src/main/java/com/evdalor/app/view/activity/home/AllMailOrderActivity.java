/*
 * Shows the mail-order orders screen as four tabs, each a MailOrderFragment page in a ViewPager
 * that is linked to a TabLayout. start() passes the tab to open as the "type" extra. initData
 * builds one fragment per title, gives each its index as its own "type" argument, and reads the
 * extra into selectedType. initView then builds the adapter from the titles and the fragments and
 * selects that tab. The activity stays registered with EventBus from onCreate to onDestroy.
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
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;
import com.evdalor.app.view.fragment.a_homePage.MailOrderFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 邮购-订单
 */
public class AllMailOrderActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index of the tab shown first, read from the launching intent; it is 0, the first tab, when
     * the extra is absent.
     */
    private int selectedType = 0;

    /**
     * Tab titles in page order; each title's position is the type value its fragment receives, so
     * reordering them changes which type each page gets.
     */
    private ArrayList<String> statusTitles = new ArrayList<String>() {
        {
            add("待付款");
            add("待接单");
            add("已接单");
            add("已完成");
        }
    };

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentTabsAdapter pagerAdapter;

    /**
     * type is the index of the tab to open, for example 2 opens the third title.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, AllMailOrderActivity.class).putExtra("type", type));
    }

    @Override
    protected void initData() {
        // One fragment per title, so fragments and statusTitles always have the same length, which
        // the adapter relies on when it pairs them by index.
        for (int i = 0; i < statusTitles.size(); i++) {
            MailOrderFragment fragment = new MailOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Must be set before initView, which passes it to setCurrentItem.
        selectedType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (null != toolbar) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (null != actionBar) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        viewPager.setOffscreenPageLimit(0);
        txtTitle.setText("我的订单");

        // The adapter pairs statusTitles.get(i) with fragments.get(i) for page i.
        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), statusTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        tlMall.setupWithViewPager(viewPager);
        tlMall.setTabsFromPagerAdapter(pagerAdapter);
        // Opens the tab the launcher asked for.
        viewPager.setCurrentItem(selectedType);
        viewPager.setOffscreenPageLimit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is allowed because the class has a @Subscribe method; it is paired with the
        // unregister call in onDestroy so the bus drops its reference to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_order;
    }

    /**
     * Receives every String event posted on the default bus while the activity is alive, and does
     * nothing with it.
     */
    @Subscribe
    public void onEvent(String event) {

    }
}
