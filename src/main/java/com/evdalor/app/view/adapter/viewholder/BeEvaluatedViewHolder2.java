/*
 * Binds one row of the mail order list from either a SearchOrderCursorBean.DATABean (order bean)
 * or a SearchUnpaidCursorBean.DATABean (unpaid bean). The owning MailAdapter's type field chooses
 * which button strip appears and which state codes are handled, and the bean's state picks the
 * status label, the time label and which buttons are visible. onBind fills the views that initView
 * looked up and then calls bindListeners, which routes each button to a MailAllFragment taken from
 * the adapter together with the row position. A click on the row copies the bean into a
 * GoodsDetailsPageInfoBean and opens GoodsDetailsPageAcitivity with it.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.logistics.GoodsDetailsPageInfoBean;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.model.entity.logistics.SearchUnpaidCursorBean;
import com.evdalor.app.util.NumberUtil;
import com.evdalor.app.util.RoundedImage.RoundedImageView;
import com.evdalor.app.view.activity.home.GoodsDetailsPageAcitivity;
import com.evdalor.app.view.adapter.MailAdapter;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.fragment.a_homePage.MailAllFragment;

/**
 * Feature:已评价视图
 */
public class BeEvaluatedViewHolder2 extends BaseViewHolder {
    private RoundedImageView goodsImage;
    private TextView nameText;
    //状态
    private TextView statusText;
    private TextView offerText;
    private LinearLayout accomplishLayout;
    private LinearLayout waitLayout;
    private LinearLayout alreadyLayout;

    private Button inviteButton;
    private Button revocationButton;
    private Button payButton;
    private Button cancelButton;
    private Button finishButton;
    private Button evaluateButton;
    private Button contactsButton;

    private TextView fromText;
    private TextView toText;

    private TextView typeText;
    private TextView weightText;
    private TextView timeText;

    private Button reasonButton;
    private Button modificationButton;
    private Button deleteButton;
    private Button logisticsButton;
    /**
     * Order bean of the row last bound in onBind or last clicked in onItemClick; both methods
     * overwrite it.
     */
    private SearchOrderCursorBean.DATABean searchOrderBean;
    /**
     * Unpaid bean of the row last bound; only onBind writes it.
     */
    private SearchUnpaidCursorBean.DATABean unpaidOrderBean;

    private TextView playStatusText;
    /**
     * Receives MailAdapter.fragment2 each time bindListeners runs and stays null until the first
     * bind.
     */
    private MailAllFragment mailFragment;

