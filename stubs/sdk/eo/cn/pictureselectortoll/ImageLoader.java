// Stand-in for the picture selector's image loader: the app hands in how to show a picked image.
package eo.cn.pictureselectortoll;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
