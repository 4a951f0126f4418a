/*
 * Shows notices with the first entry as a header: getItemViewType marks position 0 with headerType
 * and every other position with itemType, and createViewHolder picks WealthHeadViewHolder or
 * WealthContentViewHolder from that type.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.model.entity.SearchNoticeListAppBean;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.WealthContentViewHolder;
import com.evdalor.app.view.adapter.viewholder.WealthHeadViewHolder;

import java.util.List;

public class NoticeTypeAdapter extends BaseListAdapter<SearchNoticeListAppBean.DATABean> {
    private int headerType = 1;
    private int itemType = 2;
    private boolean hasMultiple = true;

    public NoticeTypeAdapter(Context context, List<SearchNoticeListAppBean.DATABean> activityList) {
        super(context, activityList);
    }

    @Override
    public int getItemViewType(int position) {
        // With three notices, position 0 gives 1 and positions 1 and 2 give 2.
        if (position == 0)
            return headerType;
        else
            return itemType;
    }

    @Override
    public BaseViewHolder<SearchNoticeListAppBean.DATABean> createViewHolder(Context context, ViewGroup parent, int type) {
        if (type == headerType) {
            // Worked out only when a header holder is made and passed by value, so three notices
            // give true and one gives false; later list changes do not reach an existing header.
            if (items.size() > 1) {
                hasMultiple = true;
            } else {
                hasMultiple = false;
            }

            return new WealthHeadViewHolder(context, parent, this, type, hasMultiple);
        } else {
            return new WealthContentViewHolder(context, parent, this, type);
        }
    }

}
