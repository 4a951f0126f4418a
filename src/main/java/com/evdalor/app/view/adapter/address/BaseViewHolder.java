/*
 * Base row holder that inflates its own layout, lets subclasses find their views in initView, and
 * sends clicks to onItemClick. bind records the item and position before calling onBind, and the
 * click listener reads those fields when the click happens, so a click reports what the row
 * currently shows.
 */
package com.evdalor.app.view.adapter.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public Context context;
    public ViewGroup parent;
    public T item;
    public BaseListAdapter<T> adapter;
    public int position;

    public BaseViewHolder(Context context, ViewGroup parent, BaseListAdapter<T> adapter, int viewType, int layoutId) {
        super(createItemView(context, layoutId, parent));
        this.context = context;
        this.parent = parent;
        this.adapter = adapter;
        // initView runs after super() has stored itemView, so subclasses can look up views in it.
        initView(itemView);
        itemView.setOnClickListener(clickListener);
    }

    private static View createItemView(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    /**
     * There is one listener per holder. It reads the item and position fields at click time, so it
     * stays correct when the holder is rebound.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onItemClick(itemView, position, item);
        }
    };

    public abstract void initView(View v);

    protected void onItemClick(View view, int position, T item) {

    }

    protected abstract void onBind(T item, int position);

    public void bind(T item, int position) {
        this.item = item;
        this.position = position;
        onBind(item, position);
    }


    public void setChecked(int position, boolean checked) {
        //rv 每个item的选中状态
        adapter.checkedMap.put(position, checked);
    }

    public boolean isChecked(int position) {
        // Reads the adapter's shared checked map, so every holder of the same adapter sees the
        // same selection state.
        return adapter.checkedMap.get(position);
    }


}
