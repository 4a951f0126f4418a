/*
 * Row for a map POI search result. createView inflates address_items_layout and caches its two
 * TextViews. bindData casts the item to a Baidu map PoiInfo and shows its address and name.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.evdalor.app.R;
import com.evdalor.app.view.adapter.ItemListAdapter;

/**
 * 地图POI地址结果ViewHolder
 **/

public class PoiAddressViewHolder extends ItemViewHolder {

    private TextView addressTv;
    private TextView nameTv;

    public PoiAddressViewHolder(Context context, ViewGroup parent, ItemListAdapter adapter, int position, Object data) {
        super(context, parent, adapter, position, data);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view;
        // Inflated with no parent, so the root's layout params are not resolved against the list.
        view = View.inflate(context, R.layout.address_items_layout, null);

        addressTv = (TextView) view.findViewById(R.id.address_tv);
        nameTv = (TextView) view.findViewById(R.id.name_tv);
        return view;
    }

    @Override
    protected void bindData(Object data, int position) {
        // The item must be a PoiInfo, or this cast throws ClassCastException.
        PoiInfo poiBean= (PoiInfo) data;
        poiBean.describeContents();
        String city=poiBean.city;
        boolean hasCaterDetails=poiBean.hasCaterDetails;
        boolean isPano=poiBean.isPano;
        poiBean.toString();
        String name=poiBean.name;
        // Only the address and the name reach the views.
        addressTv.setText(poiBean.address);
        nameTv.setText(poiBean.name);


    }

}
