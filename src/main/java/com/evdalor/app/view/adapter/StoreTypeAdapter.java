/*
 * Lists StoreType entries through TypeStoreTypeVH. When a listener is set, row taps are forwarded
 * with the tapped view and its position. The listener type is the ItemClickListener interface
 * declared in HomeStoreShoppingAdapter.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.StoreType;
import com.evdalor.app.view.adapter.viewholder.TypeStoreTypeVH;

import java.util.List;

public class StoreTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<StoreType> storeTypes;
    private LayoutInflater inflater;

    public StoreTypeAdapter(Context context, List<StoreType> storeTypes) {
        this.context = context;
        this.storeTypes = storeTypes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the item root's layout_ attributes are not resolved
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.item_store_type, null, false);
        return new TypeStoreTypeVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ((TypeStoreTypeVH) viewHolder).bindType(context, storeTypes.get(i));
        // The listener is read at bind time, so it must be set before rows bind; rows bound while
        // it was null get no click handler until they bind again.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, i));
        }
    }

    @Override
    public int getItemCount() {
        // storeTypes must be non-null, and its size is the row count.
        return storeTypes.size();
    }

    private HomeStoreShoppingAdapter.ItemClickListener itemClickListener;

    public void setItemClickListener(HomeStoreShoppingAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
