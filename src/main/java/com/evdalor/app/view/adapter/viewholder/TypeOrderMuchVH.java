/*
 * Order list row holder showing the order number, a horizontal strip of product images, and a
 * status label with up to three action buttons chosen by order_state. bind rebuilds the image URL
 * list from each detail entry's picture name on a fixed base URL and sets a fresh PhotoAdapter on
 * the inner RecyclerView. It then resets visibility before applying the labels for the state. The
 * views are bound by ButterKnife in the constructor.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Order;
import com.evdalor.app.view.adapter.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypeOrderMuchVH extends BaseViewHolder2<Order> {
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.btn3)
    public Button btn3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PhotoAdapter imageAdapter;

    /**
     * Reused across binds and cleared at the start of each one, so a recycled holder does not keep
     * the previous order's images.
     */
    private List<String> imageUrls = new ArrayList<>();


    public TypeOrderMuchVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @SuppressLint("ResourceAsColor")
    public void bind(Context context, Order order) {
        imageUrls.clear();
         for (Order.DateilnListBean dateilnListBean : order.getDateiln_list()) {
            imageUrls.add("http://203.0.113.10:8080/Mall_Image/image/" + dateilnListBean.getS_url());
        }
        // Each bind creates a new PhotoAdapter and a new layout manager. The list passed in is
        // this holder's own imageUrls field.
        imageAdapter = new PhotoAdapter(context, imageUrls);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imageAdapter);
        tvOrderNo.setText(order.getOrder_no());
        // btn1, btn2 and tv1 are made visible first because an earlier bind of this recycled
        // holder may have hidden them; each branch then hides what it does not use. No branch
        // changes btn3's visibility.
        btn1.setVisibility(View.VISIBLE);
        btn2.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.VISIBLE);
        // State 1 (unpaid) shows the amount due in tv1 with pay and delete buttons, and hides
        // btn1.
        if (order.getOrder_state()==1){
            tvType.setText("未支付");
            tv1.setText("应付合计￥ " + order.getOrder_price());
            btn3.setText("立即支付");
            btn2.setText("删除订单");
            btn1.setVisibility(View.GONE);
        }else if (order.getOrder_state()==2){
            tvType.setText("待发货");
            btn3.setText("提醒发货");
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }else if (order.getOrder_state()==3){
            tvType.setText("已发货");
            btn3.setText("确认收货");
            btn2.setText("查看物流");
            btn1.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }else if (order.getOrder_state()==4){
            tvType.setText("待评价");
            btn3.setText("待评价");
            btn2.setText("查看物流");
            btn1.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }else if (order.getOrder_state()==5){
            tvType.setText("已评价");
            btn3.setText("查看评价");
            btn2.setText("查看物流");
            btn1.setText("删除订单");
            tv1.setVisibility(View.GONE);
        }else {
            tvType.setText("已失效");
            btn3.setText("重新购买");
            btn2.setText("删除订单");
            btn1.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }


    }


}
