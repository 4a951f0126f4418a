package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.evdalor.app.view.adapter.viewholder.PoiAddressViewHolder;

import java.util.List;

/**
 * 地图POI地址列表（ListView）
 */
public class SimpleListAdapter extends BaseAdapter {

    private Context context;
    private List<PoiInfo> items;

    public SimpleListAdapter(Context context, List<PoiInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiAddressViewHolder holder;
        if (convertView == null) {
            holder = new PoiAddressViewHolder(context, parent, null, position, items.get(position));
            holder.initView();
            convertView = holder.getItemView();
        } else {
            holder = (PoiAddressViewHolder) convertView.getTag();
        }
        holder.bind(items.get(position), position);
        return convertView;
    }
}
