/*
 * Shows friends circle posts in a BaseAdapter list; each new row gets a FriendsCircleViewHolder
 * built with this adapter, the row's position as its type and the post it first shows.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.model.entity.transaction.SearchFriendsCircleBean;
import com.evdalor.app.view.adapter.viewholder.FriendsCircleViewHolder;
import com.evdalor.app.view.adapter.viewholder.ItemViewHolder;

import java.util.List;

public class FriendsCircleAdapter extends ItemListAdapter<SearchFriendsCircleBean.DATABean> {
    public FriendsCircleAdapter(Context context, List<SearchFriendsCircleBean.DATABean> activityList) {
        super(context, activityList);
    }

    @Override
    public ItemViewHolder<SearchFriendsCircleBean.DATABean> createViewHolder(Context context, ViewGroup parent, SearchFriendsCircleBean.DATABean data, int type) {
        // Recycled rows keep their holder and are rebound by ItemListAdapter instead.
        return new FriendsCircleViewHolder(context, parent, this, type, data);
    }
}
