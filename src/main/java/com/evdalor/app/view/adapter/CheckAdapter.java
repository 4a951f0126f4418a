/*
 * Shows LogisticsHistoryBean entries in a RecyclerView, one item_history_check row each with a
 * number and a name. The RecyclerView callbacks only delegate to inflateViewHolder and bindItem.
 * bindItem also sends a tap to the hosting CheckActivity's queryCourier and a long press to its
 * showHistoryDialog, both with the row position. The list is kept by reference as passed to the
 * constructor, not copied.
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
import com.evdalor.app.model.entity.greendao.LogisticsHistoryBean;
import com.evdalor.app.view.activity.home.CheckActivity;

import java.util.List;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.ViewHolder> {

    /**
     * Must in fact be a CheckActivity: both row listeners cast it, so any other Activity fails
     * with ClassCastException on the first tap or long press.
     */
    private Activity activity;
    private List<LogisticsHistoryBean> logisticsList;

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
    public CheckAdapter(Activity activity, List<LogisticsHistoryBean> logistics) {
        this.logisticsList = logistics;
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
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_check, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定控件
     *
     * @param holder holder
     */
    public void bindItem(@NonNull final ViewHolder holder, final int position) {

        // The lambda captures the position at bind time, so a tap reports the index the row had
        // when it was last bound.
        holder.rootView.setOnClickListener(view -> ((CheckActivity) activity).queryCourier(position));

        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((CheckActivity) activity).showHistoryDialog(false, position);
                // Returning true consumes the long press, so the tap listener does not also fire
                // for the same touch.
                return true;
            }
        });
        logisticsList.get(position).getMun();
        holder.txtNumber.setText(logisticsList.get(position).getMun());
        holder.txtName.setText(logisticsList.get(position).getName());
    }

    /**
     * 返回总数
     *
     * @return 总数
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty; bindItem has no null check of its own, but RecyclerView
        // asks it only for positions below this count.
        return logisticsList == null ? 0 : logisticsList.size();
    }

    /**
     * ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The same view as itemView, kept so bindItem can attach the tap and long-press listeners
         * to the whole row.
         */
        View rootView;

        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtNumber)
        TextView txtNumber;

        /**
         * 构造函数
         *
         * @param itemView view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills txtName and txtNumber from itemView by their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
