/*
 * Shows one courier order as a list row and routes its actions. onBind casts the bound item to a
 * SearchOrderCursorBean.DATABean and fills route, goods type, weight and image. It then picks the
 * status label, the time label and the visible buttons from the adapter's page type (1 or 2) and
 * the order's numeric state. onItemClick copies the order into a GoodsDetailsPageInfoBean and
 * opens the goods details screen. Button taps call back into the hosting WayCourierActivity with
 * the row position, so the holder works only when its context is that activity, and initView must
 * fill the view fields before any bind.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.logistics.GoodsDetailsPageInfoBean;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.util.NumberUtil;
import com.evdalor.app.util.RoundedImage.RoundedImageView;
import com.evdalor.app.view.activity.home.GoodsDetailsPageAcitivity;
import com.evdalor.app.view.activity.home.WayCourierActivity;
import com.evdalor.app.view.adapter.StatusAdapter;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

public class CourierOrderViewHolder extends BaseViewHolder {
    private TextView expressCompanyText;
    private TextView statusText;
    private TextView playStatusText;
    private RoundedImageView goodsImage;
    private TextView fromText;
    private TextView toText;
    private TextView typeText;
    private TextView weightText;
    private TextView timeText;

    /**
     * Views for the waiting-for-acceptance group; initView looks them up, but onBind never changes
     * them.
     */
    private LinearLayout waitLayout;
    private Button inviteButton;
    private Button revocationButton;
    private TextView offerText;

    /**
     * Group made visible when the adapter type is 1; onBind toggles pay, cancel and finish per
     * state inside it.
     */
    private LinearLayout alreadyLayout;
    private Button payButton;
    private Button cancelButton;
    private Button finishButton;

    /**
     * Group made visible when the adapter type is 2; logistics and contacts are also toggled in
     * the type 1 branch, so both state tables set them.
     */
    private LinearLayout accomplishLayout;
    private Button evaluateButton;
    private Button reasonButton;
    private Button modificationButton;
    private Button deleteButton;
    private Button logisticsButton;
    private Button contactsButton;



    /**
     * 将列表信息传入，用于返回跳转
     */
    private SearchOrderCursorBean.DATABean orderData;

    /**
     * Assigned from the context on every bindClickListeners call, and used by the three click
     * handlers.
     */
    private WayCourierActivity courierActivity;

    /**
     * Passes the view type and the be_evaluated_adapter layout id to the base holder; context,
     * adapter and position used below are inherited from it.
     */
    public CourierOrderViewHolder(Context context, ViewGroup parent, BaseListAdapter adapter, int viewType) {
        super(context, parent, adapter, viewType, R.layout.be_evaluated_adapter);
    }

    @Override
    public void initView(View itemView) {
        //订单信息(除待接单)
        expressCompanyText = itemView.findViewById(R.id.txtName);
        statusText = itemView.findViewById(R.id.txtStatus);
        playStatusText = itemView.findViewById(R.id.txtPlayStatus);
        goodsImage = itemView.findViewById(R.id.before_image_upload_im);
        fromText = itemView.findViewById(R.id.txtFrom);
        toText = itemView.findViewById(R.id.txtTo);
        typeText = itemView.findViewById(R.id.txtType);
        weightText = itemView.findViewById(R.id.txtWeight);
        timeText = itemView.findViewById(R.id.txtTime);
        //待接单
        waitLayout = itemView.findViewById(R.id.Wait_ll);
        inviteButton = itemView.findViewById(R.id.invite_btn);
        revocationButton = itemView.findViewById(R.id.revocation_btn);
        offerText = itemView.findViewById(R.id.offer);
        //已抢/接单
        alreadyLayout = itemView.findViewById(R.id.already_ll);
        payButton = itemView.findViewById(R.id.pay_btn);
        cancelButton = itemView.findViewById(R.id.cancel_btn);
        finishButton = itemView.findViewById(R.id.finish_btn);
        //待评价
        accomplishLayout = itemView.findViewById(R.id.accomplish_ll);
        evaluateButton = itemView.findViewById(R.id.evaluate_btn);
        reasonButton = itemView.findViewById(R.id.reason_btn);
        modificationButton = itemView.findViewById(R.id.modification_btn);
        deleteButton = itemView.findViewById(R.id.delete_btn);
        logisticsButton = itemView.findViewById(R.id.logistics_btn);
        contactsButton = itemView.findViewById(R.id.contacts_btn);
    }


    /**
     * 绑定事件
     */
    private void bindClickListeners() {
        // The cast throws ClassCastException if the holder was built with any context other than a
        // WayCourierActivity.
        courierActivity = (WayCourierActivity) context;

        //确认完成
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the row position to the activity, which finishes the picked-up order.
                courierActivity.confirmComplete(position);

            }
        });

        //物流详情
        logisticsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logistics taps call completeOrder with the row position.
                courierActivity.completeOrder(position);

            }
        });

        //联系人
        contactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Contact taps ask the activity to place a call for this row's order.
                courierActivity.confirmCall(position);
            }
        });

    }

    @Override
    protected void onItemClick(View v, int pos, Object object) {
        Intent intent = new Intent(context, GoodsDetailsPageAcitivity.class);
        GoodsDetailsPageInfoBean dataBean = new GoodsDetailsPageInfoBean();
        orderData = (SearchOrderCursorBean.DATABean) object;
        // Name and phone are joined with one space, e.g. name "A" and phone "123" give "A 123";
        // the receiver line below follows the same rule.
        dataBean.setS_name_phone(orderData.getS_name() + " " + orderData.getS_phone());
        dataBean.setS_place(orderData.getS_address());
        dataBean.setR_name_phone(orderData.getR_name() + " " + orderData.getR_phone());
        dataBean.setR_place(orderData.getR_address());
        dataBean.setGoods_type(orderData.getGoods_type());
        dataBean.setGoods_weight(orderData.getGoods_weight());
        dataBean.setGoods_remark(orderData.getGoods_detail());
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
        dataBean.setPayState(orderData.getPay_status());
        dataBean.setPhone(orderData.getPhone());
        dataBean.setLenght(orderData.getGoods_length());
        dataBean.setWidth(orderData.getGoods_width());
        dataBean.setHeight(orderData.getGoods_height());
        // The order id is stored a second time as text by string concatenation, e.g. 1024 becomes
        // "1024".
        dataBean.setOrder_id(orderData.getOrder_id() + "");
        dataBean.setPrice_diff(orderData.getPrice_diff());
        dataBean.setPri_diff_state(orderData.getPri_diff_state());
        dataBean.setPri_diff_time(orderData.getPri_diff_time());
        dataBean.setPri_modify_time(orderData.getPri_modify_time());
        int currenState = orderData.getState();
        // For states 4, 5, 6, 8 and 11 the whole order record also goes along as
        // "searchOrderDataBean"; other states, such as 2 or 9, send only the copied bean.
        if (currenState == 4 || currenState == 5 || currenState == 11 || currenState == 6 || currenState == 8) {
            intent.putExtra("searchOrderDataBean", orderData);
        }

        dataBean.setState(orderData.getState());
        dataBean.setImg_url(orderData.getGoods_image());
        // The page type comes from the owning StatusAdapter, so the cast fails for any other
        // adapter; the position lets the details screen refer back to this row.
        dataBean.setPageState(((StatusAdapter) adapter).type);
        dataBean.setPosition(pos);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected void onBind(Object bean, int pos) {
        orderData = (SearchOrderCursorBean.DATABean) bean;
        expressCompanyText.setText(orderData.getExpress_company());
        //货物图片
        Glide.with(context).load("https://images.example/logistics_image/goods_detail/" + orderData.getGoods_image()).into(goodsImage);
        fromText.setText(orderData.getS_address());
        toText.setText(orderData.getR_address());
        typeText.setText(orderData.getGoods_type());
        // Weight text, traced: weight "3" with all sides 0 gives "3kg"; weight "2kg" with sides
        // 10, 20 and 30 gives "(10x20x30)cm 2kg"; when NumberUtil.isZeroWeight reports true only
        // "(10x20x30)cm" shows. "kg" is appended only when the weight text lacks it.
        if (!NumberUtil.isZeroWeight(orderData.getGoods_weight())) {
            // All three sides must be 0 to drop the size part; a single nonzero side keeps the
            // "(LxWxH)cm" prefix.
            if (orderData.getGoods_length() == 0 && orderData.getGoods_width() == 0 && orderData.getGoods_height() == 0) {
                if (orderData.getGoods_weight().contains("kg")) {
                    weightText.setText(orderData.getGoods_weight());
                } else {
                    weightText.setText(orderData.getGoods_weight() + "kg");
                }
            } else {
                if (orderData.getGoods_weight().contains("kg")) {
                    weightText.setText("(" + orderData.getGoods_length() + "x" + orderData.getGoods_width() + "x" + orderData.getGoods_height() + ")cm " + orderData.getGoods_weight());
                } else {
                    weightText.setText("(" + orderData.getGoods_length() + "x" + orderData.getGoods_width() + "x" + orderData.getGoods_height() + ")cm " + orderData.getGoods_weight() + "kg");
                }

            }
        } else {
            weightText.setText("(" + orderData.getGoods_length() + "x" + orderData.getGoods_width() + "x" + orderData.getGoods_height() + ")cm");
        }


        // Type 1 page lists taken orders; the state switch below decides labels and buttons.
        if (((StatusAdapter) adapter).type == 1) {//已抢/接单
            alreadyLayout.setVisibility(View.VISIBLE);
            int currentState = orderData.getState();
            switch (currentState) {
                case 2://已接单
                case 3://已抢单
                    // States 2 and 3 share the same buttons, cancel and contacts, and both use the
                    // order taking time; only the labels differ, accepted for 2 and grabbed for 3.
                    if (currentState == 2) {//已接单
                        timeText.setText("接单时间:" + orderData.getOrder_taking_time());
                        playStatusText.setText("已接单");
                    } else {
                        playStatusText.setText("已抢单");

                        timeText.setText("抢单时间:" + orderData.getOrder_taking_time());
                    }
                    cancelButton.setVisibility(View.VISIBLE);
                    contactsButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                    finishButton.setVisibility(View.GONE);
                    logisticsButton.setVisibility(View.GONE);
                    break;
                case 9://待支付
                    // Pending payment: is_appoint 1 gets the accepted-time label and any other
                    // value the grabbed-time label, both from the order taking time; pay, cancel
                    // and contacts show.
                    if (orderData.getIs_appoint() == 1) {
                        timeText.setText("接单时间:" + orderData.getOrder_taking_time());
                    } else {
                        timeText.setText("抢单时间:" + orderData.getOrder_taking_time());
                    }
                    playStatusText.setText("待支付");
                    cancelButton.setVisibility(View.VISIBLE);
                    contactsButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.VISIBLE);
                    finishButton.setVisibility(View.GONE);
                    logisticsButton.setVisibility(View.GONE);
                    break;
                case 10://已支付
                    // Paid orders take their time from payment_time and hide cancel, leaving
                    // contacts as the only action.
                    timeText.setText("支付时间:" + orderData.getPayment_time());
                    playStatusText.setText("已支付");
                    cancelButton.setVisibility(View.GONE);
                    contactsButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                    finishButton.setVisibility(View.GONE);
                    logisticsButton.setVisibility(View.GONE);
                    break;
                case 8://已揽件
                    // Picked-up orders show finish and logistics, whose taps reach confirmComplete
                    // and completeOrder.
                    timeText.setText("揽件时间:" + orderData.getEmbrace_parts_time());
                    playStatusText.setText("已揽件");
                    cancelButton.setVisibility(View.GONE);
                    contactsButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                    finishButton.setVisibility(View.VISIBLE);
                    logisticsButton.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (((StatusAdapter) adapter).type == 2) {//待评价
            // Type 2 page lists completed, cancelled, revoked and rejected orders.
            accomplishLayout.setVisibility(View.VISIBLE);
            int currentState = orderData.getState();
            switch (currentState) {
                case 6:
                    timeText.setText("完成时间:" + orderData.getCompletion_time());
                    playStatusText.setText("已完成");
                    // is_evaluate 0 labels the button as evaluate, and 1 as view evaluation.
                    if (orderData.getIs_evaluate() == 0) {
                        evaluateButton.setText("评价");

                    } else if (orderData.getIs_evaluate() == 1) {
                        evaluateButton.setText("查看评价");
                    }
                    evaluateButton.setVisibility(View.VISIBLE);
                    logisticsButton.setVisibility(View.VISIBLE);
                    contactsButton.setVisibility(View.VISIBLE);
                    modificationButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                    reasonButton.setVisibility(View.GONE);
                    break;
                case 11:
                    // Cancelled and revoked orders take their time from update_time, show modify
                    // and delete, and hide evaluation, logistics and contacts.
                    timeText.setText("取消时间:" + orderData.getUpdate_time());
                    playStatusText.setText("已取消");
                    evaluateButton.setVisibility(View.GONE);
                    logisticsButton.setVisibility(View.GONE);
                    contactsButton.setVisibility(View.GONE);
                    modificationButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    reasonButton.setVisibility(View.GONE);

                    break;
                case 4:
                    timeText.setText("撤销时间:" + orderData.getUpdate_time());
                    playStatusText.setText("已撤销");
                    evaluateButton.setVisibility(View.GONE);
                    logisticsButton.setVisibility(View.GONE);
                    contactsButton.setVisibility(View.GONE);
                    modificationButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    reasonButton.setVisibility(View.GONE);

                    break;
                case 5:
                    // Rejected orders show the same set plus the reason button.
                    timeText.setText("拒绝时间:" + orderData.getUpdate_time());
                    playStatusText.setText("已拒绝");
                    evaluateButton.setVisibility(View.GONE);
                    logisticsButton.setVisibility(View.GONE);
                    contactsButton.setVisibility(View.GONE);
                    modificationButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    reasonButton.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Handlers are attached after the views are filled, on every bind.
        bindClickListeners();
    }
}
