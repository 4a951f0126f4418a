/*
 * Lists balance log entries in a RecyclerView, one row per entry. Each row comes from
 * item_ldd_adapter and shows the entry's creation time, the same fixed label for every row, and
 * the integral prefixed with a plus sign. The list is kept as given and read on each bind.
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
import com.evdalor.app.model.entity.GetIntegralLogBean;

import java.util.List;

public class LddAdapter extends RecyclerView.Adapter<LddAdapter.ViewHolder> {


    private List<GetIntegralLogBean.DataBean.BalanceLogBean> balanceLogs;

    public LddAdapter(List<GetIntegralLogBean.DataBean.BalanceLogBean> balanceLogs) {
        this.balanceLogs = balanceLogs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ldd_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtDate.setText(balanceLogs.get(position).getCreateTime());
        // The label is a constant, so every row shows the same text whatever the entry holds.
        holder.txtName.setText("签到");
        // The plus is prepended by plain string concatenation without checking the value, so an
        // integral of 10 shows as "+10".
        holder.txtIntegral.setText("+"+balanceLogs.get(position).getIntegral());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return balanceLogs == null ? 0 : balanceLogs.size();
    }

    /**
     * Holds the row's root view and the three TextViews that ButterKnife.bind fills in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtIntegral)
        TextView txtIntegral;
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
