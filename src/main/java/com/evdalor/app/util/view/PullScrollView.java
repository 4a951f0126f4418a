/*
 * A ScrollView that stretches a header view when the user drags down while scrolled to the top,
 * then shrinks it back with a timed animation. onTouchEvent divides the drag distance by the
 * damping factor, and applyPullOffset widens and lengthens the scale view by that amount. On
 * release, startRestore schedules a Timer that posts to animHandler every 5 ms. animHandler
 * shrinks the stretch by 10 pixels per frame until it reaches zero, then resets the view to its
 * original size and calls onPullRelease. The scale view must be set and must accept
 * RelativeLayout.LayoutParams before any pull. Touch-down also reports the scroll position through
 * ScrollListener.
 */
package com.evdalor.app.util.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 带回弹的ScrollView，实现弹性下拉刷新 <br/>
 */
public class PullScrollView extends ScrollView {

    private static String tag = "com.evdalor.app.util.view.PullScrollView";

    //----------------------------------------------------------------
    // 功能相关变量
    //----------------------------------------------------------------
    private RefreshListener refreshListener;    // 下拉回弹监听器


    //----------------------------------------------------------------
    // 动画相关变量
    //----------------------------------------------------------------
    private View                   scaleView;                  // 缩放模板视图
    private float                  lastMoveY           = 0;    // 记录最后一次的y坐标
    private float                  downY               = 0;    // 记录点下时y坐标
    /**
     * The last stretch that applyPullOffset applied; the restore animation counts down from this
     * value.
     */
    private int                    offset              = 0;    // 滑动偏移量(模板高度与原始高度的差)
    private Timer                  timer               = null;  // 恢复动画定时器，控制时间间隔
    private int                    animStep            = 0;    // 动画执行步骤(第几帧)
    /**
     * Captured on the first pull while still zero, so every later stretch starts from the
     * unstretched size and not from an already enlarged one.
     */
    private int                    originalWidth;              // 原始宽度
    private int                    originalHeight;             // 原始高度
    private RelativeLayout.LayoutParams layoutParams;           // 布局
    // 效果相关变量
    private int     pullDistance             = 0;           //下拉距离
    private boolean isPulling                = false;       //是否正在下拉
    /**
     * Divides finger travel: a 100 pixel drag stretches the view by 20 pixels.
     */
    private float   dampingFactor            = 5f;         //阻尼系数

    /**
     * Handler() binds to the looper of the thread that creates the view, so the Timer's background
     * ticks become layout changes on that thread.
     */
    Handler animHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            // Ticks still queued after the restore finished are ignored once isRestored has been
            // set.
            if (isRestored)
                return;
            // Example: a release at offset 60 gives margins 60, 50, 40, 30, 20 and 10 in
            // successive frames; at step 6 the margin is 0 and the animation ends.
            int topMargin = offset - 10 * animStep;// 每帧偏移量减小10
            if (topMargin > 0) {
                // 不断减小偏移量(偏移量越小，模板越小，模板跟原始视图高度之差越小)
                // 更新模板宽高
                layoutParams = new RelativeLayout.LayoutParams(originalWidth + topMargin * 2, RelativeLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.leftMargin = -topMargin;
                layoutParams.rightMargin = -topMargin;
                layoutParams.height = originalHeight + topMargin;
                scaleView.setLayoutParams(layoutParams);   // 使模板重新布局
                animStep++;
            } else {
                if (timer != null) {
                    timer.cancel();// 动画完成时将Timer清空
                    timer = null;
                }
                animStep = 0;// 复位animStep
                // Set before the listener call, so any further queued messages return early.
                isRestored = true;
                // 复位模板(用原始宽高)
                layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.height = originalHeight;
                layoutParams.width = originalWidth;
                scaleView.setLayoutParams(layoutParams); // 布局模板
                if (refreshListener != null)
                    refreshListener.onPullRelease(); // 回调接口
            }
        }

