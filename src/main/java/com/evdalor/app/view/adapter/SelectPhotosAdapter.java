/*
 * Displays photos, each with a checkbox, and keeps the selection in the MyApplication singleton:
 * the chosen PhotoItems go in getItems() and the checked positions in getCheckedMap(). Tapping the
 * box or the whole item goes through toggle, which enforces the MyApplication.selectedIndex limit.
 */
package com.evdalor.app.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.util.PhotoItem;
import com.evdalor.app.util.ToastUtil2;

import java.util.ArrayList;

/**
 * 相册中的图片，勾选的放入 MyApplication.getItems()
 */
public class SelectPhotosAdapter extends RecyclerView.Adapter<SelectPhotosAdapter.ViewHolder> {

    private ArrayList<PhotoItem> photos;
    private MyApplication application = MyApplication.getInstance();

    public SelectPhotosAdapter(ArrayList<PhotoItem> photos) {
        this.photos = photos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_photo, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PhotoItem photo = photos.get(position);
        Glide.with(MyApplication.getAppContext())
                .load("file://" + photo.getPath())
                .centerCrop()
                .into(holder.photoImg);
        // The checked state comes from the shared map keyed by adapter position; a missing entry
        // means unchecked.
        Boolean checked = application.getCheckedMap().get(position);
        holder.photoCheck.setChecked(checked != null && checked);
        // Listeners read getAdapterPosition when clicked rather than the bound position, because
        // the holder may since have been rebound to another row.
        holder.photoCheck.setOnClickListener(v -> toggle(holder, holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> {
            // The checkbox is flipped first because toggle acts on the box's new state.
            holder.photoCheck.setChecked(!holder.photoCheck.isChecked());
            toggle(holder, holder.getAdapterPosition());
        });
    }

    // 复选框已切换，按它的新状态加入或移出选中的图片；还能选择的张数用完时不再加入
    private void toggle(ViewHolder holder, int position) {
        PhotoItem photo = photos.get(position);
        if (holder.photoCheck.isChecked()) {
            // -1 means no limit. Otherwise, for example with a limit of 3 and 3 photos already
            // chosen, the box is unchecked again and a toast names the limit.
            if (MyApplication.selectedIndex != -1 && application.getItems().size() >= MyApplication.selectedIndex) {
                holder.photoCheck.setChecked(false);
                ToastUtil2.show("最多只能选择" + MyApplication.selectedIndex + "张图片");
                return;
            }
            application.getItems().add(photo);
            application.getCheckedMap().put(position, true);
        } else {
            // Removal relies on PhotoItem's equals to find the entry in the shared list.
            application.getItems().remove(photo);
            application.getCheckedMap().remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return photos == null ? 0 : photos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView photoImg;
        CheckBox photoCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            photoImg = itemView.findViewById(R.id.photo_img);
            photoCheck = itemView.findViewById(R.id.photo_check);
        }
    }
}
