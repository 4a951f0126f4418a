/*
 * Lists notice entries through BaseListAdapter; each row holder is a NoticeViewHolder that
 * receives this adapter and the type given by the base class, with no separate header layout.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.model.entity.SearchNoticeListAppBean;
import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.NoticeViewHolder;

import java.util.List;

public class NoticeListAdapter extends BaseListAdapter<SearchNoticeListAppBean.DATABean> {
    public NoticeListAdapter(Context context, List<SearchNoticeListAppBean.DATABean> activityList) {
        super(context, activityList);
    }

    @Override
    public BaseViewHolder<SearchNoticeListAppBean.DATABean> createViewHolder(Context context, ViewGroup parent, int type) {
        return new NoticeViewHolder(context, parent, this, type);
    }
}
