/*
 * Shows mail order cards in a RecyclerView and forwards taps to the caller. Each row inflates
 * item_mail_order_new, and MailVH.bindBean fills in the price, the status label, the receiver name
 * and both addresses from one entry. Callers register an OnOpenClickListener for the btnOpen
 * button and an OnItemClickListener for the whole row through the setters. Both listeners receive
 * only the adapter position, so the caller resolves the item from its own list. A tap with no
 * listener set does nothing.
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
import com.evdalor.app.model.entity.MailOrderNewEnity;

import java.util.List;

public class MailOrderNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MailOrderNewEnity.DATABean> items;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private OnOpenClickListener openListener;
    public MailOrderNewAdapter(Context context, List<MailOrderNewEnity.DATABean> items) {
        this.context = context;
        this.items = items;
        // The inflater is built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mail_order_new, parent, false);
        return new MailVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MailVH.
        MailVH mailVH=(MailVH)holder;
        mailVH.bindBean(items.get(position));
        // Both click listeners are replaced on every bind and capture the position passed to this
        // call, not a value looked up when the tap happens.
        mailVH.btnOpen.setOnClickListener(v -> {
            // Listeners may be set after binding; the null check is made at tap time, so a later
            // setOpenListener still takes effect on rows already bound.
            if(openListener!=null) {
                openListener.onOpenClick(position);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if(itemClickListener!=null){
                itemClickListener.onItemClick(position);
            }
        });
    }

    public void setOpenListener(OnOpenClickListener openListener) {
        this.openListener = openListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    /**
     * Inner (non-static) holder whose views are filled by ButterKnife.bind in the constructor;
     * btnOpen and btnOpen2 are public so the adapter can attach listeners and toggle them.
     */
    class MailVH extends RecyclerView.ViewHolder {
        @BindView(R.id.imgHead)
        ImageView imgHead;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvAddressStart)
        TextView tvAddressStart;
        @BindView(R.id.tvAddressMoreStart)
        TextView tvAddressMoreStart;
        @BindView(R.id.tvAddressEnd)
        TextView tvAddressEnd;
        @BindView(R.id.tvAddressMoreEnd)
        TextView tvAddressMoreEnd;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.btn_open1)
        public TextView btnOpen;
        @BindView(R.id.btn_open2)
        public TextView btnOpen2;
        public MailVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Fills one card from a bean. It maps the state code to a status label: state 9 also shows
         * btnOpen with a pay label, states 1, 2, 8 and 6 each get their own label and hide
         * btnOpen, and any other value takes the last label. btnOpen is set visible or gone in
         * every branch, so a recycled card never keeps the previous entry's button.
         */
        public void bindBean(MailOrderNewEnity.DATABean bean){
            // The price is prefixed with a currency sign by concatenation, so an express price of
            // 12 shows as "￥12".
            tvMoney.setText("￥"+bean.getExpress_price());
            if(bean.getState()==9){
                tvType.setText("待支付");
                btnOpen.setText("立即支付");
                btnOpen.setVisibility(View.VISIBLE);
                btnOpen2.setVisibility(View.GONE);
            }
            else if(bean.getState()==1){
                tvType.setText("待接单");
                btnOpen.setVisibility(View.GONE);
            }else if(bean.getState()==2){
                tvType.setText("已接单");
                btnOpen.setVisibility(View.GONE);
            }else if(bean.getState()==8){
                tvType.setText("已揽件");
                btnOpen.setVisibility(View.GONE);
            }else if(bean.getState()==6){
                tvType.setText("已完成");
                btnOpen.setVisibility(View.GONE);
            }else{
                tvType.setText("已取消");
                btnOpen.setVisibility(View.GONE);
            }
            // btnOpen2 ends up hidden for every state, including after the state 9 branch has
            // already hidden it.
            btnOpen2.setVisibility(View.GONE);

            tvUserName.setText(bean.getR_name());
            tvAddressStart.setText(bean.getS_detail());
            // The full address joins province, city, county, town and detail with no separator; a
            // null part appears as the text "null" through string concatenation.
            tvAddressMoreStart.setText(bean.getS_province()+bean.getS_city()+bean.getS_county()+bean.getS_town()+bean.getS_detail());
            tvAddressEnd.setText(bean.getR_detail());
            tvAddressMoreEnd.setText(bean.getR_province()+bean.getR_city()+bean.getR_county()+bean.getR_town()+bean.getR_detail());
        }
    }
    /**
     * Receives the position of a row whose btnOpen was tapped.
     */
    public interface OnOpenClickListener{
        void onOpenClick(int position);
    }
    /**
     * Receives the position of a row tapped anywhere on its item view.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
