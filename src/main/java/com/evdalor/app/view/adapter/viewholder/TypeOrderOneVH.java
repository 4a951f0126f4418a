/*
 * Fills one order row from an Order: a status label, the first detail item's picture, name,
 * quantity, spec text and spec price, the order number, and up to three action buttons whose
 * labels and visibility depend on the order state. The constructor must run before bindOrder,
 * because ButterKnife.bind fills every view field through TypeOrderOneVH_ViewBinding. bindOrder
 * picks one branch per state. Each branch repeats the same detail rendering and differs only in
 * labels and in which views are shown. The specText field is shared scratch state that each branch
 * resets before building it again.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.image.loader.ImageLoader;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.Order;
import com.evdalor.app.model.entity.wall.OrderSpec;

public class TypeOrderOneVH extends BaseViewHolder2<Order> {
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.imgStore)
    ImageView imgStore;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.ly1)
    LinearLayout ly1;
    @BindView(R.id.tv_goods_space)
    TextView tvGoodsSpace;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    /**
     * Public, unlike the other views, so code outside this class can reach the three buttons
     * directly; bindOrder changes their labels per order state.
     */
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.btn3)
    public Button btn3;


    public TypeOrderOneVH(View view){
        super(view);
        // Looks up TypeOrderOneVH_ViewBinding and assigns every @BindView field; it throws if the
        // layout lacks one of the IDs, so the view passed in must contain all fifteen.
        ButterKnife.bind(this,view);
    }

    /**
     * Rebuilt in each bindOrder branch by appending each spec detail name plus ';'; being a field,
     * it keeps the last bound order's spec text between calls.
     */
    private String specText = "";

    // Order state: 1 unpaid, 2 awaiting shipment, 3 shipped, 4 awaiting review, 5 reviewed, otherwise expired.
    @SuppressLint("ResourceAsColor")
    public void bindOrder(Context mContext, Order bean){
        // Every branch reads only get(0) of the detail list, so the list must hold at least one
        // entry or get(0) throws IndexOutOfBoundsException; later entries are never shown.
        if (bean.getOrder_state() == 1){
          tvType.setText("未支付");
            // The picture path is the detail's s_url appended to a fixed image base URL.
            ImageLoader.with(mContext).load("http://203.0.113.10:8080/Mall_Image/image/"
                    +bean.getDateiln_list().get(0).getS_url()).into(imgStore);
            tvGoodsName.setText(bean.getDateiln_list().get(0).getC_name());
            // Quantity gets an 'X ' prefix, so a detail number of 3 is shown as 'X 3'.
            tvGoodsNumber.setText("X "+bean.getDateiln_list().get(0).getOrder_detail_num());
            // Stays 0.00 unless some spec has a positive price; ""+0.00 renders as 0.0.
            double selectedPrice = 0.00;
            specText = "";
            // Walks every spec of the first detail: each name is appended with a trailing ';', and
            // each positive price overwrites selectedPrice, so the last positive one wins.
            // Example: specs (Red, 0), (L, 12.5), (XL, 15.0) give 'Red;L;XL;' and 15.0.
            for (OrderSpec.DataBean dataBean : bean.getDateiln_list().get(0).getSpec().getData()) {
              specText += dataBean.getC_spec_detail_name() + ";";
              if (dataBean.getC_spec_detail_price() > 0) {
                selectedPrice = dataBean.getC_spec_detail_price();
              }
            }
            tvGoodsSpace.setText(specText);
            // Only this unpaid branch writes the spec text back into the detail entry, so the
            // detail's spec name is set only for state 1 orders.
            bean.getDateiln_list().get(0).setSpecName(specText);
            tvPrice.setText(""+selectedPrice);
            tvOrderNo.setText(bean.getOrder_no());
            // Total price with a '￥ ' prefix; this total and its tv1 label are made visible only
            // in this branch and hidden in every other one.
            tvAllMoney.setText("￥ "+bean.getOrder_price());
            btn3.setText("立即支付");
            btn2.setText("删除订单");
            // Visibility is set explicitly because the same holder can be bound again to an order
            // in a different state.
            btn2.setVisibility(View.VISIBLE);
            btn1.setVisibility(View.GONE);
            tvAllMoney.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
        }else if (bean.getOrder_state() == 2){
            tvType.setText("待发货");
            ImageLoader.with(mContext).load("http://203.0.113.10:8080/Mall_Image/image/"
                    +bean.getDateiln_list().get(0).getS_url()).into(imgStore);
            tvGoodsName.setText(bean.getDateiln_list().get(0).getC_name());
            tvGoodsNumber.setText("X "+bean.getDateiln_list().get(0).getOrder_detail_num());
            double selectedPrice = 0.00;
            specText = "";
            for (OrderSpec.DataBean dataBean : bean.getDateiln_list().get(0).getSpec().getData()) {
              specText += dataBean.getC_spec_detail_name() + ";";
              if (dataBean.getC_spec_detail_price() > 0) {
                selectedPrice = dataBean.getC_spec_detail_price();
              }
            }
            tvGoodsSpace.setText(specText);
            tvPrice.setText(""+selectedPrice);
            tvOrderNo.setText(bean.getOrder_no());
            btn3.setText("提醒发货");
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            tvAllMoney.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }else if (bean.getOrder_state() == 3){
            tvType.setText("已发货");
            ImageLoader.with(mContext).load("http://203.0.113.10:8080/Mall_Image/image/"
                    +bean.getDateiln_list().get(0).getS_url()).into(imgStore);
            tvGoodsName.setText(bean.getDateiln_list().get(0).getC_name());
            tvGoodsNumber.setText("X "+bean.getDateiln_list().get(0).getOrder_detail_num());
            double selectedPrice = 0.00;
            specText = "";
            for (OrderSpec.DataBean dataBean : bean.getDateiln_list().get(0).getSpec().getData()) {
              specText += dataBean.getC_spec_detail_name() + ";";
              if (dataBean.getC_spec_detail_price() > 0) {
                selectedPrice = dataBean.getC_spec_detail_price();
              }
            }
            tvGoodsSpace.setText(specText);
            tvPrice.setText(""+selectedPrice);
            tvOrderNo.setText(bean.getOrder_no());
            btn3.setText("确认收货");
            btn2.setText("查看物流");
            btn1.setVisibility(View.GONE);
            tvAllMoney.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }else if (bean.getOrder_state() == 4){
            tvType.setText("待评价");
            ImageLoader.with(mContext).load("http://203.0.113.10:8080/Mall_Image/image/"
                    +bean.getDateiln_list().get(0).getS_url()).into(imgStore);
            tvGoodsName.setText(bean.getDateiln_list().get(0).getC_name());
            tvGoodsNumber.setText("X "+bean.getDateiln_list().get(0).getOrder_detail_num());
            double selectedPrice = 0.00;
            specText = "";
            for (OrderSpec.DataBean dataBean : bean.getDateiln_list().get(0).getSpec().getData()) {
              specText += dataBean.getC_spec_detail_name() + ";";
              if (dataBean.getC_spec_detail_price() > 0) {
                selectedPrice = dataBean.getC_spec_detail_price();
              }
            }
            tvGoodsSpace.setText(specText);
            tvPrice.setText(""+selectedPrice);
            tvOrderNo.setText(bean.getOrder_no());
            btn3.setText("待评价");
            btn2.setText("查看物流");
            btn1.setVisibility(View.GONE);
            tvAllMoney.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }else if (bean.getOrder_state() == 5){
            tvType.setText("已评价");
            ImageLoader.with(mContext).load("http://203.0.113.10:8080/Mall_Image/image/"
                    +bean.getDateiln_list().get(0).getS_url()).into(imgStore);
            tvGoodsName.setText(bean.getDateiln_list().get(0).getC_name());
            tvGoodsNumber.setText("X "+bean.getDateiln_list().get(0).getOrder_detail_num());
            double selectedPrice = 0.00;
            specText = "";
            for (OrderSpec.DataBean dataBean : bean.getDateiln_list().get(0).getSpec().getData()) {
              specText += dataBean.getC_spec_detail_name() + ";";
              if (dataBean.getC_spec_detail_price() > 0) {
                selectedPrice = dataBean.getC_spec_detail_price();
              }
            }
            tvGoodsSpace.setText(specText);
            tvPrice.setText(""+selectedPrice);
            tvOrderNo.setText(bean.getOrder_no());
            btn3.setText("查看评价");
            btn2.setText("查看物流");
            btn1.setText("删除订单");
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            tvAllMoney.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }else {
            tvType.setText("已失效");
            ImageLoader.with(mContext).load("http://203.0.113.10:8080/Mall_Image/image/"
                    +bean.getDateiln_list().get(0).getS_url()).into(imgStore);
            tvGoodsName.setText(bean.getDateiln_list().get(0).getC_name());
            tvGoodsNumber.setText("X "+bean.getDateiln_list().get(0).getOrder_detail_num());
            double selectedPrice = 0.00;
            specText = "";
            for (OrderSpec.DataBean dataBean : bean.getDateiln_list().get(0).getSpec().getData()) {
              specText += dataBean.getC_spec_detail_name() + ";";
              if (dataBean.getC_spec_detail_price() > 0) {
                selectedPrice = dataBean.getC_spec_detail_price();
              }
            }
            tvGoodsSpace.setText(specText);
            tvPrice.setText(""+selectedPrice);
            tvOrderNo.setText(bean.getOrder_no());
            btn3.setText("重新购买");
            btn2.setText("删除订单");
            btn1.setVisibility(View.GONE);
            tvAllMoney.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }
    }
}
