/*
 * Shows a row of image-and-label items where one label is highlighted as the selection. Each
 * item's getImgUrl holds an integer resource id in text form, which Glide loads into the image,
 * falling back to R.mipmap.logo on error. selectedText points at the currently accented label. The
 * first bind of position 0 sets it, and a tap moves the highlight and then reports the position
 * through an ItemImageAdapter.OnItemClickListener.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.ItemImageEntity;

import java.util.List;

public class MallHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private LayoutInflater inflater;
    private List<ItemImageEntity> items;
    /**
     * Reuses the listener type declared by ItemImageAdapter; while it is null, taps change neither
     * the highlight nor anything else.
     */
    private ItemImageAdapter.OnItemClickListener itemClickListener;
    /**
     * Null until position 0 is bound for the first time; after that it always refers to the label
     * last highlighted.
     */
    private TextView selectedText = null;

    public MallHomeAdapter(Context context, List<ItemImageEntity> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items=items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.layout_item, parent, false);
        return new ItemImageVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Integer.valueOf throws NumberFormatException when getImgUrl is not an integer string,
        // before any image request is made.
        DrawableRequestBuilder<Integer> requestBuilder = Glide.with(context).load(Integer.valueOf(items.get(position).getImgUrl()))
                .error(R.mipmap.logo);
        ItemImageVH itemImageVH=(ItemImageVH)holder;
        requestBuilder.into(itemImageVH.img);
        itemImageVH.tvText.setText(items.get(position).getItemName());
        // the first item starts highlighted until another one is clicked
        if(selectedText==null&&position==0){
            selectedText=itemImageVH.tvText;
            itemImageVH.tvText.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }else{
            itemImageVH.tvText.setTextColor(context.getResources().getColor(R.color.gray));
        }

        holder.itemView.setOnClickListener(v -> {
            if(itemClickListener!=null){
                // The old label is grayed before the new one is accented, so tapping the already
                // selected row leaves it accented.
                selectedText.setTextColor(context.getResources().getColor(R.color.gray));
                ItemImageVH itemImageVH1=(ItemImageVH)holder;
                itemImageVH1.tvText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                selectedText=itemImageVH1.tvText;
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    public void setItemClickListener(ItemImageAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * Inner holder whose public img and tvText fields are filled by ButterKnife.bind in the
     * constructor.
     */
    class ItemImageVH extends RecyclerView.ViewHolder{
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.tv_text)
        public TextView tvText;
        public ItemImageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
