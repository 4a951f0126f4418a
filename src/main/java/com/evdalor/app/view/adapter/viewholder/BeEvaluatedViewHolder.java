/*
 * Row for the order management list. findViews caches every view once. bindItem fills the carrier,
 * image, route and size, then uses the TypeListAdapter's type (1 or 2) and the order's state to
 * choose the status label, the time line and which buttons show. At the end it rebinds click
 * listeners that forward the holder's position to the hosting BeEvaluatedActivity. onItemClick
 * copies the clicked order into a GoodsDetailsPageInfoBean and opens GoodsDetailsPageAcitivity, so
 * the context must be an activity of that type and the adapter a TypeListAdapter.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.logistics.GoodsDetailsPageInfoBean;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.util.NumberUtil;
import com.evdalor.app.util.RoundedImage.RoundedImageView;
import com.evdalor.app.view.activity.home.BeEvaluatedActivity;
import com.evdalor.app.view.activity.home.GoodsDetailsPageAcitivity;
import com.evdalor.app.view.adapter.TypeListAdapter;
import com.evdalor.app.view.adapter.base.BaseItemAdapter;
import com.evdalor.app.view.adapter.base.BaseItemViewHolder;

/**
 * 订单管理 已完成 待评价 ViewHolder
 **/
public class BeEvaluatedViewHolder extends BaseItemViewHolder {
    private TextView nameTv;
    private TextView statusTv;
    private TextView playStatusTv;
    private RoundedImageView goodsImageView;
    private TextView fromTv;
    private TextView toTv;
    private TextView typeTv;
    private TextView weightTv;
    private TextView timeTv;
    private LinearLayout waitLayout;
    private Button inviteBtn;
    private Button revokeBtn;
    private TextView offerTv;
    private LinearLayout alreadyLayout;
    private Button payBtn;
    private Button cancelBtn;
    private Button finishBtn;
    private LinearLayout accomplishLayout;
    private Button evaluateBtn;
    private Button reasonBtn;
    private Button modifyBtn;
    private Button deleteBtn;
    private Button logisticsBtn;
    /**
     * Assigned in bindListeners by casting the context; it stays null until the first bindItem.
     */
    private BeEvaluatedActivity activity;
    private Button contactsBtn;

