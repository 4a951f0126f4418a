/*
 * Adapts a list of business info records to rows, building each row as a
 * TransactionRecordViewHolder that is handed this adapter, and through it the public label and the
 * two number formats.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.model.entity.transaction.BusinessInfoBean;
import com.evdalor.app.view.adapter.base.BaseItemAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.TransactionRecordViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class BusinessInfoAdapter extends BaseItemAdapter<BusinessInfoBean.DATABean.ListBean> {

    /**
     * Formats with exactly four decimals, so 1.5 becomes "1.5000"; format below gives two, so 1.5
     * becomes "1.50".
     */
    public DecimalFormat preciseFormat;
    public DecimalFormat format;
    public String label;

    public BusinessInfoAdapter(Context context, List<BusinessInfoBean.DATABean.ListBean> activityList, String label) {
        super(context, activityList);
        this.label = label;
        preciseFormat = new DecimalFormat("0.0000");
        format = new DecimalFormat("0.00");
    }

    @Override
    public BaseViewHolder<BusinessInfoBean.DATABean.ListBean> createViewHolder(Context context, ViewGroup parent, int type) {
        return new TransactionRecordViewHolder(context, parent, this, type);
    }

}
