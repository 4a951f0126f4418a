/*
 * Shows a two-page pager with a buy page at position 0 and a sell page at position 1. The user
 * switches pages by tapping the two header labels or through the pager's own page changes, and
 * both routes call updateTabStyle so the header highlight follows the shown page. initData reads
 * the starting page and the optional price and quantity from the launching intent. It then builds
 * the adapter, styles the header and selects the page, in that order. Price and quantity go only
 * to the fragment of the starting page.
 */
package com.evdalor.app.view.activity.home.transaction;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.util.view.NoScrollViewPager;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;
import com.evdalor.app.view.fragment.b_wealthPage.transaction.BuyFragment;
import com.evdalor.app.view.fragment.b_wealthPage.transaction.SellFragment;

import java.util.ArrayList;

public class BuyAndSellActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.expressage)
    TextView expressage;
    @BindView(R.id.logistics)
    TextView logistics;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Pager positions of the two fragments, matching the order setupAdapter adds them;
     * updateTabStyle tests against a literal 0, so both must stay aligned with that order.
     */
    private int buyIndex = 0;
    private int sellIndex = 1;
    /**
     * Shown page, written by initData, the two header clicks and onPageSelected; setupAdapter also
     * reads it to decide which fragment gets the extras.
     */
    private int currentPage = 0;
    private String price;
    private String quantity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_sell;
    }

    @Override
    protected void initData() {
        // A missing "page" extra defaults to 0, the buy page; TransactionActivity passes 0 for buy
        // and 1 for sell.
        int page = getIntent().getIntExtra("page", 0);
        price = getIntent().getStringExtra("price");
        quantity = getIntent().getStringExtra("num");
        currentPage = page;
        // Must run after currentPage is assigned, because setupAdapter picks the fragment that
        // receives price and quantity from currentPage.
        setupAdapter();
        updateTabStyle(page);
        // The adapter is set before this call, so the pager has pages to select.
        viewpager.setCurrentItem(currentPage);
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
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        setupPageListener();
        // If the page actually changes, onPageSelected repeats the same styling for the same
        // position, so the header ends in the same state.
        expressage.setOnClickListener(v -> {
            currentPage = buyIndex;
            updateTabStyle(currentPage);
            viewpager.setCurrentItem(currentPage);
        });
        logistics.setOnClickListener(v -> {
            currentPage = sellIndex;
            updateTabStyle(currentPage);
            viewpager.setCurrentItem(currentPage);
        });
    }

    public void setupPageListener() {
        // Only onPageSelected does work, keeping currentPage and the header in step with page
        // changes not started by the header clicks.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateTabStyle(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupAdapter() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        BuyFragment buyFragment = new BuyFragment();
        SellFragment sellFragment = new SellFragment();
        // Arguments are attached only when both extras are present. For example, page=1 with price
        // and num gives them to SellFragment and none to BuyFragment. A page other than 0 or 1
        // gives them to neither fragment.
        if (price != null && quantity != null) {
            Bundle bundle = new Bundle();
            if (bundle != null) {
                bundle.putString("price", price);
                bundle.putString("num", quantity);
                if (currentPage == buyIndex) {
                    buyFragment.setArguments(bundle);
                } else if (currentPage == sellIndex) {
                    sellFragment.setArguments(bundle);
                }
            }

        }
        // Adding order fixes the positions: buy at 0 and sell at 1, matching buyIndex and
        // sellIndex.
        fragments.add(buyFragment);
        fragments.add(sellFragment);
        FragmentTabsAdapter fragmentTabsAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(fragmentTabsAdapter);
    }

    private void updateTabStyle(int page) {
        // Page 0 highlights expressage (the buy header) and any other value highlights logistics;
        // a background color of 0 is fully transparent, which clears the other label's highlight.
        if (page == 0) {
            expressage.setBackground(getResources().getDrawable(R.drawable.transaction_header_seleter_bg1));
            expressage.setTextColor(Color.WHITE);
            logistics.setBackgroundColor(0);
            logistics.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            logistics.setBackground(getResources().getDrawable(R.drawable.transaction_header_seleter_bg2));
            logistics.setTextColor(Color.WHITE);
            expressage.setBackgroundColor(0);
            expressage.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }
}
