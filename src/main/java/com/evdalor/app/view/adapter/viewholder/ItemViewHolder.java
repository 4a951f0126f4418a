/*
 * Holds one ListView row's context, parent, adapter, position, data and view. initView must run
 * before getItemView, since it creates the view through createView and stores this holder in the
 * view's tag. bind then updates data and position before calling bindData, so subclasses always
 * see the current row.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evdalor.app.view.adapter.ItemListAdapter;

/**
 * ItemListAdapter（ListView）的ViewHolder，保存在列表项View的tag里
 */
public abstract class ItemViewHolder<T> {

    public Context context;
    public ViewGroup parent;
    public ItemListAdapter<T> adapter;
    public int position;
    public View itemView;
    public T data;

    public ItemViewHolder(Context context, ViewGroup parent, ItemListAdapter<T> adapter, int position, T data) {
        this.context = context;
        this.parent = parent;
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    public void initView() {
        itemView = createView(context, parent);
        itemView.setTag(this);
    }

    public void bind(T data, int position) {
        this.data = data;
        this.position = position;
        bindData(data, position);
    }

    public abstract View createView(Context context, ViewGroup parent);

    protected abstract void bindData(T data, int position);

    public View getItemView() {
        return itemView;
    }
}
