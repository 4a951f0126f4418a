/*
 * Hosts a one-page ViewPager that shows either the user's contracts or the partner sign-up form,
 * chosen by the "type" extra that start puts on the intent. initData registers with EventBus and
 * reads the type before initView builds the pager. Type 1 loads MeContractFragment, type 2 loads
 * SignFragment, and any other value leaves the pager without an adapter. release then wires the
 * pager and the two tab labels to updateTabState, which highlights one label and dims the other.
 * onDestroy unregisters from EventBus to balance the register call.
 */
package com.evdalor.app.view.activity.wealth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.treasure.RefreshMyContractEvent;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.FragmentTabAdapter;
import com.evdalor.app.view.fragment.contract.MeContractFragment;
import com.evdalor.app.view.fragment.contract.SignFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.txtSign)
    TextView txtSign;
    @BindView(R.id.txtMe)
    TextView txtMe;
    @BindView(R.id.tv_hetong)
    TextView tvHetong;
    @BindView(R.id.ly_hetong)
    LinearLayout lyHetong;


    /**
     * Set from the "type" extra; it is 0 when the extra is absent, and 0 matches neither branch in
     * initView.
     */
    private int contractType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        contractType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                ab.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        List<Fragment> fragmentList = new ArrayList<>();

        if (contractType == 1) {
            tvHetong.setVisibility(View.VISIBLE);
            // In both modes the two-tab header is hidden and a single title text is shown instead,
            // because the pager holds only one fragment.
            lyHetong.setVisibility(View.GONE);
            tvHetong.setText("我的合同");
            fragmentList.clear();
            fragmentList.add(new MeContractFragment());
            FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(adapter);
        } else if (contractType == 2) {
            tvHetong.setVisibility(View.VISIBLE);
            lyHetong.setVisibility(View.GONE);
            tvHetong.setText("成为事业合伙人");
            fragmentList.clear();
            fragmentList.add(new SignFragment());
            FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setAdapter(adapter);
        }
    }

    @Override
    protected void release() {
        super.release();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every position other than 0 maps to the second tab's style.
                if (position == 0) {
                    updateTabState(0);
                } else {
                    updateTabState(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each click restyles the labels directly, then asks the pager for that page.
        txtSign.setOnClickListener(v -> {
            updateTabState(0);
            viewPager.setCurrentItem(0);
        });
        txtMe.setOnClickListener(v -> {
            updateTabState(1);
            viewPager.setCurrentItem(1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateTabState(int position) {
        // Position 0 gives txtSign the first selected background with white text, and gives txtMe
        // a transparent background with accent text. Any other position swaps the roles and uses
        // the second background for txtMe.
        if (position == 0) {
            txtSign.setBackground(getResources().getDrawable(R.drawable.header_seleter_bg1));
            txtSign.setTextColor(Color.WHITE);
            txtMe.setBackgroundColor(Color.TRANSPARENT);
            txtMe.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            txtSign.setBackgroundColor(Color.TRANSPARENT);
            txtSign.setTextColor(getResources().getColor(R.color.colorAccent));
            txtMe.setBackground(getResources().getDrawable(R.drawable.header_seleter_bg2));
            txtMe.setTextColor(Color.WHITE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it the bus would keep referencing, and
        // delivering to, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public static void start(Context context, int position) {
        // position becomes the "type" extra: 1 opens the contracts list and 2 opens the sign-up
        // form.
        context.startActivity(new Intent(context, ContractActivity.class).putExtra("type", position));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMyContractEvent(RefreshMyContractEvent myContractEvent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
