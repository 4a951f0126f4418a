/*
 * Shows pending order entries of type EdEPOPLBean as list rows; BaseListAdapter asks
 * createViewHolder for each row holder, and this supplies an OffererViewHolder given this adapter
 * and the row type.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.model.entity.logistics.SearchPendOrderCursorBean;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.OffererViewHolder;

import java.util.List;

public class PendOrderAdapter extends BaseListAdapter<SearchPendOrderCursorBean.DATABean.EdEPOPLBean> {
    public PendOrderAdapter(Context context, List<SearchPendOrderCursorBean.DATABean.EdEPOPLBean> activityList) {
        super(context, activityList);
    }

    @Override
    public BaseViewHolder<SearchPendOrderCursorBean.DATABean.EdEPOPLBean> createViewHolder(Context context, ViewGroup parent, int type) {
        return new OffererViewHolder(context, parent, this, type);
    }
}
