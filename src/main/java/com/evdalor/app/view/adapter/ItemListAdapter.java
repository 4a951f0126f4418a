/*
 * Base for BaseAdapter lists whose subclasses only build holders: getView makes a holder for a
 * fresh row, reuses the one stored in a recycled row's tag, then binds the current item and
 * returns the holder's view.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evdalor.app.view.adapter.viewholder.ItemViewHolder;

import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {
    private Context context;
    public List<T> items;

    public ItemListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        ItemViewHolder viewHolder;
        if (convertView == null) {
            // The position goes in as the type, and the holder also gets this row's item; initView
            // runs once per new holder.
            viewHolder = createViewHolder(context, parent, item, position);
            viewHolder.initView();
        } else {
            // Relies on the recycled view's tag holding its ItemViewHolder.
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        viewHolder.bind(item, position);
        return viewHolder.getItemView();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract ItemViewHolder<T> createViewHolder(Context context, ViewGroup parent, T data, int type);
}
