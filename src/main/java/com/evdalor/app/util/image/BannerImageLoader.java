/*
 * Loads the given path object into the ImageView through ImageLoader, always bound to the
 * application context instead of the context passed in.
 */
package com.evdalor.app.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.image.loader.ImageLoader;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.from(context.getApplicationContext()).load(path).into(imageView);
    }
}
