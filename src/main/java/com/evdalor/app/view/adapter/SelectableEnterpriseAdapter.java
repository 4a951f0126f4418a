/*
 * Lists enterprises for selection with ExpressSelectViewHolder rows, and keeps the chosen row in a
 * public index that holders can reach through the adapter they receive.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.model.entity.logistics.LogisticsGetEnterpriseBean;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.ExpressSelectViewHolder;

import java.util.List;

public class SelectableEnterpriseAdapter extends BaseListAdapter<LogisticsGetEnterpriseBean.DATABean> {
    public int selectedPosition;

    public SelectableEnterpriseAdapter(Context context, List<LogisticsGetEnterpriseBean.DATABean> activityList) {
        super(context, activityList);
        // -1 matches no row index; with a null list the field keeps Java's default 0.
        if (activityList != null) {
            selectedPosition = -1;
        }
    }

    @Override
    public BaseViewHolder<LogisticsGetEnterpriseBean.DATABean> createViewHolder(Context context, ViewGroup parent, int type) {
        return new ExpressSelectViewHolder(context, parent, this, type);
    }
}
