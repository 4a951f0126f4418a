/*
 * Draws a speech-bubble background behind the TextView's text. The background is a filled rounded
 * rectangle across the top of the view and a downward-pointing triangle centred under it, both in
 * one colour. Sizes come from styled XML attributes or the setters. Any size left at zero is
 * replaced with a fixed pixel default during onDraw, and the text is painted last so it sits on
 * top.
 */
package com.evdalor.app.util.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.evdalor.app.R;

public class ArrowTextView extends TextView {
    /**
     * Corner radius, arrow base width and arrow height are in pixels, and bgColor is the fill
     * colour; a zero in any of them means the default is used when drawing.
     */
    private float radius;
    private float arrowWidth;
    private float arrowHeight;
    private int bgColor;

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * This constructor reads no attributes, so all four fields start at zero and onDraw supplies
     * the defaults.
     */
    public ArrowTextView(Context context) {
        super(context);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read by raw position in the styleable array: entry 3 goes to radius, 1 to
        // arrow width, 0 to arrow height and 2 to colour; a missing dimension gives 0 and a
        // missing colour gives red.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = typedArray.getDimension(3, 0);
        arrowWidth = typedArray.getDimension(1, 0);
        arrowHeight = typedArray.getDimension(0, 0);
        bgColor = typedArray.getColor(2, Color.RED);
        typedArray.recycle();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //背景画笔
        Paint paint = new Paint();
        // A colour of 0, which is fully transparent, is treated as unset and drawn red.
        paint.setColor(bgColor != 0 ? bgColor : Color.RED);
        paint.setAntiAlias(true);

        //边角
        if (radius == 0) {
            // With COMPLEX_UNIT_PX the value comes back unchanged, so the default is 5 px; it is
            // stored back in the field, so later draws reuse it.
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5, getResources().getDisplayMetrics());
        }

        //箭头宽度
        if (arrowWidth == 0) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        }

        //箭头高度
        if (arrowHeight == 0) {
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());
        }

        int width = getWidth();
        // The rectangle stops arrowHeight above the bottom to leave room for the triangle; a 100
        // px tall view with the 15 px default gets an 85 px rectangle.
        Float height = getHeight() - arrowHeight;
        //矩形背景
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), height), radius, radius, paint);

        //箭头背景
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // width / 2 is integer division; for width 100 and arrowWidth 20 the base runs from x=40
        // to x=60 and the tip is at (50, height + arrowHeight).
        float x1 = width / 2 - arrowWidth / 2;
        float y1 = height;
        float x2 = width / 2 + arrowWidth / 2;
        float y2 = height;
        float x3 = width / 2;
        float y3 = height + arrowHeight;
        path.moveTo(x3, y3);
        // The base is raised 1 px into the rectangle so the two shapes overlap and no gap shows
        // between them.
        path.lineTo(x1, y1 - 1);
        path.lineTo(x2, y2 - 1);
        path.lineTo(x3, y3);
        path.close();
        canvas.drawPath(path, paint);

        //绘制文字
        super.onDraw(canvas);
    }
}
