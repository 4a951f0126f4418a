/*
 * Lists the user's contract orders in a RecyclerView, each row showing a formatted date, a status
 * label, the contract name and its price. Tapping a row opens BeginSignActivity with that row's
 * bean passed as the "dataBean" extra. The activity given to the constructor serves both as the
 * intent's context and as the component that starts it.
 */
package com.evdalor.app.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.treasure.SearchMyContractOrderBean;
import com.evdalor.app.view.activity.wealth.BeginSignActivity;
import com.evdalor.app.view.fragment.contract.util.ContractDateUtil;

import java.util.List;

public class MyContractAdapter extends RecyclerView.Adapter<MyContractAdapter.ViewHolder> {


    private List<SearchMyContractOrderBean.DATABean> contracts;
    private Activity activity;
    public MyContractAdapter(Activity activity, List<SearchMyContractOrderBean.DATABean> contracts){
        this.contracts=contracts;
        this.activity=activity;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_contract_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // add_time goes through ContractDateUtil.formatDate before it is displayed.
        String addTime=ContractDateUtil.formatDate(contracts.get(position).getAdd_time());
        holder.txtDate.setText(addTime);
        // Only states 1, 2 and 3 set a label; any other value leaves txtStatus with whatever text
        // it already had.
        if(contracts.get(position).getState()==1) {
            holder.txtStatus.setText("未支付");
        }
       else if(contracts.get(position).getState()==2) {
            holder.txtStatus.setText("未签名");
        }else if(contracts.get(position).getState()==3){
            holder.txtStatus.setText("已签名");
        }
        holder.txtName.setText(contracts.get(position).getContract_name());
        // Double.toString always prints a decimal part, so a price of 100 shows as "100.0", and
        // values of 10^7 or more use exponent form, such as "1.0E7".
        holder.txtMoney.setText(Double.toString(contracts.get(position).getThis_price()));
        // The listener captures the bind-time position and reads the list when the tap happens, so
        // it passes whatever bean sits at that index at that moment.
        holder.rootView.setOnClickListener(v -> {
            Intent i=new Intent(activity, BeginSignActivity.class);
            i.putExtra("dataBean",contracts.get(position));
            activity.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return contracts == null ? 0 : contracts.size();
    }

    /**
     * rootView keeps the item view so the adapter can attach the row's click listener; the four
     * TextViews are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtStatus)
        TextView txtStatus;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtMoney)
        TextView txtMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
