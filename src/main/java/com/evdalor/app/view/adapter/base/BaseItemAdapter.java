/*
 * Adds nothing to BaseListAdapter except a public constructor, giving list adapters a shared
 * abstract base to extend.
 */
package com.evdalor.app.view.adapter.base;

import android.content.Context;

import com.evdalor.app.view.adapter.address.BaseListAdapter;

import java.util.List;

/**
 * 列表项由BaseItemViewHolder显示的adapter
 */
public abstract class BaseItemAdapter<T> extends BaseListAdapter<T> {

    public BaseItemAdapter(Context context, List<T> originData) {
        super(context, originData);
    }
}
