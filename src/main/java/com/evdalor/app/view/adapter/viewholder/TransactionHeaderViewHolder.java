/*
 * Header row of a price list showing buy or sell entries. createView inflates
 * item_transaction_heard and caches its four TextViews. bindData writes a two-digit index, then
 * the quantity, price and their product, using the PriceListAdapter's formats. Quantity and price
 * come as Strings and are parsed with Double.parseDouble.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.transaction.BuyAndSellPageInfoBean;
import com.evdalor.app.view.adapter.ItemListAdapter;
import com.evdalor.app.view.adapter.PriceListAdapter;

/**
 *头部ViewHolder
 */
public class TransactionHeaderViewHolder extends ItemViewHolder {
    private TextView indexTv;
    private TextView integralNumTv;
    private TextView integralPriceTv;
    private TextView totalTv;
    /**
     * Index text built by bindData from the position.
     */
    private String indexText;

    public TransactionHeaderViewHolder(Context context, ViewGroup parent, ItemListAdapter adapter, int position, Object data) {
        super(context, parent, adapter, position, data);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_transaction_heard, null);
        indexTv = view.findViewById(R.id.tv1);
        integralNumTv= view.findViewById(R.id.tv2);
        integralPriceTv= view.findViewById(R.id.tv3);
        totalTv= view.findViewById(R.id.tv4);

        return view;
    }

    @Override
    protected void bindData(Object data, int position) {
      // Null data leaves every view with its earlier text.
      if(data!=null){
          // Positions count from one and pad to two digits: position 0 gives "01", 9 gives "10",
          // 99 gives "100".
          int i = position + 1;
          if (i < 10) {
              indexText = "0" + Integer.toString(i);
          } else {
              indexText = Integer.toString(i);
          }
          indexTv.setText(indexText);
          // Buy and sell entries are shown the same way; any other item type gets only the index.
          if(data instanceof BuyAndSellPageInfoBean.DATABean.BuyDataBean){
              BuyAndSellPageInfoBean.DATABean.BuyDataBean buyBean = (BuyAndSellPageInfoBean.DATABean.BuyDataBean) data;
              // The quantity and total use preciseFormat and the price uses format. A non-numeric
              // String throws NumberFormatException and a null one NullPointerException. For
              // example, quantity "3" and price "1.5" give a total of 4.5 before formatting.
              integralNumTv.setText( ((PriceListAdapter) adapter).preciseFormat.format(Double.parseDouble(buyBean.getIntegral_num())));
              integralPriceTv.setText(((PriceListAdapter) adapter).format.format(Double.parseDouble(buyBean.getIntegral_price())));
              String format = ((PriceListAdapter) adapter).preciseFormat.format(Double.parseDouble(buyBean.getIntegral_price()) * Double.parseDouble(buyBean.getIntegral_num()));
              totalTv.setText( format);

          }else if(data instanceof BuyAndSellPageInfoBean.DATABean.SellDataBean){
              BuyAndSellPageInfoBean.DATABean.SellDataBean sellDataBean= (BuyAndSellPageInfoBean.DATABean.SellDataBean) data;
              integralNumTv.setText( ((PriceListAdapter) adapter).preciseFormat.format(Double.parseDouble(sellDataBean.getIntegral_num())));
              integralPriceTv.setText(((PriceListAdapter) adapter).format.format(Double.parseDouble(sellDataBean.getIntegral_price())));
              String format = ((PriceListAdapter) adapter).preciseFormat.format(Double.parseDouble(sellDataBean.getIntegral_price()) * Double.parseDouble(sellDataBean.getIntegral_num()));
              totalTv.setText( format);
          }
      }
    }

}
