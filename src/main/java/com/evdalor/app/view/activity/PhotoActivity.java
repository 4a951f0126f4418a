/*
 * Shows a swipeable gallery of the images whose paths arrive in the launching Intent, one
 * PhotoView per path, loaded through Glide. start builds that Intent. initData reads it and builds
 * the views, then initView gives them to the pager, links the dot indicator and jumps to the
 * chosen position. The status bar is made transparent and the navigation bar black.
 */
package com.evdalor.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.view.adapter.ViewPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import uk.co.senab.photoview.PhotoView;

/**
 * 浏览大图
 */
public class PhotoActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.img_break)
    TextView imgBreak;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ViewPagerAdapter pagerAdapter;
    /**
     * Replaced by the list from the Intent in initData.
     */
    private List<String> imgPaths = new ArrayList<>();
    /**
     * One PhotoView per path, in the same order, so each page index matches its path index.
     */
    private List<View> imageViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initData() {
        // Defaults to 0 when no position was passed.
        checkItem = getIntent().getIntExtra("checkItem", 0);
        // The list must not be null, because the loop below iterates it without a check.
        imgPaths = (List<String>) getIntent().getSerializableExtra("imgPath");
        for (String str : imgPaths) {
            PhotoView photoView = new PhotoView(this);
            // The default cover is shown while an image loads and also when loading fails.
            Glide.with(this).load(str).placeholder(R.mipmap.default_cover).error(R.mipmap.default_cover).into(photoView);
            imageViews.add(photoView);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.left_back_icon);
            }
        }
        pagerAdapter = new ViewPagerAdapter(imageViews);
        viewpager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewpager);
        // Set after the adapter is attached so the index refers to existing pages; ViewPager
        // clamps an index past the end.
        viewpager.setCurrentItem(checkItem);
        imgBreak.setOnClickListener(v -> finish());
    }

    /**
     * 选中图片的position
     */
    private int checkItem = 0;

    /**
     * 实现静态方法   方便跳转和传递参数
     *
     * @param context
     * @param imgPath
     * @param checkItem
     */
    public static void start(Context context, List<String> imgPath, int checkItem) {
        // The list is passed as Serializable, so it must be a serializable List such as ArrayList.
        context.startActivity(new Intent(context, PhotoActivity.class).putExtra("imgPath", (Serializable) imgPath).putExtra("checkItem", checkItem));
    }

    @Override
    public void setTransparentStatusBar() {
        // Below Lollipop nothing changes, because setStatusBarColor and setNavigationBarColor
        // exist only from that level on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The bar colours set below take effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // and with the translucent flags cleared.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // The layout extends behind the status bar, so images can reach the top of the screen.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout.
        ButterKnife.bind(this);
    }
}
