/*
 * Shows goods types as a single-choice list of labels, where state 1 marks the selected type and 0
 * an unselected one. Binding styles each label from its state and stores the label view on the
 * model item. A click then restyles other rows through those stored views, selects the clicked
 * item, and calls notifyDataSetChanged so every row rebinds from the new states.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.GoodsTypeWuliu;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsTypeWuliu> goodsTypes=new ArrayList<>();
    private LayoutInflater inflater;

    public GoodsTypeAdapter(Context context, List<GoodsTypeWuliu> goodsTypes) {
        this.context = context;
        this.goodsTypes = goodsTypes;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.bottom_seleter_items, viewGroup, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        GoodsTypeWuliu goodsType = goodsTypes.get(i);
        ((LabelViewHolder) viewHolder).label.setText(goodsTypes.get(i).getTypeName());
        // Any state other than 0 gets the selected style here.
        if (goodsTypes.get(i).getState() == 0) {
            ((LabelViewHolder) viewHolder).label.setTextColor(0xFF333333);
            ((LabelViewHolder) viewHolder).label.setBackgroundResource(R.drawable.bottom_item_bg2);
        } else {
            ((LabelViewHolder) viewHolder).label.setTextColor(context.getResources().getColor(R.color.white));
            ((LabelViewHolder) viewHolder).label.setBackgroundResource(R.drawable.submit_btn_bg_01);
        }

        // The stored view belongs to whichever item last bound this holder, so restyling through
        // it is only immediate feedback; the notifyDataSetChanged below restores every visible row
        // from its state.
        goodsType.setTextView(((LabelViewHolder) viewHolder).label);
        ((LabelViewHolder) viewHolder).label.setOnClickListener(v -> {
            // Clears the previous selection, including the clicked item itself if it was selected,
            // so the check below then sees 0 and selects it again. For example, tapping the
            // already selected item resets it to 0 and sets it back to 1, leaving it selected.
            for (int j = 0; j < goodsTypes.size(); j++) {
                if (goodsTypes.get(j).getState() == 1) {
                    goodsTypes.get(j).setState(0);
                    goodsTypes.get(j).getTextView().setTextColor(0xFF333333);
                    goodsTypes.get(j).getTextView().setBackgroundResource(R.drawable.bottom_item_bg2);
                }
            }

            // When items only use states 0 and 1, the loop leaves none at 1, so this branch always
            // runs after it.
            if (goodsTypes.get(i).getState() == 0) {
                goodsTypes.get(i).setState(1);
                ((LabelViewHolder) viewHolder).label.setTextColor(context.getResources().getColor(R.color.white));
                ((LabelViewHolder) viewHolder).label.setBackgroundResource(R.drawable.submit_btn_bg_01);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return goodsTypes == null ? 0 : goodsTypes.size();
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            this.label = itemView.findViewById(R.id.goods_type);
        }
    }

}
