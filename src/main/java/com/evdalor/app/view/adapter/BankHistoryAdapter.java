/*
 * Lists BankHistoryEnity.DATABean records in item_bank_history rows, showing a type name, a date,
 * a state name and an amount. The amount is formatted to six decimal places and colored by its
 * sign: gray when negative, accent with a leading plus sign otherwise.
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
import com.evdalor.app.model.entity.wall.BankHistoryEnity;

import java.math.BigDecimal;
import java.util.List;

public class BankHistoryAdapter extends RecyclerView.Adapter<BankHistoryAdapter.ViewHolder> {
    private List<BankHistoryEnity.DATABean> items;
    private Activity activity;

    public BankHistoryAdapter(Activity activity, List<BankHistoryEnity.DATABean> items){
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_history,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtName.setText(items.get(position).getSn_type_name());
        // The bank adopt time is preferred; the adopt time is used only when the bank adopt time
        // is null.
        if (items.get(position).getBank_adopt_time() == null){
            holder.txtDate.setText(items.get(position).getAdopt_time());
        }else{
            holder.txtDate.setText(items.get(position).getBank_adopt_time());
        }

        // The amount passes through text and Double.valueOf, so a value that does not parse as a
        // number throws NumberFormatException.
        String outmoney = String.valueOf(items.get(position).getSn_money());
        holder.txtType.setText(items.get(position).getState_name());
        BigDecimal   b   =   new BigDecimal(Double.valueOf(outmoney));
        // Example: 12.5 becomes 12.500000 and -3 becomes -3.000000. With HALF_UP rounding, an
        // amount within half a millionth of zero prints as 0.000000 with no minus sign and takes
        // the positive branch.
        String planeMoney = b.setScale(6,BigDecimal.ROUND_HALF_UP).toPlainString();

        if (planeMoney.contains("-")){
            holder.txtIntegral.setTextColor(activity.getResources().getColor(R.color.textColorGray));
            holder.txtIntegral.setText(planeMoney);
        }else{
            holder.txtIntegral.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            // The plus sign is added only when the raw text lacks one, so it never appears twice.
            // For example, 12.5 is shown as +12.500000.
            String temp = !outmoney.contains("+") ? "+"+planeMoney : planeMoney;
            holder.txtIntegral.setText(temp+"");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtIntegral)
        TextView txtIntegral;
        @BindView(R.id.txtType)
        TextView txtType;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
