/*
 * Abstract RecyclerView holder base that only passes the row view up to RecyclerView.ViewHolder.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

}
