/*
 * Shows consumption detail records as list rows, creating an ExpenditureDetailViewHolder for each
 * and passing it this adapter, so the holder can reach the shared amount format.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.model.entity.transaction.SearchConsumptionDetailBean;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.ExpenditureDetailViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class ConsumptionDetailAdapter extends BaseListAdapter<SearchConsumptionDetailBean.DATABean> {

    /**
     * Gives six decimals, so 0.5 becomes "0.500000"; it is created once per adapter, not per row.
     */
    public DecimalFormat amountFormat = new DecimalFormat("0.000000");

    public ConsumptionDetailAdapter(Context context, List<SearchConsumptionDetailBean.DATABean> activityList) {
        super(context, activityList);
    }

    @Override
    public BaseViewHolder<SearchConsumptionDetailBean.DATABean> createViewHolder(Context context, ViewGroup parent, int type) {
        return new ExpenditureDetailViewHolder(context, parent, this, type);
    }

}
