/*
 * An ImageView that sets its measured size from a fixed height-to-width ratio or from its
 * drawable's intrinsic proportions. With a negative ratio and no drawable, ImageView measures
 * itself; otherwise orientation 0 keeps the width granted by the parent and derives the height,
 * while orientation 1 keeps the granted height and derives the width.
 */
package com.evdalor.app.face.idcard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AutoRatioImageview extends ImageView {

    public AutoRatioImageview(Context context) {
        super(context);
    }

    public AutoRatioImageview(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public AutoRatioImageview(Context context, AttributeSet attr, int defstyle) {
        super(context, attr, defstyle);
    }

    private float ratio = -1.0f; // height/width; negative uses the drawable's own size
    private int orientation = 0; // horizonal = 0, vertical = 1

    // height = width * ratio
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes of the specs are read and their modes are ignored, so an AT_MOST or
        // UNSPECIFIED size is used as if exact.
        int wFull = MeasureSpec.getSize(widthMeasureSpec);
        int hFull = MeasureSpec.getSize(heightMeasureSpec);
        if (ratio < 0) {
            if (getDrawable() == null)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            else {
                Drawable drawable = getDrawable();
                int imgW = drawable.getIntrinsicWidth();
                int imgH = drawable.getIntrinsicHeight();

                // Example: the parent grants width 800 and the drawable is 400 by 300, so the
                // height is 800 * 300 / 400 = 600, with integer division truncating.
                if (orientation == 0)
                    setMeasuredDimension(wFull, wFull * imgH / imgW);
                else setMeasuredDimension(imgW * hFull / imgH, hFull);
            }
        } else {
            if (orientation == 0)
                setMeasuredDimension(wFull, (int) (wFull * ratio));
            else
                setMeasuredDimension((int) (hFull / ratio), wFull);
        }
    }

}
