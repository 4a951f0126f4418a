/*
 * Shows one consumption line: type name, time, a signed amount coloured by its sign, and an
 * optional business-cost label and value, with a divider under every row but the last.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.transaction.SearchConsumptionDetailBean;
import com.evdalor.app.view.adapter.ConsumptionDetailAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;

public class ExpenditureDetailViewHolder extends BaseViewHolder<SearchConsumptionDetailBean.DATABean> {

    private TextView titleText;
    private TextView timeText;
    private TextView detailText;
    private TextView costText;
    private TextView costNumText;
    private TextView lineView;

    public ExpenditureDetailViewHolder(Context context, ViewGroup parent, ConsumptionDetailAdapter adapter, int position) {
        super(context, parent, adapter, position, R.layout.item_transaction_expenditure_detail);
    }

    @Override
    public void initView(View convertView) {
        titleText = convertView.findViewById(R.id.title_tv);
        costText =  convertView.findViewById(R.id.business_cost);
        timeText = convertView.findViewById(R.id.time_tv);
        detailText = convertView.findViewById(R.id.detail_tv);
        costNumText =  convertView.findViewById(R.id.business_cost_mun);
        lineView = convertView.findViewById(R.id.line);
    }

    @Override
    protected void onBind(SearchConsumptionDetailBean.DATABean entity, int position) {
        // Runs before the null check, so the divider is set even for a null entry; with 3 items,
        // position 2 hides it.
        if (position == adapter.items.size() - 1){
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        if (entity == null)
            return;
        titleText.setText(entity.getType_name());
        timeText.setText(entity.getTime());
        // money must parse as a double. Zero or negative amounts are pink and printed as given,
        // while positive ones are grey with a plus added, e.g. "10" shows "+10" and "-3" shows
        // "-3".
        if (Double.parseDouble(entity.getMoney()) <= 0){
            detailText.setTextColor(0xFFFF4790);
            detailText.setText(entity.getMoney());
        }else {
            detailText.setTextColor(0xFF999999);
            detailText.setText("+"+entity.getMoney());
        }

        // The null test comes first so parseDouble is never handed null; a cost such as "0.00"
        // parses to 0 and hides both the label and the value.
        if (entity.getBusiness_cost() != null && Double.parseDouble(entity.getBusiness_cost()) != 0){
            costNumText.setText(entity.getBusiness_cost());
            costText.setVisibility(View.VISIBLE);
            costNumText.setVisibility(View.VISIBLE);
        }else {
            costText.setVisibility(View.GONE);
            costNumText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onItemClick(View view, int position, SearchConsumptionDetailBean.DATABean entity) {

    }
}
