/*
 * Shows integral detail rows in a RecyclerView, each with a type name, a date and a signed amount.
 * Each row inflates item_consumer_detail_adapter, and the holder's views are filled by
 * ButterKnife. The activity is kept only to read the amount's colour: gray when the formatted
 * value is negative and the accent colour otherwise. The list is stored as passed and read at bind
 * time, so changes to it show after the adapter is notified.
 */
package com.evdalor.app.view.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.EIntegralDetail;

import java.math.BigDecimal;
import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ViewHolder>{
    private List<EIntegralDetail.DATABean> items;
    private Activity activity;
    public IntegralAdapter(Activity activity, List<EIntegralDetail.DATABean> items){
        this.items=items;
        this.activity=activity;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_consumer_detail_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.txtName.setText(items.get(position).getType_name());
        holder.txtDate.setText(items.get(position).getCrate_time());
        // The amount goes through its string form and Double.valueOf, so a non-numeric value
        // throws NumberFormatException here. For example, 12.5 rounds half-up to six places as
        // "12.500000" and is shown as "+12.500000", while -3.25 becomes "-3.250000" in gray.
        String s= String.valueOf(items.get(position).getIntegral());
        BigDecimal b = new BigDecimal(Double.valueOf(s));
        String str=   b.setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
            // The sign is detected on the formatted text rather than the number, and toPlainString
            // keeps it free of exponent notation.
            if(str.contains("-")){
                holder.txtIntegral.setTextColor(activity.getResources().getColor(R.color.textColorGray));
                holder.txtIntegral.setText(str);
            }else {
                holder.txtIntegral.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                // This test looks at the raw string s, not str, so a value whose text already
                // begins with a plus sign gets no extra plus added.
                if(!s.contains("+")){
                    str="+"+str;
                }
                holder.txtIntegral.setText(String.valueOf(str));
            }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind ever reads it.
        return items == null ? 0 : items.size();
    }

    /**
     * rootView keeps the inflated item view. The three TextViews are set by ButterKnife.bind in
     * the constructor, so they are usable as soon as the holder exists.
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
