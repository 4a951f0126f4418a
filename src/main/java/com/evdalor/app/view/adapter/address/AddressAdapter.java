/*
 * Concrete list adapter for the address picker. It hands the item list to BaseListAdapter and
 * makes every row an AddressViewHolder, which carries out the province, city and district
 * drill-down.
 */
package com.evdalor.app.view.adapter.address;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public class AddressAdapter extends BaseListAdapter {


    public AddressAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new AddressViewHolder(context, parent, this, viewType);
    }

}
