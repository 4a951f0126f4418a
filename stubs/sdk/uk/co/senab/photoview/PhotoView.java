// Stand-in for PhotoView (uk.co.senab.photoview): shows the image as a plain ImageView, without pinch zoom.
package uk.co.senab.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
