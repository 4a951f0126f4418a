/*
 * Shows one comment's image names as thumbnails. The constructor builds one full URL per name by
 * prefixing a fixed server path. Each bound thumbnail is loaded with Glide and falls back to
 * default_cover on failure. A tap on a thumbnail starts PhotoActivity with the whole URL list and
 * the tapped index.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.view.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class CommentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    String[] images;
    private List<String> imageUrls = new ArrayList<>();

    /**
     * images must be non-null, since the constructor loop reads its length.
     */
    public CommentImageAdapter(Context context, String[] images){
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
        // Builds one URL per name in the same order, so a position indexes both images and
        // imageUrls.
        for (int i=0, len=images.length; i<len; i++){
            imageUrls.add("https://shop.example/Mall_Image/image/"+images[i]);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.item_comment_img,null,false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(imageUrls.get(position)).error(R.mipmap.default_cover).into(((ImageViewHolder)holder).img);
        ((ImageViewHolder)holder).img.setOnClickListener(view -> PhotoActivity.start(context, imageUrls, position));

    }

    @Override
    public int getItemCount() {
        // The count comes from images; it matches imageUrls because the constructor adds exactly
        // one URL per name.
        return images == null ? 0 : images.length;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img)
        ImageView img;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
