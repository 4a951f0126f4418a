/*
 * Shows courier records as a list: the first row is styled as the end point in the accent color,
 * and every later row is styled as a waypoint in gray. With no records, a single row with
 * placeholder text stands in for the list. Rows come from createItemViewHolder and are filled by
 * bindItem, and RecyclerView's callbacks reach both.
 */
package com.evdalor.app.view.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;

import java.util.List;

public class ExpressDetailAdapter extends RecyclerView.Adapter<ExpressDetailAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Null and empty both yield the one placeholder row.
     */
    private List<CourierDetailsBean.DataBean.CourierInfoBean> couriers;

    public ExpressDetailAdapter(Activity activity, List<CourierDetailsBean.DataBean.CourierInfoBean> couriers) {
        super();
        this.couriers = couriers;
        this.activity = activity;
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_detail, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        // Position 0 is styled by position alone, so the placeholder row also gets the end-point
        // style. Both branches set every property because a recycled holder keeps the last style
        // it was given.
        if (position == 0) {
            holder.lineEnd.setVisibility(View.VISIBLE);
            holder.lineWay.setVisibility(View.GONE);
            holder.txtName.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            holder.txtNumber.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        } else {
            holder.lineEnd.setVisibility(View.GONE);
            holder.lineWay.setVisibility(View.VISIBLE);
            holder.txtName.setTextColor(activity.getResources().getColor(R.color.textColorGray));
            holder.txtNumber.setTextColor(activity.getResources().getColor(R.color.textColorGray));

        }

        if (couriers == null || couriers.size() == 0) {
            // Only txtName is set here, so txtNumber keeps its layout text or, on a recycled
            // holder, the last station it showed.
            holder.txtName.setText("暂无数据");
        } else {
            // Rows map one-to-one to couriers. Example: position 2 shows element 2's time and
            // station.
            holder.txtName.setText(couriers.get(position).getAcceptTime());
            holder.txtNumber.setText(couriers.get(position).getAcceptStation());
        }
    }

    @Override
    public int getItemCount() {
        // Reporting 1 for an empty list is what makes bindItem run for the placeholder row.
        if (couriers == null || couriers.size() == 0) {
            return 1;
        }
        return couriers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtNumber)
        TextView txtNumber;
        @BindView(R.id.lineWay)
        RelativeLayout lineWay;
        @BindView(R.id.lineEnd)
        LinearLayout lineEnd;

        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
        }

    }
}
