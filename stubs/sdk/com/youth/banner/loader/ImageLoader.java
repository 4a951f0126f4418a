// Stand-in for youth Banner's image loader (com.youth.banner.loader.ImageLoader, not served): puts one banner picture into its ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
