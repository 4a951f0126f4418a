/*
 * Shows the photos picked so far as thumbnails with remove buttons, and draws the list's last
 * entry as an add-photo tile instead of a photo. Tapping that tile opens a PhotoPicker unless the
 * static counter MyApplication.selectedIndex has run out. Removing a photo takes it out of the
 * caller's list, gives one pick back and rebinds every row.
 */
package com.evdalor.app.view.adapter;

import android.app.Activity;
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
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.util.PhotoItem;
import com.evdalor.app.util.PhotoPicker;
import com.evdalor.app.util.ToastUtil2;

import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.ViewHolder> {

    private Activity activity;

    private List<PhotoItem> photos;

    private int selectedCount = 0;

    public EvaluationAdapter(Activity activity, List<PhotoItem> photos) {
        super();
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public EvaluationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public EvaluationAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluation_img_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(ViewHolder holder, int position) {
        final PhotoItem item = photos.get(position);
        // The last position always becomes the add tile: its remove button is hidden and its
        // item's path is never loaded.
        if (position == getItemCount() - 1) {
            holder.btnRemove.setVisibility(View.GONE);
            // The limit is read at tap time, not at bind time. Example: with selectedIndex at 0 a
            // tap shows the limit toast; at 2, or at -1, the picker dialog opens.
            holder.img.setOnClickListener(view -> {
                // -1 means no limit on how many photos may still be picked
                if (MyApplication.selectedIndex != -1 && MyApplication.selectedIndex <= 0) {
                    ToastUtil2.show("达到了选择最大限制，请移除其他图片再选择");
                } else {
                    PhotoPicker picker = new PhotoPicker(activity);
                    picker.showPickerDialog();
                }
            });
            holder.img.setImageResource(R.mipmap.proposal_pic_default);
        } else {
            holder.btnRemove.setVisibility(View.VISIBLE);
            // A recycled holder may still carry the add tile's listener.
            holder.img.setOnClickListener(null);
            // On any exception from the load, the launcher icon is shown and the error is only
            // printed.
            try {
                String uri = "file://" + item.getPath();
                Glide.with(activity)
                        .load(uri)
                        .placeholder(R.mipmap.ic_launcher)
                        .animate(R.anim.slide_in_left)
                        .into(holder.img);
            } catch (Exception e) {
                holder.img.setImageResource(R.mipmap.ic_launcher);
                e.printStackTrace();
            }
        }
        // This listener is set on every row, the add tile included even though its button is
        // hidden. notifyDataSetChanged then rebinds all rows, so each listener gets the position
        // its row now holds.
        holder.btnRemove.setOnClickListener(view -> {
            photos.remove(position);
            // Example: a counter at 0 goes to 1, so the next tap on the add tile opens the picker.
            if (MyApplication.selectedIndex != -1) {
                MyApplication.selectedIndex++;
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.btnRemove)
        Button btnRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