        ;
    };
    private ScrollListener         scrollListener;     // 滑动监听器

    ScrollPositionListener scrollPositionListener;
    private boolean isRestored;     // 是否复位


    public PullScrollView(Context context) {
        super(context);
        setup(context);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollPositionListener != null)
        {
            scrollPositionListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    public void setScaleView(View scaleView) {
        this.scaleView = scaleView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                isPulling = false;
                pullDistance = 0;

                downY = ev.getY();
                if (scrollListener != null) {
                    // Reads only the first child, so this path expects the ScrollView to hold a
                    // child.
                    int h = getChildAt(0).getHeight(); // 获取子视图高度

                    int sh = getHeight(); // 获取当前ScrollView高度
                    Log.d(tag, "scrollY:"+getScrollY()+"contentHeight:"+h+" scrollHeight"+sh+"object:"+this);

                    int sy = getScrollY();// 获取滚动偏移
                    scrollListener.onScrolled(sy);
                    // At the bottom when the visible bottom edge sy+sh reaches the content height,
                    // or when the content is no taller than the view; for example h=1000, sh=800
                    // and sy=200 give 1000>=1000, which counts as the bottom.
                    if (sy + sh >= h || h <= sh) {
                        // 到达底部
                        scrollListener.onReachBottom();
                    } else {
                        scrollListener.onLeaveBottom();
                    }
                    if (sy == 0) {
                        // 到达顶部
                        scrollListener.onReachTop();
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                pullDistance= (int) ((lastMoveY-downY)/dampingFactor);

                // The restore runs only if the gesture actually stretched the view; a normal
                // scroll ends without touching the timer.
                if(isPulling)
                    startRestore();

                pullDistance = 0;
                isPulling = false;
                // A downY of 0 marks that no gesture is active, and the MOVE branch then
                // re-anchors at the current point.
                downY = 0;

                break;

            case MotionEvent.ACTION_MOVE:

                // Covers gestures whose DOWN never reached this onTouchEvent, for example when a
                // child consumed it, so the pull is measured from the first move this view sees.
                if(downY==0){
                    downY = ev.getY();
                    isPulling = false;
                    pullDistance = 0;
                }

                lastMoveY = ev.getY();
                pullDistance= (int) ((lastMoveY-downY)/dampingFactor);

                // Only a downward drag while scrolled to the top stretches the view; returning
                // true skips the ScrollView's own handling, so the content does not scroll during
                // the pull.
                if(getScrollY() == 0 && pullDistance>0){
                    // 已经到达顶部，检测偏移量offset
                    applyPullOffset();
                    //将下拉打开标记为true
                    isPulling =true;
                    //屏蔽点击事件
                    return  true;
                }

                break;
        }

        boolean isConsume = super.onTouchEvent(ev);
        requestDisallowInterceptTouchEvent(false);
        return isConsume;
    }

    private void notifyPullStart(){
        if (refreshListener != null)     // 回调接口
            refreshListener.onPullStart();
    }

    /**模拟下拉更新
     */
    private void applyPullOffset(){
        if(pullDistance >0){
            // Runs on every qualifying MOVE, so onPullStart fires repeatedly during a single pull,
            // not once.
            notifyPullStart();

            //更改子控件的布局
            //记录一下原始的宽度和高度，之后都从这里取数值,防止之间的直接更改
            if(originalWidth==0){
                originalWidth = scaleView.getWidth();
                originalHeight = scaleView.getHeight();
            }
            layoutParams = new RelativeLayout.LayoutParams(originalWidth + pullDistance * 2,RelativeLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.leftMargin = -pullDistance;
            layoutParams.rightMargin = -pullDistance;
            layoutParams.height = originalHeight+pullDistance;
            scaleView.setLayoutParams(layoutParams);
            offset = pullDistance;
        }



    }

    /**
     * 开始恢复动画
     */
    private void startRestore(){
        // Reuses an existing Timer if one is still running, and clears isRestored so the handler
        // acts on the new ticks.
        if (timer == null)
            timer = new Timer();

        isRestored = false;
        // Fires at once and then every 5 ms on the Timer's own thread; only the message is sent
        // from there, and the layout change happens in animHandler.
        timer.schedule(new TimerTask() {
            public void run() {
                animHandler.sendEmptyMessage(1);
            }
        }, 0, 5);
    }

    public void setOnPullRefresh(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setScrollPositionListener(ScrollPositionListener listener)
    {
        scrollPositionListener = listener;
    }

    /** 回弹监听器 */
    public interface RefreshListener {
        void onPullStart();
        void onPullRelease();
    }


    private void setup(Context context) {
    }

    public interface ScrollListener {
        /** 回调函数，当滑动到达顶部时执行 */
        void onReachTop();
        /** 回调函数，当滑动到达底部时执行 */
        void onReachBottom();

        /** 回调函数，当滑动离开底部时执行 */
        void onLeaveBottom();

        /** 回调函数，返回滑动位置偏移量 */
        void onScrolled(int scrollY);
    }

    public static interface ScrollPositionListener
    {
        void onScrollChanged2(int x, int y, int oldx, int oldy);
    }

}
