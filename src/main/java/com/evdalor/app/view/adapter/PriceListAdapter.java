/*
 * Raw-typed ItemListAdapter for price rows: each new row becomes a TransactionHeaderViewHolder
 * built with this adapter, the position as type and the row's object, so any element type is
 * accepted.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.view.adapter.viewholder.ItemViewHolder;
import com.evdalor.app.view.adapter.viewholder.TransactionHeaderViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class PriceListAdapter extends ItemListAdapter {
    /**
     * Four and two decimals, so 1.5 becomes "1.5000" and "1.50".
     */
    public DecimalFormat preciseFormat = new DecimalFormat("0.0000");
    public DecimalFormat format = new DecimalFormat("0.00");

    public PriceListAdapter(Context context, List activityList) {
        super(context, activityList);
    }

    @Override
    public ItemViewHolder createViewHolder(Context context, ViewGroup parent, Object data, int type) {
        return new TransactionHeaderViewHolder(context, parent, this, type, data);
    }

}
