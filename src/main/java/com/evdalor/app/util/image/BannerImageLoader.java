/*
 * Loads the given path object into the ImageView through ImageLoader, always bound to the
 * application context instead of the context passed in.
 */
package com.evdalor.app.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.image.loader.ImageLoader;
import com.youth.banner.b.a_2;

public class BannerImageLoader extends a_2 {
    @Override
    public void a(Context context, Object path, ImageView imageView) {
        ImageLoader.from(context.getApplicationContext()).load(path).into(imageView);
    }
}
