/*
 * Shows a strip of picked photos, each a PhotoItem, in bank_img_item rows, and gives each row a
 * role by its position. The first row shows only the image view. The last row becomes an add tile
 * while there are fewer than four items. The other rows load their file with Glide and show a
 * remove button. The add tile opens a FragmentPhotoPicker on the owning fragment, and removing
 * deletes the item from the shared list and rebinds every row.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.util.FragmentPhotoPicker;
import com.evdalor.app.util.PhotoItem;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

    private List<PhotoItem> photos;
    private Fragment fragment;

    public BankAdapter(Fragment fragment, List<PhotoItem> photos) {
        this.fragment = fragment;
        this.photos = photos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_img_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoItem item = photos.get(position);
        // Row 0 shows img without loading anything into it and hides both buttons.
        if (position == 0){
            holder.btnRemove.setVisibility(View.GONE);
            holder.imgAdd.setVisibility(View.GONE);
            holder.img.setVisibility(View.VISIBLE);
        }else if(position == getItemCount() - 1 && photos.size() < 4){
            holder.btnRemove.setVisibility(View.GONE);
            holder.imgAdd.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.GONE);
            holder.imgAdd.setOnClickListener(v -> new FragmentPhotoPicker(fragment).showPickerDialog());
        }else{
            holder.btnRemove.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.VISIBLE);
            holder.imgAdd.setVisibility(View.GONE);
            // Only exceptions thrown while the request is being built reach this catch, which
            // shows the launcher icon instead.
            try {
                // Glide gets a file URI built from the item's path.
                String uri = "file://" + item.getPath();
                Glide.with(fragment)
                        .load(uri)
                        .placeholder(R.mipmap.ic_launcher)
                        .animate(R.anim.slide_in_left)
                        .into(holder.img);
            } catch (Exception e) {
                holder.img.setImageResource(R.mipmap.ic_launcher);
                e.printStackTrace();
            }
        }
        // The remove listener is set on every row, although only loaded-photo rows show the
        // button. notifyDataSetChanged rebinds all rows, so each row's role shifts with the new
        // positions.
        holder.btnRemove.setOnClickListener(v -> {
            photos.remove(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return photos == null ? 0 : photos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.btnRemove)
        Button btnRemove;
        @BindView(R.id.imgAdd)
        ImageView imgAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
