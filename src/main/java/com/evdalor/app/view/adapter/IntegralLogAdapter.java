/*
 * Lists log entries of GetIntegralLogBean, rendering position 0 with IntegralLogHeaderViewHolder
 * and every other position with IntegralLogViewHolder. When the header holder is created, it is
 * told whether the list holds more than one entry.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.model.entity.GetIntegralLogBean;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.IntegralLogHeaderViewHolder;
import com.evdalor.app.view.adapter.viewholder.IntegralLogViewHolder;

import java.util.List;

public class IntegralLogAdapter extends BaseListAdapter<GetIntegralLogBean.DataBean.BalanceLogBean> {

    private int headerViewType=1;
    private int itemViewType=2;
    private boolean hasMultipleItems=true;

    public IntegralLogAdapter(Context context, List<GetIntegralLogBean.DataBean.BalanceLogBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder<GetIntegralLogBean.DataBean.BalanceLogBean> createViewHolder(Context context, ViewGroup parent, int viewType) {
        if (viewType==headerViewType){
            // The flag is only evaluated when a header holder is created, so the value passed
            // reflects the item count at that moment. For example, one entry gives false and three
            // give true.
            if (items.size()>1){
                hasMultipleItems =true;
            }else {
                hasMultipleItems =false;
            }
            return new IntegralLogHeaderViewHolder(context, parent, this, viewType,hasMultipleItems);
        }else {
            return new IntegralLogViewHolder(context, parent, this, viewType);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 always maps to the header type; every other position maps to the item type.
        if (position==0){
            return headerViewType;
        }
        return itemViewType;
    }
}
