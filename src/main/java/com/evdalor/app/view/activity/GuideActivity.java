/*
 * First-run guide made of three full-screen images in a ViewPager, with a row of dot indicators.
 * loadData records the "GuideActivity" preference flag, switches the window to immersive full
 * screen, and wires the skip and start buttons to open MainActivity and close this screen. It then
 * builds the pages and the dots; initPages must run before initPoints, because the dot array is
 * sized from pageViews. onPageSelected keeps the dots in step with the current page, and on the
 * last page swaps the skip button and dots for the start button.
 */
package com.evdalor.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 应用引导页
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;//引导图片列表
    private ImageView pointImage;//当前创建的小圆点
    private ViewGroup pointContainer;//引导小圆点
    private ImageView[] pointImages;//所有引导圆点集合
    private TextView skipButton;//跳过
    private TextView startButton;//点击进入主页
    private List<View> pageViews;//引导图片控件集合
    private int[] guideImageIds;//引导图片资源

    @Override
    protected void loadData() {
        // GuideActivityNew checks this same key for "1" and skips its guide when it finds it.
        PreferenceUtil.putString("GuideActivity", "1");
        /*隐藏系统导航栏，并全屏显示。*/
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Hides the navigation bar; IMMERSIVE lets the page take touches without bringing the bar
        // back until the user swipes from the edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(params);
        /*基于版本的沉浸式状态栏代码实现*/
        /*Android 5.0以上版本*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Lets the content draw behind the status bar, so the transparent bar shows the guide
            // image beneath it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置navigationBar颜色
            window.setNavigationBarColor(Color.BLACK);
        }
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Applied on every version, and also hides the status bar.
        getWindow().setFlags(flag, flag);
        //加载ViewPager引导图片
        viewPager = (ViewPager) findViewById(R.id.guide_vp);
        startButton = (TextView) findViewById(R.id.guide_ib_start);
        skipButton = (TextView) findViewById(R.id.pass);
        // Skip and start do the same thing: open MainActivity and finish, so back does not return
        // to the guide.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
        //添加ViewPager引导图片
        initPages();
        //添加ViewPager引导图片圆点
        initPoints();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    /**
     * 初始化引导页图片小圆点
     */
    private void initPoints() {
        // initPages must have run first, since both the array and the loop are sized from
        // pageViews (three pages here).
        pointContainer = (ViewGroup) findViewById(R.id.guide_ll_point);
        //初始化小圆点
        pointImages = new ImageView[pageViews.size()];
        int count = pageViews.size();
        for (int i = 0; i < count; i++) {
            pointImage = new ImageView(this);
            // Each dot is 200 by 20 pixels with 30 pixels of horizontal padding. Only the first
            // starts selected, matching the pager's initial page 0.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(200, 20);
            pointImage.setLayoutParams(params);
            pointImage.setPadding(30, 0, 30, 0);
            pointImages[i] = pointImage;
            if (i == 0) {
                pointImage.setImageResource(R.mipmap.boot_page_select);
            } else {
                pointImage.setImageResource(R.mipmap.boot_page_default);
            }
            pointContainer.addView(pointImages[i]);
        }
    }

    /**
     * 初始化ViewPager引导图片
     */
    private void initPages() {
        // Three pages. onPageSelected loops over this length, so it must match the sizes of
        // pageViews and pointImages.
        guideImageIds = new int[]{R.drawable.we01, R.drawable.we02, R.drawable.we03};
        pageViews = new ArrayList<>();
        // 初始化引导图片列表
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int id : guideImageIds) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(params);
            iv.setBackgroundResource(id);
            pageViews.add(iv);
        }
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        // The activity itself is the listener, so page changes reach onPageSelected below.
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * 更新引导图片列表小圆点
     * @param position 当前页
     */
    @Override
    public void onPageSelected(int position) {
        // Marks every dot selected, then resets all but the current one, so exactly one dot ends
        // selected. For example, position 1 leaves only pointImages[1] selected.
        for (int i = 0, length = guideImageIds.length; i < length; i++) {
            pointImages[i].setImageResource(R.mipmap.boot_page_select);
            if (position != i) {
                pointImages[i].setImageResource(R.mipmap.boot_page_default);
            }
        }
        //判断是否是最后一页，若是则显示按钮
        if (position == guideImageIds.length - 1) {
            startButton.setVisibility(View.VISIBLE);
            pointContainer.setVisibility(View.GONE);
            skipButton.setVisibility(View.GONE);
        } else {
            startButton.setVisibility(View.GONE);
            pointContainer.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }



}
