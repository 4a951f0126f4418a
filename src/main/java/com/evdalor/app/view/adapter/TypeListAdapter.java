/*
 * Raw-typed BaseItemAdapter that builds BeEvaluatedViewHolder rows, each handed this adapter so it
 * can reach the public type set by the caller.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.view.adapter.base.BaseItemAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.BeEvaluatedViewHolder;

import java.util.List;

/**
 * 增加type属性
 */
public class TypeListAdapter extends BaseItemAdapter {
    public int type = 1;

    public TypeListAdapter(Context context, List items, int type) {
        super(context, items);
        this.type = type;
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent,
                                           int position) {
        // The base class's int argument, named position here, passes straight to the holder.
        return new BeEvaluatedViewHolder(context, parent, this, position);
    }
}
