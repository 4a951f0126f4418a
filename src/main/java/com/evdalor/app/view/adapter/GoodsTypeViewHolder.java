/*
 * Binds one row of a ClickableTagAdapter: it shows the item's toString() text and compares that
 * text with the adapter's hint. A match gets the accent color with the pink shape; any other item
 * gets black text with the black shape. Row clicks are wired by ClickableTagAdapter, and this
 * holder's own click hook has an empty body.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

public class GoodsTypeViewHolder extends BaseViewHolder {

    private TextView typeLabel;

    public GoodsTypeViewHolder(Context context, ViewGroup parent, BaseListAdapter adapter, int viewType) {
        super(context, parent, adapter, viewType, R.layout.bottom_seleter_items_new);
    }

    @Override
    public void initView(View contentView) {
        typeLabel = (TextView) contentView.findViewById(R.id.goods_type);
    }

    @Override
    protected void onBind(Object model, int position) {
        typeLabel.setText(adapter.items.get(position).toString());
        // The cast means this holder only works under a ClickableTagAdapter, and the comparison is
        // exact string equality, so the hint must match the item text character for character.
        if (((ClickableTagAdapter) adapter).hint.equals(adapter.items.get(position).toString())) {
            typeLabel.setTextColor(context.getResources().getColor(R.color.colorAccent));
            typeLabel.setBackground(context.getResources().getDrawable(R.drawable.btn_shape_pink));
        } else {
            typeLabel.setTextColor(context.getResources().getColor(R.color.black));
            typeLabel.setBackground(context.getResources().getDrawable(R.drawable.btn_shape_black));
        }
    }

    @Override
    protected void onItemClick(View view, int position, Object model) {

    }
}
