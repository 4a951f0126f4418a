/*
 * Shows one finished exchange record: a direction title and colour from business_type, a result
 * label from result_type, the time, the unit price, the amount and the computed total. The three
 * column captions are set once in initView, and onBind fills the values for each record.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.transaction.SeasrchUserBusinessBean;
import com.evdalor.app.view.adapter.UserBusinessAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

import java.text.DecimalFormat;

public class EntrustViewHolder2 extends BaseViewHolder<SeasrchUserBusinessBean.DATABean> {

    private TextView timeText;
    private TextView titleText;
    private TextView stateText;
    private TextView priceText;
    private TextView numText;
    private TextView totalText;
    private TextView numTitleText;

    private SeasrchUserBusinessBean.DATABean entrustBean;
    /**
     * Always four decimals, e.g. 1.23456 prints as "1.2346" and 3 as "3.0000"; DecimalFormat
     * rounds half-even by default.
     */
    private DecimalFormat decimalFormatter = new DecimalFormat("0.0000");

    public EntrustViewHolder2(Context context, ViewGroup parent, UserBusinessAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.item_transaction_entrust);
    }

    @Override
    public void initView(View convertView) {
        titleText = convertView.findViewById(R.id.title);
        timeText = convertView.findViewById(R.id.time);
        stateText = convertView.findViewById(R.id.state);
        priceText = convertView.findViewById(R.id.entrust_price);
        numText = convertView.findViewById(R.id.entrust_num);
        totalText = convertView.findViewById(R.id.entrust_all);
        numTitleText = convertView.findViewById(R.id.entrust_num_title);
        priceText.setText("成交价");
        numTitleText.setText("成交量");
        totalText.setText("成交总量");
    }

    @Override
    protected void onBind(SeasrchUserBusinessBean.DATABean entity, int position) {
        // A null record leaves the previous texts in place.
        if (entity == null)
            return;
        entrustBean = entity;
            if (entrustBean != null) {
                // Type 1 is shown in purple and type 2 in green; any other value keeps the
                // previous title and colour.
                if (entrustBean.getBusiness_type() == 1){
                    titleText.setText("兑入");
                    titleText.setTextColor(context.getResources().getColor(R.color.holo_purple_dark));
                }else if (entrustBean.getBusiness_type() == 2){
                    titleText.setText("兑出");
                    titleText.setTextColor(context.getResources().getColor(R.color.green));
                }
                // Result types other than 1 and 2 keep the previous state text.
                if (entrustBean.getResult_type() == 1){
                    stateText.setText("交易成功");
                }else if (entrustBean.getResult_type() == 2){
                    stateText.setText("已撤销");
                }
                timeText.setText(entrustBean.getBusiness_time());
                // The price uses Java's default double text rather than the four-decimal format,
                // e.g. 2.5 stays "2.5".
                priceText.setText(entrustBean.getIntegral_price() + "");
                numText.setText(decimalFormatter.format(entrustBean.getIntegral_num()));
                // The total is price times amount, e.g. 2.5 × 3 = 7.5, shown as "7.5000".
                double d = entrustBean.getIntegral_price() * entrustBean.getIntegral_num();
                String total = decimalFormatter.format(d);
                totalText.setText(total);
            }
    }

    @Override
    protected void onItemClick(View view, int position, SeasrchUserBusinessBean.DATABean entity) {

    }
}
