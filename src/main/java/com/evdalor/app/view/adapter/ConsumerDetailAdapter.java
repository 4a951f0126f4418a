/*
 * Lists BalanceDetail.DATABean entries, one item_consumer_detail_adapter row each, showing type,
 * time and an amount rounded to two decimals. The RecyclerView callbacks delegate to
 * inflateViewHolder and bindItem. bindItem formats the amount as plain text, shows negative
 * amounts in textColorGray, and shows other amounts in colorAccent with a leading plus sign.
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
import com.evdalor.app.model.entity.wall.BalanceDetail;

import java.math.BigDecimal;
import java.util.List;

public class ConsumerDetailAdapter extends RecyclerView.Adapter<ConsumerDetailAdapter.ViewHolder> {

    /**
     * Used only to read the two text colors for the amount.
     */
    private Activity activity;
    private List<BalanceDetail.DATABean> balanceDetails;

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    /**
     * 构造函数
     *
     * @param activity 上下文
     */
    public ConsumerDetailAdapter(Activity activity, List<BalanceDetail.DATABean> balanceDetails) {
        this.balanceDetails = balanceDetails;
        this.activity = activity;
    }

    /**
     * 获取ViewHolder
     *
     * @param parent   父容器
     * @param viewType 布局类型
     * @return ViewHolder
     */
    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false applies the parent's layout params;
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consumer_detail_adapter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定控件
     *
     * @param holder holder
     */
    public void bindItem(@NonNull final ViewHolder holder, final int position) {
        holder.txtName.setText(balanceDetails.get(position).getType());
        holder.txtDate.setText(balanceDetails.get(position).getAdd_time());
        //格式化数字，解决科学计数法的问题
        String moneyStr = balanceDetails.get(position).getMoney();
        // The money string must be numeric: null throws NullPointerException, and text that cannot
        // be parsed throws NumberFormatException.
        double money = Double.valueOf(moneyStr);
        // Going through BigDecimal avoids exponent notation and rounds half up. For example,
        // "1.5E3" shows as "1500.00", and "-2.345" shows as "-2.35".
        String amount = BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();

        // The sign is tested after rounding. For example, "-0.001" rounds to "0.00", carries no
        // minus sign, and is shown as "+0.00" in the accent color.
        if (amount.contains("-")){
            holder.txtIntegral.setTextColor(activity.getResources().getColor(R.color.textColorGray));
            holder.txtIntegral.setText(amount);
        } else {
            holder.txtIntegral.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            if (!moneyStr.contains("+")){
                amount = "+" + amount;
            }
            holder.txtIntegral.setText(String.valueOf(amount));
        }
    }

    /**
     * 返回总数
     *
     * @return 总数
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindItem is never called on it.
        return balanceDetails == null ? 0 : balanceDetails.size();
    }

    /**
     * ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtIntegral)
        TextView txtIntegral;


        /**
         * 构造函数
         *
         * @param itemView view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills txtName, txtDate and txtIntegral from itemView by their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
