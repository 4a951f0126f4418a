/*
 * Sets a view's layout height to one of three pixel values, using the PanelHeight ordinal as the
 * index into the heights array. The Builder collects the view, handle, mode, start height and
 * heights, and build() applies the start height at once. Only CLICK_UP attaches a click listener
 * to the handle.
 */
package com.evdalor.app.util.view.slide;

import android.view.View;
import android.view.ViewGroup;

/**
 * 三档高度的滑动面板：slideTo切换面板高度；CLICK_UP模式下点击把手升高一档，SLIDE_UP模式下只随slideTo变化
 */
public class SlidePanel {

    public enum SlideMode {
        SLIDE_UP, CLICK_UP
    }

    public enum PanelHeight {
        MIN_HEIGHT, MEDIUM_HEIGHT, MAX_HEIGHT
    }

    private View panel;
    private int[] heights;
    private PanelHeight current;

    private SlidePanel(Builder builder) {
        panel = builder.panel;
        heights = builder.heights;
        // heights() must be called before build(), because slideTo indexes the array right away.
        // The panel must also already have layout params.
        slideTo(builder.height);
        if (builder.mode == SlideMode.CLICK_UP) {
            builder.handle.setOnClickListener(v -> {
                // Stops at MAX_HEIGHT; from MEDIUM_HEIGHT (ordinal 1) a tap moves to values()[2],
                // which is MAX_HEIGHT.
                if (current.ordinal() < PanelHeight.MAX_HEIGHT.ordinal()) {
                    slideTo(PanelHeight.values()[current.ordinal() + 1]);
                }
            });
        }
    }

    public void slideTo(PanelHeight height) {
        // slideTo can also be called from outside; current is updated first, so the next handle
        // tap steps up from the height set here.
        current = height;
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        params.height = heights[height.ordinal()];
        panel.setLayoutParams(params);
    }

    public static class Builder {
        private View panel;
        private View handle;
        private SlideMode mode = SlideMode.SLIDE_UP;
        private PanelHeight height = PanelHeight.MIN_HEIGHT;
        private int[] heights;

        public Builder(View panel, View handle) {
            this.panel = panel;
            this.handle = handle;
        }

        public Builder mode(SlideMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder height(PanelHeight height) {
            this.height = height;
            return this;
        }

        /**
         * 最低、中间、最高三档的像素高度
         */
        public Builder heights(int minHeight, int mediumHeight, int maxHeight) {
            heights = new int[]{minHeight, mediumHeight, maxHeight};
            return this;
        }

        public SlidePanel build() {
            return new SlidePanel(this);
        }
    }
}
