/*
 * Raw-typed list adapter that builds ExpressEvaluateViewHolder rows and carries a caller-given
 * type and a text string, both public so holders can reach them through the adapter.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evdalor.app.view.adapter.address.BaseListAdapter;
import com.evdalor.app.view.adapter.address.BaseViewHolder;
import com.evdalor.app.view.adapter.viewholder.ExpressEvaluateViewHolder;

import java.util.List;

public class TextTypeAdapter extends BaseListAdapter {
    public int type;
    /**
     * Starts empty rather than null.
     */
    public String text = "";

    public TextTypeAdapter(Context context, List activityList, int type) {
        super(context, activityList);
        this.type = type;
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int type) {
        return new ExpressEvaluateViewHolder(context, parent, this, type);
    }
}
