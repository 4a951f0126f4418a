/*
 * Displays a list of image URLs, loading each one with Glide into its row's ImageView and showing
 * a placeholder until the load finishes. Tapping a row opens PhotoActivity with the full URL list
 * and the tapped index.
 */
package com.evdalor.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.view.activity.PhotoActivity;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> photoUrls;

    public PhotoAdapter(Context context, List<String> photoUrls) {
        this.context = context;
        this.photoUrls = photoUrls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the item root's layout_ attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_imgeview, null, false);
       return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // The holder keeps no field for the image, so the ImageView is looked up on every bind.
        ImageView imageView = viewHolder.itemView.findViewById(R.id.imgView);
        Glide.with(context)
                .load(photoUrls.get(i))
                .placeholder(R.mipmap.default_cover)
                .into(imageView);
        // Passes the whole list together with i, so PhotoActivity receives both the photos and the
        // tapped position.
        viewHolder.itemView.setOnClickListener(v -> PhotoActivity.start(context,photoUrls,i));
    }

    @Override
    public int getItemCount() {
        // The URL list must be non-null, and its size is the row count.
        return photoUrls.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder{
        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
