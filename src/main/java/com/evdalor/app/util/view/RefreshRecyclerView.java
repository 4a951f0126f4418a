/*
 * Wraps the caller's adapter in a FooterAdapter that forwards the inner items and their changes
 * and, while loading, appends one footer row. When a downward scroll shows the last inner item,
 * onScrolled sets loading, shows the footer and calls the listener once. loadMoreComplete clears
 * loading and removes the footer. Load more is off until setLoadMoreEnable(true), and the footer
 * needs setFooterResource.
 */
package com.evdalor.app.util.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滑到最后一项时加载更多的RecyclerView，加载中在列表底部显示footer
 */
public class RefreshRecyclerView extends RecyclerView {
    /**
     * Integer.MIN_VALUE keeps the footer's view type apart from the types an inner adapter
     * normally uses.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private boolean loadMoreEnabled = false;  //是否开启加载更多功能
    /**
     * Set when a load starts and cleared only by loadMoreComplete, so no second load fires in
     * between.
     */
    private boolean loading = false;          //正在加载
    private int footerResource;
    private OnLoadMoreListener onLoadMoreListener;
    private Adapter innerAdapter;
    private FooterAdapter footerAdapter;
    private AdapterDataObserver innerObserver;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setFooterResource(int footerResource) {
        this.footerResource = footerResource;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * 加载完成：去掉footer，刷新列表
     */
    public void loadMoreComplete() {
        loading = false;
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Stops the old adapter's changes from reaching the new wrapper.
        if (innerAdapter != null && innerObserver != null) {
            innerAdapter.unregisterAdapterDataObserver(innerObserver);
            innerObserver = null;
        }
        innerAdapter = adapter;
        // innerAdapter is assigned first because the FooterAdapter constructor registers its
        // observer on it. A null adapter gets no wrapper.
        footerAdapter = adapter == null ? null : new FooterAdapter();
        super.setAdapter(footerAdapter);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A load can start only on a downward scroll, with load more enabled, no load running, and
        // both an adapter and a listener present.
        if (dy <= 0 || !loadMoreEnabled || loading || innerAdapter == null || onLoadMoreListener == null)
            return;
        // Needs a LinearLayoutManager or a subclass; any other layout manager fails this cast.
        int lastVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // With 10 inner items, the last visible position reaching 9 starts a load.
        if (lastVisibleItemPosition >= innerAdapter.getItemCount() - 1) {
            loading = true;
            // Posted rather than called directly because RecyclerView does not allow adapter
            // changes inside a scroll callback.
            post(() -> footerAdapter.notifyDataSetChanged());
            onLoadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private class FooterAdapter extends Adapter<ViewHolder> {

        FooterAdapter() {
            // The observer is kept in innerObserver so that setAdapter can unregister it when the
            // adapter is replaced.
            innerAdapter.registerAdapterDataObserver(innerObserver = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move of several items has no single matching notify call, so the whole
                    // list is refreshed.
                    notifyDataSetChanged();
                }
            });
        }

        private boolean showFooter() {
            // Without a footer layout no footer row is added, even while loading.
            return loading && footerResource != 0;
        }

        @Override
        public int getItemCount() {
            // With 10 inner items and the footer showing, the count is 11.
            return innerAdapter.getItemCount() + (showFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // A position equal to the inner count exists only while the footer row is shown, so it
            // marks the footer.
            if (position == innerAdapter.getItemCount()) return TYPE_FOOTER;
            return innerAdapter.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View footer = LayoutInflater.from(getContext()).inflate(footerResource, parent, false);
                // An empty subclass, since RecyclerView.ViewHolder is abstract.
                return new ViewHolder(footer) {
                };
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The footer row needs no binding, so only inner positions are passed on.
            if (position < innerAdapter.getItemCount()) {
                innerAdapter.onBindViewHolder(holder, position);
            }
        }
    }
}
