/*
 * A PopupWindow built through PopupBuilder: the builder collects the layout id, size, focus,
 * animation style and listener, and build inflates the layout to make the popup. When a listener
 * is set and the layout root is a ViewGroup, each direct child gets a click listener that reports
 * the clicked view and its child index.
 */
package com.evdalor.app.util.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出窗口，内容布局的每个子控件是一项，点击时回调它和它的序号
 */
public class CustomPopup extends PopupWindow {

    private CustomPopup(PopupBuilder builder) {
        // Inflated with no parent, so the root's own layout size is ignored and the builder's
        // width and height decide. build needs setContentView first, since the default id 0 names
        // no layout.
        super(LayoutInflater.from(builder.context).inflate(builder.contentViewId, null), builder.width, builder.height, builder.focusable);
        setAnimationStyle(builder.animationStyle);
        final PopupListener listener = builder.listener;
        View contentView = getContentView();
        if (listener != null && contentView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) contentView;
            // Only direct children are wired: for a root with three children, positions are 0, 1
            // and 2, and nested views get no listener.
            for (int i = 0; i < group.getChildCount(); i++) {
                final int position = i;
                group.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is not dismissed here; that is left to the listener.
                        listener.onPopupClick(v, position);
                    }
                });
            }
        }
    }

    public interface PopupListener {
        void onPopupClick(View v, int position);
    }

    public static class PopupBuilder {
        private Context context;
        private int contentViewId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 asks PopupWindow for its default animation, and 0 would mean none.
         */
        private int animationStyle = -1;
        /**
         * Defaults to false, so the popup does not take focus unless asked.
         */
        private boolean focusable;
        private PopupListener listener;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public PopupBuilder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public PopupBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupBuilder setPopupListener(PopupListener listener) {
            this.listener = listener;
            return this;
        }

        public PopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public CustomPopup build() {
            return new CustomPopup(this);
        }
    }
}
