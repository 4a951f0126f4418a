/*
 * Shows entrust records as list rows, building each as an EntrustViewHolder that gets this adapter
 * and its price format; it is the only adapter here that also hands a Fragment to its base class.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.evdalor.app.model.entity.transaction.SeasrchEntrustBean;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.EntrustViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class EntrustAdapter extends BaseListAdapter<SeasrchEntrustBean.DATABean> {

    /**
     * Four decimals, so 12.3 becomes "12.3000".
     */
    public DecimalFormat priceFormat = new DecimalFormat("0.0000");

    public EntrustAdapter(Context context, List<SeasrchEntrustBean.DATABean> activityList, Fragment fragment) {
        super(context, activityList, fragment);
    }

    @Override
    public BaseViewHolder<SeasrchEntrustBean.DATABean> createViewHolder(Context context, ViewGroup parent, int type) {
        return new EntrustViewHolder(context, parent, this, type);
    }

}
