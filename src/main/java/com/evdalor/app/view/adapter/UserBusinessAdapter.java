/*
 * Shows user business records as list rows; each holder is an EntrustViewHolder2 that receives
 * this adapter and the row type, and this adapter keeps no formats or other state of its own.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.model.entity.transaction.SeasrchUserBusinessBean;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.EntrustViewHolder2;

import java.util.List;

public class UserBusinessAdapter extends BaseListAdapter<SeasrchUserBusinessBean.DATABean> {
    public UserBusinessAdapter(Context context, List<SeasrchUserBusinessBean.DATABean> activityList) {
        super(context, activityList);
    }

    @Override
    public BaseViewHolder<SeasrchUserBusinessBean.DATABean> createViewHolder(Context context, ViewGroup parent, int type) {
        return new EntrustViewHolder2(context, parent, this, type);
    }
}
