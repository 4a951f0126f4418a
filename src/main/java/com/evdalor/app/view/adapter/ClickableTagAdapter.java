/*
 * Backs a tag list whose rows are built by GoodsTypeViewHolder, which compares each item's text
 * against this adapter's hint to choose the highlighted style. The caller supplies a title and a
 * hint. On each bind, the adapter attaches a row click handler that forwards the row view and its
 * position to an optional listener.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClickableTagAdapter extends BaseListAdapter {
    public static int defaultPosition = -1;
    public ArrayList tags = new ArrayList<>();
    public String title = "";
    public int selectedPosition = -1;
    public int lastPosition = -1;
    /**
     * The row whose item text equals this string exactly is drawn highlighted by
     * GoodsTypeViewHolder, so it must be set before rows bind.
     */
    public String hint;


    public ClickableTagAdapter(Context context, List items, String title, String hint) {
        super(context, items);
        this.title = title;
        this.hint = hint;
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new GoodsTypeViewHolder(context, parent, this, viewType);
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        // The handler covers the whole row and captures i from this bind, so the reported position
        // is the one the row had when last bound.
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time rather than bind time, so a listener set after
            // rows are bound still receives their clicks.
            if (itemClickListener != null)
                itemClickListener.onItemClick(holder.itemView, i);
        });
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
