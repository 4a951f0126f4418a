/*
 * Full-screen black overlay holding a ViewPager. show() builds an adapter from the tapped view's
 * group and opens at its position. Each page loads its url with Glide or reuses the source view's
 * drawable. Tapping a page or calling handleBackPressed hides the overlay through exit(), which
 * also notifies the exit listener.
 */
package com.evdalor.app.util.view.watcherImgview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

/**
 * 全屏查看图片：从点中的那张开始左右翻看，点图片或按返回键退出
 */
public class ImageWatcher extends FrameLayout {
    private ViewPager pager;
    private int errorImageRes;
    private OnExitListener exitListener;

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts hidden; only show() makes it visible.
        setVisibility(GONE);
    }

    /**
     * 5.0以下状态栏透明时留出状态栏高度
     */
    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(0, statusBarHeight, 0, 0);
    }

    public void setErrorImageRes(int errorImageRes) {
        // Drawable resource Glide shows when a url fails to load; it is read when pages are
        // created, so set it before show().
        this.errorImageRes = errorImageRes;
    }

    public void setEixtListener(OnExitListener exitListener) {
        this.exitListener = exitListener;
    }

    /**
     * @param clicked    点中的图片
     * @param imageGroup 同一组的图片
     * @param urlList    各图片的地址；没有地址的显示该ImageView当前的图
     */
    public void show(ImageView clicked, List<ImageView> imageGroup, List<String> urlList) {
        int index = imageGroup.indexOf(clicked);
        // A clicked view outside the group is shown alone with no urls, so its current drawable is
        // used.
        if (index < 0) {
            pager.setAdapter(new WatcherAdapter(Collections.singletonList(clicked), Collections.<String>emptyList()));
        } else {
            pager.setAdapter(new WatcherAdapter(imageGroup, urlList));
        }
        // Gives position 0 in the fallback case, where index is -1.
        pager.setCurrentItem(Math.max(index, 0));
        setVisibility(VISIBLE);
    }

    /**
     * 正在查看时退出查看并返回true
     */
    public boolean handleBackPressed() {
        // Returns false while hidden so the caller can run its normal back handling.
        if (getVisibility() != VISIBLE) return false;
        exit();
        return true;
    }

    private void exit() {
        setVisibility(GONE);
        if (exitListener != null) exitListener.onExit();
    }

    public interface OnExitListener {
        void onExit();
    }

    private class WatcherAdapter extends PagerAdapter {
        private List<ImageView> images;
        private List<String> urls;

        WatcherAdapter(List<ImageView> images, List<String> urls) {
            this.images = images;
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key, since instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Urls pair with images by position. With 3 images and 2 urls, the third page reuses
            // its ImageView's drawable; a page with an empty url does the same.
            if (position < urls.size() && !TextUtils.isEmpty(urls.get(position))) {
                Glide.with(getContext()).load(urls.get(position)).error(errorImageRes).into(page);
            } else {
                page.setImageDrawable(images.get(position).getDrawable());
            }
            // Any page closes the whole viewer on tap.
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exit();
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
