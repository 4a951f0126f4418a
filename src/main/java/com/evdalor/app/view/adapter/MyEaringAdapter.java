/*
 * Shows one row per MyEaringEnity: the role name and address, plus four amounts (the C and M
 * totals and their today values). Each amount is rounded to two decimals and written as plain
 * text. The list is kept as given and is read on every bind and count, so it must not be null.
 */
package com.evdalor.app.view.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.MyEaringEnity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 我的收益：每个身份的收益
 */
public class MyEaringAdapter extends RecyclerView.Adapter<MyEaringAdapter.ViewHolder> {

    private Activity activity;
    private List<MyEaringEnity> earnings;

    public MyEaringAdapter(Activity activity, List<MyEaringEnity> earnings) {
        this.activity = activity;
        this.earnings = earnings;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater and attachToRoot set to false, leaving attachment
        // to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_my_earning, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyEaringEnity earning = earnings.get(position);
        holder.txtRoleName.setText(earning.getRoleName());
        holder.txtRoleAddress.setText(earning.getRoleAddress());
        holder.txtCTotal.setText(format(earning.getCTotal()));
        holder.txtCToday.setText(format(earning.getCToday()));
        holder.txtMTotal.setText(format(earning.getMTotal()));
        holder.txtMToday.setText(format(earning.getMToday()));
    }

    @Override
    public int getItemCount() {
        return earnings.size();
    }

    //格式化数字，解决科学计数法的问题
    private static String format(double amount) {
        return BigDecimal.valueOf(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtRoleName;
        TextView txtRoleAddress;
        TextView txtCTotal;
        TextView txtCToday;
        TextView txtMTotal;
        TextView txtMToday;

        /**
         * The six TextViews are looked up once per holder and reused for every bind.
         */
        ViewHolder(View view) {
            super(view);
            txtRoleName = (TextView) view.findViewById(R.id.txt_role_name);
            txtRoleAddress = (TextView) view.findViewById(R.id.txt_role_address);
            txtCTotal = (TextView) view.findViewById(R.id.txt_c_total);
            txtCToday = (TextView) view.findViewById(R.id.txt_c_today);
            txtMTotal = (TextView) view.findViewById(R.id.txt_m_total);
            txtMToday = (TextView) view.findViewById(R.id.txt_m_today);
        }
    }
}
