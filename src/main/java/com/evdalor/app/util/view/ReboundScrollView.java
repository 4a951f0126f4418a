/*
 * A ScrollView whose single child can be dragged past the top or bottom edge and springs back on
 * release. onLayout records the child's laid-out bounds. At touch-down, dispatchTouchEvent notes
 * whether the content sits at the top or the bottom, and while the finger drags past that edge it
 * moves the child by half the travel. restoreLayout then returns the child to the recorded bounds
 * with a 300 ms slide. After this bookkeeping every event still goes to the normal ScrollView
 * handling.
 */
package com.evdalor.app.util.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 具有回弹功能的 ScrollView
 */
public class ReboundScrollView extends ScrollView {
    // 拉动位移的阻尼系数
    private final static float gravityFactor = 0.5f;
    // 滚回的动画时间
    private final static long duration = 300;

    private String upDirection = "up"; // 向上滑动
    private String downDirection = "down"; // 向下滑动

    // ScrollView 的子控件
    private View contentView;

    // 初始的时候记录数值用
    private int offset;
    private float downY;
    private Rect originalRect = new Rect();

    private boolean canPullDown = false;
    private boolean canPullUp = false;
    private boolean isMoved = false;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is tracked; with no child, contentView stays null and
        // dispatchTouchEvent passes events straight through.
        contentView = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null) {
            return;
        }
        // Refreshed after each layout pass, so restoreLayout returns the child to its latest
        // laid-out bounds.
        originalRect.set(contentView.getLeft(), contentView.getTop(),
                contentView.getRight(), contentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Do nothing if has no child view.
        if (contentView == null) {
            return super.dispatchTouchEvent(event);
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录是否可以下拉或上拉
                canPullDown = isAtTop();
                canPullUp = isAtBottom();

                // 记录按下的位置
                downY = event.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                if (canPullDown || canPullUp) {
                    int deltaY = (int) (event.getY() - downY);
                    // 拉动时偏移内容视图
                    if ((canPullDown && deltaY > 0) || (canPullUp && deltaY < 0) || (canPullUp && canPullDown)) {
                        offset = (int) (deltaY * gravityFactor);

                        contentView.layout(originalRect.left, originalRect.top + offset,
                                originalRect.right, originalRect.bottom + offset);
                        isMoved = true;
                    }

                } else {
                    // When the gesture began mid-scroll, the anchor and edge flags are refreshed
                    // on each move, so a pull is measured from where the edge is reached and not
                    // from the original touch.
                    downY = event.getY();
                    canPullDown = isAtTop();
                    canPullUp = isAtBottom();
                }
                break;
            case MotionEvent.ACTION_UP:
                // 松手时恢复
                if (isMoved) {
                    Log.e("移动", "" + offset);
                    restoreLayout();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    // 恢复视图
    private void restoreLayout() {
        // The deltas are relative to the final position, so with an original top of 0 the drawing
        // starts at the dragged offset and slides to rest over 300 ms while the layout has already
        // moved back.
        TranslateAnimation anim = new TranslateAnimation(0, 0,
                contentView.getTop(), originalRect.top);
        anim.setDuration(duration);
        contentView.startAnimation(anim);
        contentView.layout(originalRect.left, originalRect.top,
                originalRect.right, originalRect.bottom);
        // The flags are cleared so the next gesture recomputes them at touch-down.
        canPullDown = false;
        canPullUp = false;
        isMoved = false;
    }

    //是否滚动到顶部
    private boolean isAtTop() {
        // Also true when the visible bottom lies past the content's end.
        return getScrollY() == 0 || contentView.getHeight() < getHeight()
                + getScrollY();
    }

    //是否滚动到底部
    private boolean isAtBottom() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }
}