    public BeEvaluatedViewHolder(Context context, ViewGroup parent, BaseItemAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.be_evaluated_adapter);
    }

    /**
     * Views come in three groups, one for each action bar of the layout (waiting, in progress,
     * finished); bindItem switches between them by visibility.
     */
    @Override
    public void findViews(View view) {
        nameTv = view.findViewById(R.id.txtName);
        statusTv = view.findViewById(R.id.txtStatus);
        playStatusTv = view.findViewById(R.id.txtPlayStatus);
        goodsImageView = view.findViewById(R.id.before_image_upload_im);
        fromTv = view.findViewById(R.id.txtFrom);
        toTv = view.findViewById(R.id.txtTo);
        typeTv = view.findViewById(R.id.txtType);
        weightTv = view.findViewById(R.id.txtWeight);
        timeTv = view.findViewById(R.id.txtTime);

        //待接单
        waitLayout = view.findViewById(R.id.Wait_ll);
        inviteBtn = view.findViewById(R.id.invite_btn);
        revokeBtn = view.findViewById(R.id.revocation_btn);
        offerTv = view.findViewById(R.id.offer);

        //待付款
        alreadyLayout = view.findViewById(R.id.already_ll);
        payBtn = view.findViewById(R.id.pay_btn);
        cancelBtn = view.findViewById(R.id.cancel_btn);
        finishBtn = view.findViewById(R.id.finish_btn);

        //已完成
        accomplishLayout = view.findViewById(R.id.accomplish_ll);
        evaluateBtn = view.findViewById(R.id.evaluate_btn);
        reasonBtn = view.findViewById(R.id.reason_btn);
        modifyBtn = view.findViewById(R.id.modification_btn);
        deleteBtn = view.findViewById(R.id.delete_btn);
        logisticsBtn = view.findViewById(R.id.logistics_btn);
        contactsBtn = view.findViewById(R.id.contacts_btn);


    }

    /**
     * The listeners read the holder's position field when clicked, not when bound, so they report
     * whatever position the holder holds at that moment.
     */
    private void bindListeners() {
        // Throws ClassCastException if the holder was built with any context other than a
        // BeEvaluatedActivity.
        activity = (BeEvaluatedActivity) context;
        //评价
        evaluateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openEvaluate(position);
            }
        });
        //物流
        logisticsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.queryCourier(position);
            }
        });
        //联系快递员
        contactsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.confirmCall(position);
            }
        });

    }

    /**
     * The order last handled, set both by bindItem and by onItemClick.
     */
    private SearchOrderCursorBean.DATABean orderData;

    /**
     * The clicked item must be a SearchOrderCursorBean.DATABean. Sender and receiver name and
     * phone are joined with one space, e.g. name "A" and phone "123" give "A 123". The order id is
     * stored twice: as order_num, and as order_id converted to a String.
     */
    @Override
    protected void onItemClick(View view, int position, Object data) {
        Intent intent = new Intent(context, GoodsDetailsPageAcitivity.class);
        GoodsDetailsPageInfoBean dataBean = new GoodsDetailsPageInfoBean();
        this.orderData = (SearchOrderCursorBean.DATABean) data;
        dataBean.setS_name_phone(this.orderData.getS_name() + " " + orderData.getS_phone());
        dataBean.setS_place(this.orderData.getS_address());
        dataBean.setR_name_phone(this.orderData.getR_name() + " " + orderData.getR_phone());
        dataBean.setR_place(this.orderData.getR_address());
        dataBean.setGoods_type(this.orderData.getGoods_type());
        dataBean.setGoods_weight(this.orderData.getGoods_weight());
        dataBean.setGoods_remark(this.orderData.getGoods_detail());
        dataBean.setSend_type(orderData.getUsername());
        dataBean.setExpress_type(orderData.getExpress_type());
        dataBean.setPay_money(orderData.getExpress_price());
        dataBean.setOrder_num(orderData.getOrder_id());
        dataBean.setWaybill_num(orderData.getReturn_order_on());
        dataBean.setRelease_time(orderData.getOrder_time());
        dataBean.setReceive_time(orderData.getOrder_taking_time());
        dataBean.setPay_time(orderData.getPayment_time());
        dataBean.setEmbrace_time(orderData.getEmbrace_parts_time());
        dataBean.setId(orderData.getId());
        dataBean.setPayState(this.orderData.getPay_status());
        dataBean.setLenght(this.orderData.getGoods_length());
        dataBean.setWidth(this.orderData.getGoods_width());
        dataBean.setHeight(this.orderData.getGoods_height());
        dataBean.setCompletion_time(this.orderData.getCompletion_time());
        dataBean.setPhone(this.orderData.getPhone());
        dataBean.setOrder_id(this.orderData.getOrder_id() + "");
        dataBean.setPrice_diff(this.orderData.getPrice_diff());//金额差
        dataBean.setPri_diff_state(this.orderData.getPri_diff_state());//金额差状态
        dataBean.setPri_diff_time(this.orderData.getPri_diff_time());//金额差支付时间
        dataBean.setPri_modify_time(this.orderData.getPri_modify_time());//金额差修改时间
        int state = orderData.getState();
        dataBean.setState(this.orderData.getState());
        dataBean.setImg_url(this.orderData.getGoods_image());
        // The page state carries the list tab (adapter type) so the detail page knows which list
        // it came from.
        dataBean.setPageState(((TypeListAdapter) adapter).type);
        dataBean.setPosition(position);
        // Both the raw order and the built bean go out as extras, so each must be Serializable or
        // Parcelable for putExtra to accept them.
        intent.putExtra("searchOrderDataBean", orderData);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected void bindItem(Object data, int position) {
        orderData = (SearchOrderCursorBean.DATABean) data;
        nameTv.setText(orderData.getExpress_company());
        //设置图片显示方法
        ImageLoader.with(context)
                .load("https://images.example/logistics_image/goods_detail/" + orderData.getGoods_image())
                .into(goodsImageView);
        fromTv.setText(orderData.getS_address());
        toTv.setText(orderData.getR_address());
        typeTv.setText(orderData.getGoods_type());
        // A nonzero weight with all three sizes zero shows the weight alone, adding "kg" if
        // missing. With any size set, e.g. 10, 20, 30 and weight "5", the result is "(10x20x30)cm
        // 5kg". A zero weight shows only the sizes, even "(0x0x0)cm". The weight string must be
        // non-null for contains.
        if (!NumberUtil.isZeroWeight(orderData.getGoods_weight())) {
            if (orderData.getGoods_length() == 0 && orderData.getGoods_width() == 0 && orderData.getGoods_height() == 0) {
                if (orderData.getGoods_weight().contains("kg")) {
                    weightTv.setText(orderData.getGoods_weight());
                } else {
                    weightTv.setText(orderData.getGoods_weight() + "kg");
                }
            } else {
                if (orderData.getGoods_weight().contains("kg")) {
                    weightTv.setText("(" + orderData.getGoods_length() + "x" + orderData.getGoods_width() + "x" + orderData.getGoods_height() + ")" + "cm" + " " + orderData.getGoods_weight());

                } else {
                    weightTv.setText("(" + orderData.getGoods_length() + "x" + orderData.getGoods_width() + "x" + orderData.getGoods_height() + ")" + "cm" + " " + orderData.getGoods_weight() + "kg");
                }
            }

        } else {
            weightTv.setText("(" + orderData.getGoods_length() + "x" + orderData.getGoods_width() + "x" + orderData.getGoods_height() + ")" + "cm");
        }
        // 待接单
        if (((TypeListAdapter) adapter).type == 1) {
            alreadyLayout.setVisibility(View.VISIBLE);
            //待接单状态
            int state = orderData.getState();
            // Taken (2) and grabbed (3) differ only in their labels; both allow cancelling and
            // contacting the courier.
            if (state == 2 || state == 3) {
                //已抢单  已接单
                if (state == 2) {
                    timeTv.setText("接单时间:" + orderData.getOrder_taking_time());
                    playStatusTv.setText("已接单");
                } else {
                    playStatusTv.setText("已抢单");
                    timeTv.setText("抢单时间:" + orderData.getOrder_taking_time());
                }
                cancelBtn.setVisibility(View.VISIBLE);
                contactsBtn.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.GONE);
                finishBtn.setVisibility(View.GONE);
                logisticsBtn.setVisibility(View.GONE);
            } else if (state == 9) {
                // is_appoint 1 labels the time as order-taking time, any other value as grab time;
                // only this state shows the pay button.
                if (orderData.getIs_appoint() == 1) {
                    timeTv.setText("接单时间:" + orderData.getOrder_taking_time());
                } else {
                    timeTv.setText("抢单时间:" + orderData.getOrder_taking_time());
                }
                //待付款
                playStatusTv.setText("待支付");
                cancelBtn.setVisibility(View.VISIBLE);
                contactsBtn.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.VISIBLE);
                finishBtn.setVisibility(View.GONE);
                logisticsBtn.setVisibility(View.GONE);
            } else if (state == 10) {
                timeTv.setText("支付时间:" + orderData.getPayment_time());
                //已支付
                playStatusTv.setText("已支付");
                cancelBtn.setVisibility(View.GONE);
                contactsBtn.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.GONE);
                finishBtn.setVisibility(View.GONE);
                logisticsBtn.setVisibility(View.GONE);
            } else if (state == 8) {
                timeTv.setText("揽件时间:" + orderData.getEmbrace_parts_time());
                //已揽件
                playStatusTv.setText("已揽件");
                cancelBtn.setVisibility(View.GONE);
                contactsBtn.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.GONE);
                finishBtn.setVisibility(View.VISIBLE);
                logisticsBtn.setVisibility(View.VISIBLE);
            }
            //已完成
        } else if (((TypeListAdapter) adapter).type == 2) {
            accomplishLayout.setVisibility(View.VISIBLE);
            int state = orderData.getState();
            if (state == 6) {
                timeTv.setText("完成时间:" + orderData.getCompletion_time());
                playStatusTv.setText("已完成");
                // is_evaluate 0 offers to write a review and 1 to view it; any other value keeps
                // the button's earlier text.
                if (orderData.getIs_evaluate() == 0) {
                    evaluateBtn.setText("评价");
                } else if (orderData.getIs_evaluate() == 1) {
                    evaluateBtn.setText("查看评价");
                }
                evaluateBtn.setVisibility(View.VISIBLE);
                logisticsBtn.setVisibility(View.VISIBLE);
                contactsBtn.setVisibility(View.VISIBLE);
                modifyBtn.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.GONE);
                reasonBtn.setVisibility(View.GONE);
            } else if (state == 11) {
                timeTv.setText("取消时间:" + orderData.getUpdate_time());

                playStatusTv.setText("已取消");
                evaluateBtn.setVisibility(View.GONE);
                logisticsBtn.setVisibility(View.GONE);
                contactsBtn.setVisibility(View.GONE);
                modifyBtn.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.VISIBLE);
                reasonBtn.setVisibility(View.GONE);
            } else if (state == 4) {
                timeTv.setText("撤销时间:" + orderData.getUpdate_time());

                playStatusTv.setText("已撤销");
                evaluateBtn.setVisibility(View.GONE);
                logisticsBtn.setVisibility(View.GONE);
                contactsBtn.setVisibility(View.GONE);
                modifyBtn.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.VISIBLE);
                reasonBtn.setVisibility(View.GONE);
            } else if (state == 5) {
                timeTv.setText("拒绝时间:" + orderData.getUpdate_time());

                playStatusTv.setText("已拒绝");
                evaluateBtn.setVisibility(View.GONE);
                logisticsBtn.setVisibility(View.GONE);
                contactsBtn.setVisibility(View.GONE);
                modifyBtn.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.VISIBLE);
                // The reason button shows only for refused orders.
                reasonBtn.setVisibility(View.VISIBLE);
            }

        }
        // Listeners are set again on every bind so they always call the activity found from the
        // current context.
        bindListeners();
    }


}