    /**
     * The adapter must be a MailAdapter even though the parameter is typed as BaseListAdapter,
     * because onBind, onItemClick and bindListeners all cast it to that class.
     */
    public BeEvaluatedViewHolder2(Context context, ViewGroup parent, BaseListAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.be_evaluated_adapter);
    }

    @Override
    public void initView(View convertView) {
        nameText = (TextView) convertView.findViewById(R.id.txtName);
        statusText = (TextView) convertView.findViewById(R.id.txtStatus);
        playStatusText = (TextView) convertView.findViewById(R.id.txtPlayStatus);
        goodsImage = (RoundedImageView) convertView.findViewById(R.id.before_image_upload_im);
        fromText = (TextView) convertView.findViewById(R.id.txtFrom);
        toText = (TextView) convertView.findViewById(R.id.txtTo);
        typeText = (TextView) convertView.findViewById(R.id.txtType);
        weightText = (TextView) convertView.findViewById(R.id.txtWeight);
        timeText = (TextView) convertView.findViewById(R.id.txtTime);
        waitLayout = (LinearLayout) convertView.findViewById(R.id.Wait_ll);
        inviteButton = (Button) convertView.findViewById(R.id.invite_btn);
        revocationButton = (Button) convertView.findViewById(R.id.revocation_btn);
        offerText = (TextView) convertView.findViewById(R.id.offer);
        alreadyLayout = (LinearLayout) convertView.findViewById(R.id.already_ll);
        payButton = (Button) convertView.findViewById(R.id.pay_btn);
        cancelButton = (Button) convertView.findViewById(R.id.cancel_btn);
        finishButton = (Button) convertView.findViewById(R.id.finish_btn);
        accomplishLayout = (LinearLayout) convertView.findViewById(R.id.accomplish_ll);
        evaluateButton = (Button) convertView.findViewById(R.id.evaluate_btn);
        reasonButton = (Button) convertView.findViewById(R.id.reason_btn);
        modificationButton = (Button) convertView.findViewById(R.id.modification_btn);
        deleteButton = (Button) convertView.findViewById(R.id.delete_btn);
        logisticsButton = (Button) convertView.findViewById(R.id.logistics_btn);
        contactsButton = (Button) convertView.findViewById(R.id.contacts_btn);
    }


    /**
     * Each handler reads the inherited position field when clicked, not when attached, so a click
     * reports the position the holder holds at that moment. onBind calls this at the end of every
     * bind, and each setOnClickListener call replaces the button's previous handler.
     */
    private void bindListeners() {
        // The handlers read this field at click time, so they use the fragment2 value captured at
        // the latest bind.
        mailFragment = ((MailAdapter) adapter).fragment2;

        inviteButton.setOnClickListener(view -> {
            //接受邀请
            mailFragment.onAcceptInvite(position);
        });

        revocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                mailFragment.onCancelUnpaidOrder(position);
            }
        });

        offerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //差价
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付
                mailFragment.queryExpress(position);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消派件
                mailFragment.onCancelOrder(position);
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //完成派件
                mailFragment.onCompleteOrder(position);
            }
        });

        evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评价
                mailFragment.onEvaluate(position);
            }
        });

        reasonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拒绝理由
                mailFragment.onShowRefusal(position);
            }
        });

        modificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改
                mailFragment.onModifyOrder(position);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                mailFragment.onDeleteOrder(position);
            }
        });

        logisticsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //物流
                mailFragment.onRemindShipment(position);
            }
        });

        contactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系
                mailFragment.onCallContact(position);
            }
        });
    }

    /**
     * Builds the detail page model from whichever bean type the row holds, and fields with no
     * counterpart in that bean type stay unset. An item of neither type still opens the page, with
     * only the page state and position filled in.
     */
    @Override
    protected void onItemClick(View view, int position, Object item) {
        Intent intent = new Intent(context, GoodsDetailsPageAcitivity.class);
        GoodsDetailsPageInfoBean dataBean = new GoodsDetailsPageInfoBean();
        if (item instanceof SearchUnpaidCursorBean.DATABean) {
            SearchUnpaidCursorBean.DATABean unpaidDataBean = (SearchUnpaidCursorBean.DATABean) item;
            // Name and phone are joined with one space, e.g. "A" and "123" give "A 123".
            dataBean.setS_name_phone(unpaidDataBean.getS_name() + " " + unpaidDataBean.getS_phone());
            dataBean.setS_place(unpaidDataBean.getS_address());
            dataBean.setR_name_phone(unpaidDataBean.getR_name() + " " + unpaidDataBean.getR_phone());
            dataBean.setR_place(unpaidDataBean.getR_address());
            dataBean.setGoods_type(unpaidDataBean.getGoods_type());
            dataBean.setGoods_weight(unpaidDataBean.getGoods_weight());
            dataBean.setGoods_remark(unpaidDataBean.getGoods_detail());
            // The unpaid bean holds the order id as a string, so it must parse as a long, or
            // Long.parseLong throws NumberFormatException. The same string is also stored
            // unchanged as order_id below.
            dataBean.setOrder_num(Long.parseLong(unpaidDataBean.getOrder_id()));
            dataBean.setRelease_time(unpaidDataBean.getOrder_time());
            dataBean.setState(unpaidDataBean.getState());
            dataBean.setImg_url(unpaidDataBean.getGoods_image());
            dataBean.setLenght(unpaidDataBean.getGoods_length());
            dataBean.setWidth(unpaidDataBean.getGoods_width());
            dataBean.setHeight(unpaidDataBean.getGoods_height());
            dataBean.setId(unpaidDataBean.getId());
            dataBean.setOrder_id(unpaidDataBean.getOrder_id());
            dataBean.setPay_time(unpaidDataBean.getPayment_time());
            dataBean.setPay_money(unpaidDataBean.getExpress_price());
        } else if (item instanceof SearchOrderCursorBean.DATABean) {
            // The cast result goes into the shared searchOrderBean field, replacing whatever
            // onBind last stored there.
            searchOrderBean = (SearchOrderCursorBean.DATABean) item;
            dataBean.setS_name_phone(searchOrderBean.getS_name() + " " + searchOrderBean.getS_phone());
            dataBean.setS_place(searchOrderBean.getS_address());
            dataBean.setR_name_phone(searchOrderBean.getR_name() + " " + searchOrderBean.getR_phone());
            dataBean.setR_place(searchOrderBean.getR_address());
            dataBean.setGoods_type(searchOrderBean.getGoods_type());
            dataBean.setGoods_weight(searchOrderBean.getGoods_weight());
            dataBean.setGoods_remark(searchOrderBean.getGoods_detail());
            dataBean.setSend_type(searchOrderBean.getUsername());
            dataBean.setExpress_type(searchOrderBean.getExpress_type());
            dataBean.setPay_money(searchOrderBean.getExpress_price());
            // Here the order id is numeric and goes straight into the order number; its string
            // form for order_id is made below with + "".
            dataBean.setOrder_num(searchOrderBean.getOrder_id());
            dataBean.setWaybill_num(searchOrderBean.getReturn_order_on());
            dataBean.setRelease_time(searchOrderBean.getOrder_time());
            dataBean.setReceive_time(searchOrderBean.getOrder_taking_time());
            dataBean.setPay_time(searchOrderBean.getPayment_time());
            dataBean.setEmbrace_time(searchOrderBean.getEmbrace_parts_time());
            dataBean.setId(searchOrderBean.getId());
            dataBean.setPayState(searchOrderBean.getPay_status());
            dataBean.setLenght(searchOrderBean.getGoods_length());
            dataBean.setWidth(searchOrderBean.getGoods_width());
            dataBean.setHeight(searchOrderBean.getGoods_height());
            dataBean.setCompletion_time(searchOrderBean.getCompletion_time());
            dataBean.setPhone(searchOrderBean.getPhone());
            dataBean.setOrder_id(searchOrderBean.getOrder_id() + "");
            dataBean.setPrice_diff(searchOrderBean.getPrice_diff());
            dataBean.setPri_diff_state(searchOrderBean.getPri_diff_state());
            dataBean.setPri_diff_time(searchOrderBean.getPri_diff_time());

            searchOrderBean.getPri_diff_time();
            searchOrderBean.getPri_modify_time();
            dataBean.setPri_modify_time(searchOrderBean.getPri_modify_time());
            // Only one of the two close times is filled, both from update_time: states 4 and 11
            // set the cancel time, state 5 sets the refuse time, and any other state leaves both
            // unset.
            if (searchOrderBean.getState() == 4) {
                //已撤销
                dataBean.setCancel_time(searchOrderBean.getUpdate_time());
            } else if (searchOrderBean.getState() == 5) {
                //已拒绝
                dataBean.setRefuse_time(searchOrderBean.getUpdate_time());
            } else if (searchOrderBean.getState() == 11) {
                //已取消
                dataBean.setCancel_time(searchOrderBean.getUpdate_time());
            }
            dataBean.setDrawback_tiem(searchOrderBean.getRefund_time());

            searchOrderBean.getState();
            // Only order rows also pass the bean itself under the searchOrderDataBean key; unpaid
            // rows send just dataBean.
            intent.putExtra("searchOrderDataBean", searchOrderBean);
            dataBean.setState(searchOrderBean.getState());
            dataBean.setImg_url(searchOrderBean.getGoods_image());
        }
        // The adapter type tells the detail page which list the row came from; the position is the
        // one onItemClick received, not the holder's field.
        dataBean.setPageState(((MailAdapter) adapter).type);
        dataBean.setPosition(position);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    /**
     * Clears the name and offer texts, then fills the row by bean type and by MailAdapter.type;
     * the unpaid branch never sets the name, so it stays empty there. Only the type and state
     * combinations handled below change button visibility, so any other combination keeps the
     * visibilities the holder already had. The method ends by rebinding the click handlers.
     */
    @Override
    protected void onBind(Object o, int position) {
        nameText.setText("");
        offerText.setText("");
        if (o instanceof SearchOrderCursorBean.DATABean) {
            searchOrderBean = (SearchOrderCursorBean.DATABean) o;
            nameText.setText(searchOrderBean.getExpress_company());
            // Goods images arrive as a comma-separated list and only the first entry is loaded,
            // e.g. "a.jpg,b.jpg" loads a.jpg from the fixed goods_detail path, with the default
            // cover shown while it loads.
            String[] imgArray = searchOrderBean.getGoods_image().split(",");
            Glide.with(context)
                    .load("https://server.example/logistics_image/goods_detail/" + imgArray[0])
                    .placeholder(R.mipmap.default_cover)
                    .into(goodsImage);
            Log.e("输出地址id", "https://server.example/logistics_image/goods_detail/" + imgArray[0]);
            fromText.setText(searchOrderBean.getS_address());
            toText.setText(searchOrderBean.getR_address());
            typeText.setText(searchOrderBean.getGoods_type());
            // When NumberUtil.isZeroWeight says the weight is not zero, the weight is shown with
            // "kg" appended only if the string lacks it, and the dimensions come first unless all
            // three are 0. Example: 30, 20, 10 with weight "5" give "(30x20x10)cm 5kg", and 0, 0,
            // 0 with "5kg" give "5kg". A zero weight shows just the dimensions, such as
            // "(30x20x10)cm".
            if (!NumberUtil.isZeroWeight(searchOrderBean.getGoods_weight())) {
                if (searchOrderBean.getGoods_length() == 0 && searchOrderBean.getGoods_width() == 0 && searchOrderBean.getGoods_height() == 0) {
                    //三个都是0的情况
                    if (searchOrderBean.getGoods_weight().contains("kg")) {
                        weightText.setText(searchOrderBean.getGoods_weight());
                    } else {
                        weightText.setText(searchOrderBean.getGoods_weight() + "kg");
                    }
                } else {
                    if (searchOrderBean.getGoods_weight().contains("kg")) {
                        weightText.setText("(" + searchOrderBean.getGoods_length() + "x" + searchOrderBean.getGoods_width() + "x" + searchOrderBean.getGoods_height() + ")cm " + searchOrderBean.getGoods_weight());
                    } else {
                        weightText.setText("(" + searchOrderBean.getGoods_length() + "x" + searchOrderBean.getGoods_width() + "x" + searchOrderBean.getGoods_height() + ")cm " + searchOrderBean.getGoods_weight() + "kg");
                    }

                }
            } else {
                weightText.setText("(" + searchOrderBean.getGoods_length() + "x" + searchOrderBean.getGoods_width() + "x" + searchOrderBean.getGoods_height() + ")cm");
            }

            // Type 1 uses alreadyLayout and handles order states 2, 3, 9 and 8.
            if (((MailAdapter) adapter).type == 1) {
                alreadyLayout.setVisibility(View.VISIBLE);
                int state = searchOrderBean.getState();
                // States 2 and 3 show the same buttons, cancel and contact, and differ only in
                // labels: 2 reads as an accepted order and 3 as a grabbed one, both timed by
                // order_taking_time.
                if (state == 2 || state == 3) {
                    if (state == 2) {
                        timeText.setText("接单时间:" + searchOrderBean.getOrder_taking_time());
                        playStatusText.setText("已接单");
                    } else {
                        //抢单
                        playStatusText.setText("已抢单");
                        timeText.setText("抢单时间:" + searchOrderBean.getOrder_taking_time());
                    }
                    cancelButton.setVisibility(View.VISIBLE);
                    contactsButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                    finishButton.setVisibility(View.GONE);
                    logisticsButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                } else if (state == 9) {
                    if (searchOrderBean.getIs_appoint() == 1) {
                        timeText.setText("接单时间:" + searchOrderBean.getOrder_taking_time());
                    } else {
                        timeText.setText("抢单时间:" + searchOrderBean.getOrder_taking_time());
                    }
                    // Pending difference: offerText shows price_diff after the difference prefix
                    // and yuan sign, and pay is shown next to cancel and contact.
                    if (searchOrderBean.getPri_diff_state() == 1 ) {
                        offerText.setText("差价￥" + searchOrderBean.getPrice_diff());
                        offerText.setTextColor(context.getResources().getColor(R.color.holo_purple_dark));
                        offerText.setClickable(false);
                        playStatusText.setText("差价待支付");
                        cancelButton.setVisibility(View.VISIBLE);
                        contactsButton.setVisibility(View.VISIBLE);
                        payButton.setVisibility(View.VISIBLE);
                        finishButton.setVisibility(View.GONE);
                        logisticsButton.setVisibility(View.GONE);
                        deleteButton.setVisibility(View.GONE);
                    } else {
                        // This overwrites the taking time set just above, so a paid difference
                        // shows the payment time, and only contact stays visible.
                        timeText.setText("支付时间:" + searchOrderBean.getPayment_time());
                        playStatusText.setText("差价已支付");
                        cancelButton.setVisibility(View.GONE);
                        contactsButton.setVisibility(View.VISIBLE);
                        payButton.setVisibility(View.GONE);
                        finishButton.setVisibility(View.GONE);
                        logisticsButton.setVisibility(View.GONE);
                        deleteButton.setVisibility(View.GONE);
                    }
                } else if (state == 8) {
                    // State 8 (collected) is timed by embrace_parts_time and shows finish and
                    // logistics next to contact.
                    timeText.setText("揽件时间:" + searchOrderBean.getEmbrace_parts_time());
                    playStatusText.setText("已揽件");
                    cancelButton.setVisibility(View.GONE);
                    contactsButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                    finishButton.setVisibility(View.VISIBLE);
                    logisticsButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.GONE);
                }
            } else if (((MailAdapter) adapter).type == 2) {
                accomplishLayout.setVisibility(View.VISIBLE);
                int status = searchOrderBean.getState();
                if (status == 6) {
                    timeText.setText("完成时间:" + searchOrderBean.getCompletion_time());
                    playStatusText.setText("已完成");
                    // is_evaluate 0 offers to evaluate and 1 offers to view the evaluation; any
                    // other value keeps the button's previous text.
                    if (searchOrderBean.getIs_evaluate() == 0) {
                        evaluateButton.setText("评价");
                    } else if (searchOrderBean.getIs_evaluate() == 1) {
                        evaluateButton.setText("查看评价");
                    }
                    evaluateButton.setVisibility(View.VISIBLE);
                    logisticsButton.setVisibility(View.VISIBLE);
                    contactsButton.setVisibility(View.VISIBLE);
                    modificationButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                    reasonButton.setVisibility(View.GONE);
                } else if (status == 11) {
                    timeText.setText("取消时间:" + searchOrderBean.getUpdate_time());
                    playStatusText.setText("已取消");
                    evaluateButton.setVisibility(View.GONE);
                    logisticsButton.setVisibility(View.GONE);
                    contactsButton.setVisibility(View.GONE);
                    modificationButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    reasonButton.setVisibility(View.GONE);
                } else if (status == 4) {
                    timeText.setText("撤销时间:" + searchOrderBean.getUpdate_time());
                    playStatusText.setText("已撤销");
                    evaluateButton.setVisibility(View.GONE);
                    logisticsButton.setVisibility(View.GONE);
                    contactsButton.setVisibility(View.GONE);
                    modificationButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    reasonButton.setVisibility(View.GONE);
                } else if (status == 5) {
                    timeText.setText("拒绝时间:" + searchOrderBean.getUpdate_time());
                    playStatusText.setText("已拒绝");
                    evaluateButton.setVisibility(View.GONE);
                    logisticsButton.setVisibility(View.GONE);
                    contactsButton.setVisibility(View.GONE);
                    modificationButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    reasonButton.setVisibility(View.VISIBLE);
                }
            }
        } else if (o instanceof SearchUnpaidCursorBean.DATABean) {
            unpaidOrderBean = (SearchUnpaidCursorBean.DATABean) o;
            String[] imgArray = unpaidOrderBean.getGoods_image().split(",");
            Glide.with(context)
                    .load("https://server.example/logistics_image/goods_detail/" + imgArray[0])
                    .placeholder(R.mipmap.default_cover)
                    .error(R.mipmap.default_cover)
                    .into(goodsImage);
            fromText.setText(unpaidOrderBean.getS_address());
            toText.setText(unpaidOrderBean.getR_address());
            typeText.setText(unpaidOrderBean.getGoods_type());
            // Same weight formatting as the order branch above.
            if (!NumberUtil.isZeroWeight(unpaidOrderBean.getGoods_weight())) {
                if (unpaidOrderBean.getGoods_length() == 0 && unpaidOrderBean.getGoods_width() == 0 && unpaidOrderBean.getGoods_height() == 0) {
                    //三个都是0的情况
                    if (unpaidOrderBean.getGoods_weight().contains("kg")) {
                        weightText.setText(unpaidOrderBean.getGoods_weight());
                    } else {
                        weightText.setText(unpaidOrderBean.getGoods_weight() + "kg");
                    }
                } else {
                    if (unpaidOrderBean.getGoods_weight().contains("kg")) {
                        weightText.setText("(" + unpaidOrderBean.getGoods_length() + "x" + unpaidOrderBean.getGoods_width() + "x" + unpaidOrderBean.getGoods_height() + ")cm " + unpaidOrderBean.getGoods_weight());
                    } else {
                        weightText.setText("(" + unpaidOrderBean.getGoods_length() + "x" + unpaidOrderBean.getGoods_width() + "x" + unpaidOrderBean.getGoods_height() + ")cm " + unpaidOrderBean.getGoods_weight() + "kg");
                    }

                }
            } else {
                weightText.setText("(" + unpaidOrderBean.getGoods_length() + "x" + unpaidOrderBean.getGoods_width() + "x" + unpaidOrderBean.getGoods_height() + ")cm");
            }
            // Type 0 lists orders waiting to be taken: state 0 reads as waiting to be accepted, 1
            // as waiting to be grabbed, other states keep the old status text, and the time shown
            // is order_time.
            if (((MailAdapter) adapter).type == 0) {
                waitLayout.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                payButton.setVisibility(View.GONE);
                if (unpaidOrderBean.getState() == 0) {
                    playStatusText.setText("待接单");
                } else if (unpaidOrderBean.getState() == 1) {
                    playStatusText.setText("待抢单");
                }

                String formatTime = unpaidOrderBean.getOrder_time();
                timeText.setText("发布时间:" + formatTime);
            } else if (((MailAdapter) adapter).type == 3) {
                waitLayout.setVisibility(View.GONE);
                payButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                if (unpaidOrderBean.getState() == 9) {
                    playStatusText.setText("待支付");
                }

                String formatTime = unpaidOrderBean.getOrder_time();
                timeText.setText("发布时间:" + formatTime);

                offerText.setText("￥" + unpaidOrderBean.getExpress_price());
                offerText.setTextColor(context.getResources().getColor(R.color.holo_purple_dark));
                offerText.setClickable(false);
            }
        }

        // Runs after the views are filled, so the handlers pick up the adapter's current fragment.
        bindListeners();
    }
}
