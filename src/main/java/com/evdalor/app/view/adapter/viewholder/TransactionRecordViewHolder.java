/*
 * Row for the trade record lists, which reuses the item_transaction_heard layout. The
 * BusinessInfoAdapter's label chooses the mode: "1" buy, "2" sell, "3" exchange. Buy and sell rows
 * show a numbered index, quantity, price and total and open BuyAndSellActivity when tapped.
 * Exchange rows reuse the same columns for time, direction, price and quantity and do not react to
 * a tap.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.transaction.BusinessInfoBean;
import com.evdalor.app.view.activity.home.transaction.BuyAndSellActivity;
import com.evdalor.app.view.adapter.BusinessInfoAdapter;
import com.evdalor.app.view.adapter.base.BaseItemAdapter;
import com.evdalor.app.view.adapter.base.BaseItemViewHolder;

/**
 * 交易市场 市场交易 交易记录item ViewHolder
 **/

public class TransactionRecordViewHolder extends BaseItemViewHolder<BusinessInfoBean.DATABean.ListBean> {
    private TextView indexTv;
    private TextView numTv;
    private TextView priceTv;
    private TextView amountTv;
    private String indexText;
    /**
     * Label codes, compared with equals against the adapter's label, which must therefore be
     * non-null.
     */
    private String buyType = "1";
    private String sellType = "2";
    private String exchangeType="3";

    public TransactionRecordViewHolder(Context context, ViewGroup parent, BaseItemAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.item_transaction_heard);
    }


    @Override
    public void findViews(View view) {
        indexTv =  view.findViewById(R.id.tv1);
        numTv = view.findViewById(R.id.tv2);
        priceTv = view.findViewById(R.id.tv3);
        amountTv = view.findViewById(R.id.tv4);
        initListeners();
    }

    @Override
    protected void onItemClick(View view, int position, BusinessInfoBean.DATABean.ListBean data) {
        // Buy records open the page at index 1 and all others at 0; price and quantity go to the
        // new page as Strings.
        if(data!=null){
//兑换记录列表不跳转,其余进入买卖页面
            if (!((BusinessInfoAdapter) adapter).label.equals(exchangeType)) {
                Intent intent = new Intent(context, BuyAndSellActivity.class);
                if (((BusinessInfoAdapter) adapter).label.equals(buyType)){
                    intent.putExtra("page",1);
                }else {
                    intent.putExtra("page",0);
                }
                intent.putExtra("price",data.getIntegral_price()+"");
                intent.putExtra("num",data.getIntegral_num()+"");

                context.startActivity(intent);
            }
        }
    }

    @Override
    protected void bindItem(BusinessInfoBean.DATABean.ListBean data, int position) {
        if(data!=null){
           // The total is formatted before the branch but only shown for buy and sell rows.
           String format = ((BusinessInfoAdapter) adapter).preciseFormat.format(data.getIntegral_price() *
                    data.getIntegral_num());

            //判断是不是兑换记录item
            if (!((BusinessInfoAdapter) adapter).label.equals(exchangeType)) {
                // Position 0 shows "01" and 9 shows "10".
                int i = position + 1;
                if (i < 10) {
                    indexText = "0" + Integer.toString(i);
                } else {
                    indexText = Integer.toString(i);
                }
                indexTv.setText(indexText);
                numTv.setText(((BusinessInfoAdapter) adapter).preciseFormat.format(data.getIntegral_num()));
                priceTv.setText(((BusinessInfoAdapter) adapter).format.format(data.getIntegral_price()));
                amountTv.setText(format);
                // Buy prices are purple; sell prices are green.
                if(((BusinessInfoAdapter) adapter).label.equals(buyType)){
                    priceTv.setTextColor(context.getResources().getColor(R.color.holo_purple_dark));
                }else {
                    priceTv.setTextColor(context.getResources().getColor(R.color.green));
                }
            }else {
                // In exchange mode the index column shows the trade time and the quantity column
                // the direction: type 1 is "in" and any other value "out". The amount column shows
                // the quantity.
                indexTv.setText(data.getBusiness_time());
                if(data.getBusiness_type()==1){
                    numTv.setText("兑入");
                    numTv.setTextColor(context.getResources().getColor(R.color.holo_purple_dark));

                }else {
                    numTv.setText("兑出");
                    numTv.setTextColor(context.getResources().getColor(R.color.green));
                }
                priceTv.setText(((BusinessInfoAdapter) adapter).format.format(data.getIntegral_price()));
                amountTv.setText(((BusinessInfoAdapter) adapter).preciseFormat.format(data.getIntegral_num()));
            }
        }
    }

    private void initListeners() {

    }

}
