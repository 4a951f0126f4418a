/*
 * Generic RecyclerView adapter that leaves row creation to subclasses through createViewHolder and
 * binds rows through BaseViewHolder.bind. It holds the item list and a position-to-checked map
 * that holders read and write. setItems replaces the whole list, which is how AddressViewHolder
 * moves the picker to the next level of data.
 */
package com.evdalor.app.view.adapter.address;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    public List<T> items;
    public Fragment fragment = null;
    /**
     * Filled once in the constructor, one entry per position of the initial list. setItems does
     * not resize it.
     */
    public HashMap<Integer, Boolean> checkedMap;

    public BaseListAdapter(Context context, List<T> originData) {
        this.context = context;
        this.items = originData;
        checkedMap = new HashMap<>();
        // The constructors call size() on originData, so they need a non-null list even though
        // getItemCount tolerates null.
        for (int i = 0; i < originData.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    public BaseListAdapter(Context context, List<T> originData, Fragment fragment) {
        this.context = context;
        this.items = originData;
        this.fragment = fragment;
        checkedMap = new HashMap<>();
        for (int i = 0; i < originData.size(); i++) {
            // When a fragment is given, the first row starts checked; without one, every row
            // starts unchecked.
            if (i == 0) {
                checkedMap.put(i, true);
            } else {
                checkedMap.put(i, false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        (((BaseViewHolder) holder)).bind(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 创建BaseViewHolder
     */
    public abstract BaseViewHolder<T> createViewHolder(Context context, ViewGroup parent, int viewType);


    public T getItem(int position) {
        // A position past the end gives null instead of throwing.
        if (position >= items.size()) return null;
        return items.get(position);
    }

    /**
     * Swaps in the new list reference and redraws every row. The checked map keeps its old
     * entries.
     */
    public void setItems(List<T> listOrder) {
        items = listOrder;
        notifyDataSetChanged();
    }

}
