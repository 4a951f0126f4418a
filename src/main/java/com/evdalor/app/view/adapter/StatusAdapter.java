/*
 * Raw-typed list adapter whose rows are CourierOrderViewHolder instances, carrying a public type
 * chosen by the caller that holders can reach through the adapter.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.CourierOrderViewHolder;

import java.util.List;

public class StatusAdapter extends BaseListAdapter {
    public int type = 1;

    public StatusAdapter(Context context, List list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent,
                                           int position) {
        // The int the base class passes, named position here, is handed to the holder unchanged.
        return new CourierOrderViewHolder(context, parent, this, position);
    }
}
