/*
 * Generic adapter that renders every item through TypeGoodsCarOneVH. Each element is cast to
 * StoreShopping before binding, so at runtime the items must be StoreShopping or a subtype. The
 * viewType given to the constructor is stored, but onCreateViewHolder inflates the same layout for
 * every type.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.StoreShopping;
import com.evdalor.app.view.adapter.viewholder.TypeGoodsCarOneVH;

import java.util.List;

public class StoreShoppingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<T> items;
    private LayoutInflater inflater;
    private int viewType;

    public StoreShoppingAdapter(Context context, List<T> items, int viewType) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the item root's layout_ attributes are not resolved
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.item_goods_car_one, null, false);
        return new TypeGoodsCarOneVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        TypeGoodsCarOneVH typeGoodsCarOneVH = (TypeGoodsCarOneVH) viewHolder;
        // An element that is not a StoreShopping fails here with ClassCastException.
        typeGoodsCarOneVH.bind(context, (StoreShopping) items.get(i));

        if (viewHolder != null) {
            ((TypeGoodsCarOneVH) viewHolder).imgDel.setOnClickListener(v -> {

            });
            ((TypeGoodsCarOneVH) viewHolder).imgAdd.setOnClickListener(v -> {

            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }
}
