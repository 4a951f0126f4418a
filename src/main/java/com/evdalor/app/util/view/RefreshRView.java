/*
 * A RecyclerView that asks for more items as the user nears the end of the list.
 * dispatchTouchEvent records the vertical finger movement between successive move events. On each
 * scroll state change, a scroll listener added in the constructor finds the last visible position
 * for grid, linear or staggered layouts. It calls onLoadMore when the last drag step went upward
 * and that position is within four of the last item. isLoading blocks further calls until
 * loadMoreComplete runs, and nothing fires unless setLoadMoreEnable(true) was called.
 */
package com.evdalor.app.util.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**recyclerview封装
 * 获取滑动距离
 * 判断滑动方向
 */
public class RefreshRView extends RecyclerView
{
    public RefreshRView(Context context)
    {
        // Every constructor chains to the three-argument one, so the scroll listener is attached
        // exactly once whichever constructor is used.
        this(context, null);
    }

    public RefreshRView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RefreshRView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setupScrollListener();
    }

    /**
     * Expects a non-empty array; for span positions {7, 9, 8} it returns 9.
     */
    private int findMaxValue(int[] array)
    {
        int ret = array[0];
        for (int value : array)
        {
            if (value > ret)
            {
                ret = value;
            }
        }
        return ret;
    }

    private boolean loadMoreEnabled = false;  //是否开启加载更多功能
    private LoadMoreListener loadMoreListener;

    private void setupScrollListener()
    {
        addOnScrollListener(new RecyclerView.OnScrollListener()
        {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                if (getAdapter() == null || getLayoutManager() == null)
                    return;
                // 得到当前显示的最后一个item的位置
                int lastVisibleItemPosition = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager is tested before LinearLayoutManager because it extends it;
                // any other manager leaves the position at 0.
                if (layoutManager instanceof GridLayoutManager)
                {
                    lastVisibleItemPosition = ((GridLayoutManager) layoutManager)
                            .findLastVisibleItemPosition();
                }
                else if (layoutManager instanceof LinearLayoutManager)
                {
                    lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                            .findLastVisibleItemPosition();
                }
                else if (layoutManager instanceof StaggeredGridLayoutManager)
                {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                    lastVisibleItemPosition = findMaxValue(lastPositions);
                }
                // The index of the last item, or -1 for an empty adapter, which the check below
                // skips.
                int itemCount = getAdapter().getItemCount() - 1;
                // 判断是否滚动到底部，并且是向下滚动
                //当下滑时候  item数量不为0
                if (deltaY < 0 && itemCount != -1)
                {
                    // Example: 20 items give index 19, so once position 15 or later is visible,
                    // 15+4>=19 and one load starts.
                    if (lastVisibleItemPosition + 4 >= itemCount && !isLoading && loadMoreEnabled)
                    {
                        Log.i("test", "加载更多");
                        // Set before the callback, so later state changes wait until the caller
                        // invokes loadMoreComplete at the end of its load; until then no further
                        // loads fire.
                        isLoading = true;
                        if (loadMoreListener != null) loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    // 声明一个忙碌状态的标志位
    private boolean isLoading = false;

    public void setLoadMoreEnable(boolean enable)
    {
        loadMoreEnabled = enable;
    }

    public void loadMoreComplete()
    {
        isLoading = false;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener)
    {
        loadMoreListener = listener;
    }

    public interface LoadMoreListener
    {
        void onLoadMore();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e)
    {
        // Raw screen coordinates keep the delta independent of the view's own scroll position.
        float y = e.getRawY();
        int action = e.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the latest move step is kept, so the direction reflects the last movement
                // before the state change and not the whole drag.
                deltaY = y - lastY;
                lastY = y;
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private float deltaY = 0.0f;
    float lastY = 0.0f;

}
