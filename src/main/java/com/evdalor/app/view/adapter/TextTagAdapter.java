/*
 * Holds the same public fields and constructor arguments as ClickableTagAdapter, a title and a
 * hint from the caller. Its rows are built by BottomSelectViewHolder, and this class adds no click
 * handling of its own.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.BottomSelectViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TextTagAdapter extends BaseListAdapter {
    public static int defaultPosition = -1;
    public ArrayList tags = new ArrayList<>();
    public String title = "";
    public int selectedPosition = -1;
    public int lastPosition = -1;
    public String hint;


    public TextTagAdapter(Context context, List items, String title, String hint) {
        super(context, items);
        this.title = title;
        this.hint = hint;
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every view type maps to BottomSelectViewHolder.
        return new BottomSelectViewHolder(context, parent, this, viewType);
    }
}
