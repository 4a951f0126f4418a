/*
 * Builds five star ImageViews in a horizontal row. Each star's click handler sets the rating to
 * that star's position, redraws all stars through showStars and reports the new value to the
 * listener, but only while editable is true.
 */
package com.evdalor.app.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五颗星评分，editable时点第几颗星就评几星
 */
public class StarLinearLayout extends LinearLayout {
    private static final int STAR_COUNT = 5;

    /**
     * Public and read on every click, so it can be toggled at any time; while it is false, taps
     * change nothing.
     */
    public boolean editable = false;
    private int starCount = 0;
    private OnStarChangeListener changeListener;

    public StarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Captured per star, so the child at index i rates i + 1: tapping the third star sets
            // 3.
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editable) return;
                    starCount = count;
                    showStars();
                    if (changeListener != null) changeListener.onStarChanged(starCount);
                }
            });
            addView(star);
        }
        // starCount starts at 0, so every star shows the off drawable until a tap.
        showStars();
    }

    public void setChangeListener(OnStarChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    private void showStars() {
        // Star i is lit when i < starCount; a rating of 3 lights indexes 0, 1 and 2.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < starCount
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public interface OnStarChangeListener {
        void onStarChanged(int starCount);
    }
}
