/*
 * Hosts a two-page ViewPager for topping up, with the online-payment page first and the bank page
 * second, and keeps a pair of header tabs in step with it. initView sets up the toolbar and fills
 * the pager. bindListeners then links the two in both directions: swiping to a page restyles the
 * tabs, and tapping a tab restyles it and moves the pager. updateTabStyle is the one place that
 * paints the selected and unselected tab.
 */
package com.evdalor.app.view.activity.wealth;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.FragmentTabAdapter;
import com.evdalor.app.view.fragment.rechargePage.BankFragment;
import com.evdalor.app.view.fragment.rechargePage.OnlineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值提现ViewPage的外层顶部标签栏页，一进来充值的时候是在线支付
 */
public class RechargeActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtOnline)
    TextView txtOnline;
    @BindView(R.id.txtBank)
    TextView txtBank;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private int selectedTab = 0;
    @Override
    protected void initData() {

    }
    @Override
    protected void initView(Bundle savedInstanceState) {

        // The toolbar becomes the support action bar only when it was bound. Its title is hidden
        // and a custom back arrow is shown instead.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);  // 设置自定义返回图标
            }
        }
        //创建ViewPager的适配器
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order fixes the page indices: 0 is OnlineFragment and 1 is BankFragment. The
        // tab click listeners and updateTabStyle rely on these indices.
        fragments.add(new OnlineFragment());
        fragments.add(new BankFragment());
        // The pager opens on page 0, but no tab styling is applied here. The tabs keep their look
        // from the layout until a page is selected or a tab is tapped.
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);

        //添加适配器
        viewPager.setAdapter(fragmentTabAdapter);
        //初始化当前标签
        viewPager.setCurrentItem(0);


    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        //设置监听
        //viewpager页面切换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Any index other than 0 is treated as the bank tab, which matches the pages while
                // the adapter holds exactly two.
                if (i == 0) {
                    updateTabStyle(0);
                } else {
                    updateTabStyle(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //Lamda方式点击的时候触发
        txtOnline.setOnClickListener(v -> {
            // The style is updated before paging so the tab reacts at once. If the page actually
            // changes, onPageSelected then applies the same style again.
            updateTabStyle(0);
            viewPager.setCurrentItem(0);
        });

        //Lamda方式点击的时候触发
        txtBank.setOnClickListener(v -> {
            updateTabStyle(1);
            viewPager.setCurrentItem(1);
        });

    }

    /**
     * Paints one tab with its selected drawable and white text, and the other with a transparent
     * background and accent-coloured text. 0 selects the online tab and any other value selects
     * the bank tab.
     */
    private void updateTabStyle(int selectedIndex) {
        if (selectedIndex == 0) {
            // 当选中第一个选项卡时
            txtOnline.setBackground(getResources().getDrawable(R.drawable.header_seleter_bg1));
            txtOnline.setTextColor(Color.WHITE);
            txtBank.setBackgroundColor(Color.TRANSPARENT);
            txtBank.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            // 当选中第二个选项卡时
            txtOnline.setBackgroundColor(Color.TRANSPARENT);
            txtOnline.setTextColor(getResources().getColor(R.color.colorAccent));
            txtBank.setBackground(getResources().getDrawable(R.drawable.header_seleter_bg2));
            txtBank.setTextColor(Color.WHITE);
        }
    }


    /**
     * Layout resource the base activity uses for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }
}
