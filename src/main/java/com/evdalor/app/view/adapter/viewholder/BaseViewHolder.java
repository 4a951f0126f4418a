/*
 * Abstract row holder for a BaseListAdapter. The constructor only stores the context, parent,
 * adapter, position and item, so initView must run before getItemView returns a row. initView
 * builds the row through the subclass's createView. bind then updates the stored data and position
 * and passes them to bindData.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdalor.app.view.adapter.address.BaseListAdapter;

public abstract class BaseViewHolder<T> {

    public Context context;
    public ViewGroup parent;
    public BaseListAdapter<T> adapter;
    public int position;
    public View itemView;
    public LayoutInflater inflater;
    public T data;


    public BaseViewHolder(Context context, ViewGroup parent, BaseListAdapter<T> adapter, int position, T data) {
        this.context = context;
        this.parent = parent;
        this.adapter = adapter;
        this.position = position;
        this.data=data;
    }

    public void initView() {
        // Kept in a field so subclasses can inflate layouts in createView, which receives only the
        // context and parent.
        inflater = LayoutInflater.from(context);
        itemView = createView(context, parent);
        // Storing the holder as the view's tag lets it be fetched back from the row with getTag.
        itemView.setTag(this);
    }

    /**
     * The fields are updated before bindData runs, so subclass code that reads data or position
     * sees the new item.
     */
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
