/*
 * A ScrollView that reports the vertical direction of a swipe. On each gesture it records where
 * the finger went down and the latest move position. On release it compares the two: it calls the
 * down listener when the finger travelled more than 25 pixels downward and the up listener when it
 * travelled more than 25 pixels upward. The same tracking runs in onInterceptTouchEvent and in
 * onTouchEvent, so it sees gestures whether or not a child handles them. Both listeners must be
 * set before the first swipe ends.
 */
package com.evdalor.app.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ScrollView;

public class MyScrollViewHome extends ScrollView
{
    // 保存屏幕的宽高
    private int screenWidth;
    private int screenHeight;

    // 手触摸屏幕时 手指所在的坐标x y
    private float moveX = 0.0f;
    private float moveY = 0.0f;

    // 手按下时，手指所在的坐标 x y
    private float downX = 0.0f;
    private float downY = 0.0f;

    private UpListener  upListener;
    private DownListener downListener;

    /**
     * Starts at 600 and is replaced in the attribute constructor by 250dp converted to pixels, for
     * example 750 at a density of 3.
     */
    private int threshold = 600;

    public MyScrollViewHome(Context context)
    {
        super(context);
    }

    public MyScrollViewHome(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Only this XML-inflation constructor reads the display metrics; a view built with the
        // one-argument constructor keeps zero screen sizes and a threshold of 600.
        WindowManager windowManager =
                (WindowManager) context.getSystemService(context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        DisplayMetrics localDisplayMetrics = context.getResources().getDisplayMetrics();
        this.threshold =
                ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (250.0F), localDisplayMetrics));
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // The move point is reset to the down point, so a tap with no MOVE gives a
                // difference of zero and fires neither listener.
                moveX = downX;
                moveY = downY;
                break;

            case MotionEvent.ACTION_UP:
                // Example: down at y=400 and last move at y=450 give +50, which is over 25, so
                // onScrollDown fires; a 20 pixel drag fires neither listener.
                if ((moveY - downY) > 0.0f && Math.abs(moveY - downY) > 25)
                {
                    downListener.onScrollDown();
                }
                else if ((moveY - downY) < 0.0f && Math.abs(moveY - downY) > 25)
                {
                    upListener.onScrollUp();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                break;
        }
        // Returns the ScrollView's own decision, so recording the positions here does not by
        // itself take the gesture away from children.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moveX = downX;
                moveY = downY;
                break;

            case MotionEvent.ACTION_UP:
                if ((moveY - downY) > 0.0f && Math.abs(moveY - downY) > 25)
                {
                    downListener.onScrollDown();
                }
                else if ((moveY - downY) < 0.0f && Math.abs(moveY - downY) > 25)
                {
                    upListener.onScrollUp();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                break;
        }
        // Always returns true, so this view keeps receiving the rest of the gesture, including the
        // UP that triggers the callbacks.
        super.onTouchEvent(event);
        return true;
    }

    // 向上滚动
    public void setmGetItemUpLitener(MyScrollViewHome.UpListener mGetItemUpLitener)
    {
        // Stored as is; the ACTION_UP branches call it without a null check.
        this.upListener = mGetItemUpLitener;
    }

    public void setmGetItemDownListener(MyScrollViewHome.DownListener mGetItemDownListener)
    {
        this.downListener = mGetItemDownListener;
    }

    // 向下滚动
    public interface DownListener
    {
        public void onScrollDown();
    }

    public interface UpListener
    {
        public void onScrollUp();
    }

}
