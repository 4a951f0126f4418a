// Stand-in for roughike's com.roughike.bottombar.BottomBar (served by no registry): a row of the tab views it holds in its layout; a click selects a tab.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener onTabSelectListener;
    private int currentTabPosition;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabAtPosition(position);
                }
            });
        }
        getChildAt(currentTabPosition).setSelected(true);
    }

    /** Sets the listener and tells it the selected tab at once. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        listener.onTabSelected(getChildAt(currentTabPosition).getId());
    }

    /** Selects the tab at that position. */
    public void selectTabAtPosition(int position) {
        getChildAt(currentTabPosition).setSelected(false);
        getChildAt(position).setSelected(true);
        if (position != currentTabPosition && onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(getChildAt(position).getId());
        }
        currentTabPosition = position;
    }
}
