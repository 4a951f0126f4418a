/*
 * Adapter whose rows are all built by BeEvaluatedViewHolder2. It keeps a type code and the owning
 * MailAllFragment in public fields, so code outside the adapter can read them.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.BeEvaluatedViewHolder2;
import com.evdalor.app.view.fragment.a_homePage.MailAllFragment;

import java.util.List;

public class MailAdapter extends BaseListAdapter {
    public int type = 0;
    public MailAllFragment fragment2;

    public MailAdapter(Context context, List items, int type, MailAllFragment fragment2) {
        super(context, items);
        this.type = type;
        this.fragment2 = fragment2;
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every view type maps to the same holder, so viewType is only passed through.
        return new BeEvaluatedViewHolder2(context, parent, this, viewType);
    }
}
