/*
 * Lists Courier objects in a RecyclerView, one item_collector_courier row each, and reports the
 * Courier of a tapped row to an optional OnCourierClickListener. onCreateViewHolder inflates a
 * CollectorCourierVH, onBindViewHolder passes the Courier at that position to its bindCourier, and
 * getItemCount sizes the list. For a row to get a tap handler, the listener must be set with
 * setClickListener before that row binds.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Courier;

import java.util.List;

public class CollectorCourierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<Courier> couriers;
    /**
     * Optional; while it is null, rows that bind get no tap handler.
     */
    protected OnCourierClickListener clickListener;

    public CollectorCourierAdapter(Context context, List<Courier> couriers) {
        this.context = context;
        this.couriers = couriers;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root's layout params from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.item_collector_courier, null, false);
        return new CollectorCourierVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CollectorCourierVH)holder).bindCourier(context, couriers.get(position));
        // Only rows bound while a listener is set get a handler. A recycled row bound while the
        // listener is null keeps whatever handler it had before.
        if (clickListener != null){
            // The lambda reads couriers at tap time using the position from bind time, so it
            // reports whichever Courier then sits at that index.
            holder.itemView.setOnClickListener(view -> clickListener.onCourierClick(couriers.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing binds and couriers.get is never reached.
        return couriers == null ? 0 : couriers.size();
    }

    class CollectorCourierVH extends RecyclerView.ViewHolder{

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_grade)
        TextView tvGrade;

        public CollectorCourierVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCourier(Context context, Courier courier){
        }

    }

    /**
     * Affects only rows bound after this call; rows already on screen keep their current handler
     * until they are bound again.
     */
    public void setClickListener(OnCourierClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnCourierClickListener{
        void onCourierClick(Courier courier);
    }
}
