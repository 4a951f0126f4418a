/*
 * Guide screen that runs only on first launch. loadData reads the "GuideActivity" preference: if
 * it is "1", it opens MainActivity and finishes at once. Otherwise it sets the flag, switches the
 * window to immersive full screen and builds one ImageView per guide image. initViews puts those
 * views into the pager, binds the circle indicator, and on the last page shows the start button in
 * place of skip. Views and clicks are bound in onCreate through GuideActivityNew_ViewBinding.
 */
package com.evdalor.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.image.loader.ImageLoader;
import com.evdalor.app.R;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.view.adapter.ViewListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivityNew extends BaseActivity {

    @BindView(R.id.guide_vp)
    ViewPager guideVp;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.guide_ll_point)
    LinearLayout guideLlPoint;
    @BindView(R.id.guide_ib_start)
    TextView guideIbStart;
    @BindView(R.id.pass)
    TextView pass;

    private List<Integer> guideImageResIds = new ArrayList<>();
    private List<ImageView> guideImageViews = new ArrayList<>();
    private ViewListPagerAdapter pagerAdapter;

    private int currentPage = 0;

    @Override
    protected void loadData() {
        // GuideActivity writes the same key and value, so having seen either guide skips this one.
        if ("1".equals(PreferenceUtil.getString("GuideActivity", ""))) {
            startActivity(new Intent(GuideActivityNew.this, MainActivity.class));
            finish();
            // Returning here skips window setup and image loading, leaving guideImageViews empty.
            return;
        }
        // Set before the guide is shown, so the next launch skips it even if this one is left
        // early.
        PreferenceUtil.putString("GuideActivity", "1");
        /*隐藏系统导航栏，并全屏显示。*/
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(params);
        /*基于版本的沉浸式状态栏代码实现*/
        /*Android 5.0以上版本*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置navigationBar颜色
            window.setNavigationBarColor(Color.BLACK);
        }
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, flag);

        guideImageResIds.add(R.mipmap.we01);
        guideImageResIds.add(R.mipmap.we02);
        guideImageResIds.add(R.mipmap.we03);

        for (int res : guideImageResIds) {
            ImageView imageView = new ImageView(this);
            // FIT_XY stretches each image to the view's full size, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Loads the drawable resource through ImageLoader, showing default_cover while loading
            // or if loading fails.
            ImageLoader.with(this)
                    .load(Integer.valueOf(res))
                    .placeholder(R.mipmap.default_cover)
                    .error(R.mipmap.default_cover)
                    .into(imageView);
            guideImageViews.add(imageView);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        pagerAdapter = new ViewListPagerAdapter<>(guideImageViews);
        guideVp.setAdapter(pagerAdapter);
        // The indicator is attached after the adapter is set, so it follows the pages the adapter
        // holds.
        indicator.setViewPager(guideVp);
        // currentPage is not changed anywhere here, so the pager opens on the first page.
        guideVp.setCurrentItem(currentPage);

        guideVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 如果滑动到最后一页
                if (position == guideImageResIds.size() - 1) {
                    guideIbStart.setVisibility(View.VISIBLE);
                    pass.setVisibility(View.GONE);
                } else {
                    guideIbStart.setVisibility(View.GONE);
                    pass.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and hooks onViewClicked to both buttons through the
        // generated binding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_new;
    }


    @OnClick({R.id.guide_ib_start, R.id.pass})
    public void onViewClicked(View view) {
        // Both buttons open MainActivity and finish, so back does not return to the guide.
        switch (view.getId()) {
            case R.id.pass:
                startActivity(new Intent(GuideActivityNew.this, MainActivity.class));
                finish();
                break;
            case R.id.guide_ib_start:
                startActivity(new Intent(GuideActivityNew.this, MainActivity.class));
                finish();
                break;
        }
    }
}
