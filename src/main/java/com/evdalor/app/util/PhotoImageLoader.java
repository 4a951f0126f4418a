/*
 * Lets the picture selector load each image path into an ImageView through Glide, with loading
 * tied to the given context's lifecycle.
 */
package com.evdalor.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import eo.cn.pictureselectortoll.ImageLoader;

/**
 * 图片选择器加载图片
 */
public class PhotoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
