/*
 * Lists map POI results in a ListView through ItemListAdapter. Every row gets a
 * PoiAddressViewHolder built with this adapter, the row's type and its PoiInfo.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.evdalor.app.view.adapter.viewholder.ItemViewHolder;
import com.evdalor.app.view.adapter.viewholder.PoiAddressViewHolder;

import java.util.List;

/**
 * 地图POI地址列表（ListView）
 */
public class SimpleListAdapter extends ItemListAdapter<PoiInfo> {

    public SimpleListAdapter(Context context, List<PoiInfo> items) {
        super(context, items);
    }

    @Override
    public ItemViewHolder<PoiInfo> createViewHolder(Context context, ViewGroup parent, PoiInfo data, int type) {
        return new PoiAddressViewHolder(context, parent, this, type, data);
    }
}
