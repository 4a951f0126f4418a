/*
 * Holds only a click callback that reports the tapped item's position.
 */
package com.evdalor.app.view.adapter;

/**
 * 图片加文字的条目：条目点击监听
 */
public class ItemImageAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
