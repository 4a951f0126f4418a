/*
 * Shows the user's orders as seven swipeable tabs, each an AfterSaleFragment whose "type" argument
 * is its tab index. initData builds the fragments and initView links the TabLayout and ViewPager
 * through FragmentTabsAdapter. The more button opens a top-anchored dialog listing the same
 * titles, and picking one moves the pager to that index. An EventBus string "barMall" closes the
 * screen. The EventBus register and unregister calls in initView and onDestroy are paired.
 */
package com.evdalor.app.view.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.adapter.ClickableTagAdapter;
import com.evdalor.app.view.adapter.FragmentTabsAdapter;
import com.evdalor.app.view.fragment.c_mallPage.order.AfterSaleFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.ry_tob)
    LinearLayout ryTob;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private FragmentTabsAdapter pagerAdapter;
    private Dialog sheetDialog;
    private ClickableTagAdapter typeAdapter;
    private RecyclerView typeRecyclerView;
    private TextView cancelView;
    protected int mode=0;
    protected int orderType=0;
    /**
     * The order of these titles fixes each tab's index, and with it the fragment's type; for
     * example, the second title gets type 1.
     */
    private ArrayList<String> tabTitles = new ArrayList<String>() {{
        add("全部");
        add("未付款");
        add("已支付");
        add("已发货");
        add("待评价");
        add("已评价");
        add("已失效");
    }};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        mode=getIntent().getIntExtra("mode",mode);
        if (mode==1){
            orderType=getIntent().getIntExtra("orderType",0);
        }
        // Creates one fragment per title, so tabs, fragments and dialog entries always have the
        // same count.
        for (int i = 0; i < tabTitles.size(); i++) {
            AfterSaleFragment drabFragement = new AfterSaleFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            drabFragement.setArguments(bundle);
            fragments.add(drabFragement);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, so the two calls bracket the activity's
        // lifetime.
        EventBus.getDefault().register(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        // ViewPager treats any limit below 1 as 1, so one neighbouring page on each side stays
        // loaded.
        viewPager.setOffscreenPageLimit(0);
        txtTitle.setText("我的订单");

        tlMall.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The titles and fragments lists are passed by reference and must stay the same length.
        pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        tlMall.setupWithViewPager(viewPager);
        tlMall.setTabsFromPagerAdapter(pagerAdapter);
        // orderType defaults to 0, so the pager opens on the first tab unless orderType was
        // changed before this line.
        viewPager.setCurrentItem(orderType);
        viewPager.setOffscreenPageLimit(0);
        // Passes all tab titles and an empty selectType to the dialog.
        imgMore.setOnClickListener((View view)-> showOrderTypeDialog(tabTitles, ""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(int i){

    }
    @Subscribe
    public void onEvent(String s){
        // Only the exact string "barMall" closes the screen; other strings are ignored.
        if (s.equals("barMall")){
            finish();
        }

    }

    private void showOrderTypeDialog(List orderTypes, String selectType) {

        sheetDialog = new Dialog(this,R.style.ActionSheetDialogAnimationTop);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_seleter_type_new, null);
        typeRecyclerView = (RecyclerView) view.findViewById(R.id.type_rv);
        cancelView = (TextView) view.findViewById(R.id.cancel);
        TextView tv1=(TextView) view.findViewById(R.id.tv_title);
        ImageView img_tack=view.findViewById(R.id.takeImage);
        // The dialog heading shows the title of the tab selected at the moment the dialog opens.
        tv1.setText(tabTitles.get(tlMall.getSelectedTabPosition()));
        sheetDialog.setContentView(view);
        Window win = sheetDialog.getWindow();
        win.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = win.getAttributes();
        // 设置窗口在屏幕上的开始位置
        int meth = tlMall.getHeight();
        int[] location2 = new int[2];
        tlMall. getLocationInWindow(location2);
        // With TOP gravity, y is measured from the top of the window; for example, a tab bar at
        // 300px that is 120px tall gives y=180.
        params.y = location2[1]-meth;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        // 设置触摸dialog外围是否关闭dialog
        sheetDialog.setCancelable(true);
        sheetDialog.setCanceledOnTouchOutside(true);
        sheetDialog.show();

        // The image and the cancel view both just dismiss the dialog without changing the page.
        img_tack.setOnClickListener(v -> {
            sheetDialog.dismiss();
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheetDialog.dismiss();
            }
        });

        String selectedTitle=tabTitles.get(tlMall.getSelectedTabPosition());
        typeAdapter = new ClickableTagAdapter(this, orderTypes, selectType, selectedTitle);
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        typeRecyclerView.setAdapter(typeAdapter);
        // The grid lists the same tabTitles in order, so a clicked position equals a tab index and
        // selects the matching page.
        typeAdapter.setItemClickListener((View view1, int position1) -> {
            viewPager.setCurrentItem(position1);
            sheetDialog.dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields through MyOrderActivity_ViewBinding after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }

    public static void start(Context context,int orderType) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("mode",1);
        intent.putExtra("orderType",orderType);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, as the counterpart of the call made in initView.
        EventBus.getDefault().unregister(this);
    }
}
