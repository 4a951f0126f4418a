/*
 * Gives every tab currently in a TabLayout the same left and right margins, given in dp. It relies
 * on the TabLayout's first child being the LinearLayout strip that holds the tab views. Tabs added
 * after the call keep their old margins.
 */
package com.evdalor.app.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

/**
 * TabLayout每个tab左右留白（dp），指示线随tab变短
 */
public class TabLayoutUtil {

    public static void setTabPadding(TabLayout tabLayout, int leftDip, int rightDip) {
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        int left = DensityUtil.dip2px(tabLayout.getContext(), leftDip);
        int right = DensityUtil.dip2px(tabLayout.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.leftMargin = left;
            params.rightMargin = right;
            tabView.setLayoutParams(params);
        }
    }
}
