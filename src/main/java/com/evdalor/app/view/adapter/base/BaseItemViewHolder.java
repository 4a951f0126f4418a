/*
 * Narrows BaseViewHolder to two hooks, so subclasses only look up widgets and fill them. initView
 * forwards the row view to findViews, and onBind forwards the item and position to bindItem. The
 * constructor passes its arguments through unchanged.
 */
package com.evdalor.app.view.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

/**
 * 找控件(findViews)、显示数据(bindItem)的ViewHolder，点击整项时调用onItemClick
 */
public abstract class BaseItemViewHolder<T> extends BaseViewHolder<T> {

    public BaseItemViewHolder(Context context, ViewGroup parent, BaseListAdapter<T> adapter, int position, int layoutId) {
        super(context, parent, adapter, position, layoutId);
    }

    @Override
    public void initView(View v) {
        findViews(v);
    }

    @Override
    protected void onBind(T item, int position) {
        bindItem(item, position);
    }

    public abstract void findViews(View view);

    protected abstract void bindItem(T data, int position);
}
