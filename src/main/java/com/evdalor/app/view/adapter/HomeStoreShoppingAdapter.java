/*
 * Shows a list of stores in one of three row layouts, picked once per adapter by the type given at
 * construction. Types 0 and 2 hand binding to separate holder classes, while type 1 binds the
 * image and name inline. Whole-row taps report the position to an ItemClickListener, and in types
 * 0 and 2 a tap on the img_car view reports the holder's imgStore and the position to a
 * ChildClickListener. Both listeners must be set before rows are bound to take effect.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.StoreShopping;
import com.evdalor.app.view.adapter.viewholder.TypeStoreItemVH;
import com.evdalor.app.view.adapter.viewholder.TypeStoreItemVH3;

import java.util.List;

public class HomeStoreShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;
    private ChildClickListener childClickListener;
    List<StoreShopping> stores;
    /**
     * Set only by the constructor, so every row of one adapter shares a layout.
     */
    private int type = 0;//条目布局类型：0、1或其他

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public HomeStoreShoppingAdapter(Context context, List<StoreShopping> stores) {
        this.context = context;
        this.stores = stores;
        inflater = LayoutInflater.from(context);

    }

    public HomeStoreShoppingAdapter(Context context, List<StoreShopping> stores, int type) {
        this.context = context;
        this.stores = stores;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout choice depends only on type, never on viewType.
        if (type == 0) {
            View v = inflater.inflate(R.layout.item_store_play, parent, false);
            return new TypeStoreItemVH(v);
        } else if (type == 1) {
            View v = inflater.inflate(R.layout.item_store_play2, parent, false);
            return new TypeStoreItemVH2(v);
        } else {
            View v = inflater.inflate(R.layout.item_store_play3, parent, false);
            return new TypeStoreItemVH3(v);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (type == 0) {
            ((TypeStoreItemVH) holder).bindShopping(context, stores.get(position));
            //item点击事件
            if (itemClickListener != null) {
                // Captures the bind-time position; rows bound before a listener was set keep no
                // handler until they are rebound.
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, position));
            }
            //子控件点击事件
            if (childClickListener != null) {
                // img_car is looked up on every bind; the callback receives imgStore, not the
                // tapped view.
                View view = holder.itemView.findViewById(R.id.img_car);
                view.setOnClickListener(v -> childClickListener.onChildClick(((TypeStoreItemVH) holder).imgStore, position));
            }
        } else if (type == 1) {
            // Image URL is a fixed base path plus the store's c_pic, with a wide default cover if
            // loading fails.
            Glide.with(context).load("http://203.0.113.10:8080/Mall_Image/image/" + stores.get(position).getC_pic())
                    .error(R.mipmap.default_cover_transverse)
                    .into(((TypeStoreItemVH2) holder).imgStore);

            ((TypeStoreItemVH2) holder).tvName.setText(stores.get(position).getC_name());
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, position));
            }
        } else {
            ((TypeStoreItemVH3) holder).bindShopping(context, stores.get(position));
            //item点击事件
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, position));
            }
            //子控件点击事件
            if (childClickListener != null) {
                View view = holder.itemView.findViewById(R.id.img_car);
                view.setOnClickListener(v -> childClickListener.onChildClick(((TypeStoreItemVH3) holder).imgStore, position));
            }
        }
    }

    /**
     * item点击事件
     */

    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }

    public interface ChildClickListener {
        public void onChildClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so stores must be non-null.
        return stores.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 2, so RecyclerView treats all rows as one type.
        return 2;
    }

    /**
     * Holds the widgets of a type-1 row, filled by ButterKnife in the constructor.
     */
    class TypeStoreItemVH2 extends RecyclerView.ViewHolder {
        @BindView(R.id.imgStore)
        ImageView imgStore;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_main)
        LinearLayout rlMain;

        public TypeStoreItemVH2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
