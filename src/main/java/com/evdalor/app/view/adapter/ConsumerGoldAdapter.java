/*
 * Shows a list of recharge records as rows, one per RslistBean, each with a title, a
 * released-over-total day count and three amounts. RecyclerView calls onCreateViewHolder, which
 * inflates the row layout and lets the ViewHolder bind its views, then calls onBindViewHolder to
 * fill those views for a position. Both callbacks delegate to public helpers. The list is held by
 * reference, so whoever changes it must notify the adapter.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Recharge;

import java.util.List;

public class ConsumerGoldAdapter extends RecyclerView.Adapter<ConsumerGoldAdapter.ViewHolder> {

    /**
     * May be null, in which case the list shows no rows.
     */
    private List<Recharge.DATABean.RslistBean> items;

    public ConsumerGoldAdapter(List<Recharge.DATABean.RslistBean> items) {
        super();
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consumer_gold_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        Recharge.DATABean.RslistBean item = items.get(position);
        holder.txtName.setText(item.getTitle());
        // Joins the two day values with a slash. Example: release day 3 and sum day 30 display as
        // "3/30".
        holder.txtCount.setText(String.valueOf(item.getRelease_day()+"/"+item.getSum_day()));
        holder.txtFreed.setText(String.valueOf(item.getRelease_money()));
        holder.txtFreezing.setText(String.valueOf(item.getFreeze_money()));
        holder.txtContractAmount.setText(String.valueOf(item.getThis_price()));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bindItem is never reached with it.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtCount)
        TextView txtCount;
        @BindView(R.id.txtFreed)
        TextView txtFreed;
        @BindView(R.id.txtFreezing)
        TextView txtFreezing;
        @BindView(R.id.txtContractAmount)
        TextView txtContractAmount;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Runs the matching binding class, which fills the @BindView fields from rootView.
            ButterKnife.bind(this, rootView);
        }

    }
}
