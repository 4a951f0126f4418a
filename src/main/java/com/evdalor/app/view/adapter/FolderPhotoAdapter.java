/*
 * Lists image folders, and each row shows the folder's first photo as a cover, its photo count and
 * its name. Tapping the cover starts SelectPhotosActivity with the whole ImageFolder passed as a
 * serializable extra under the key "Images". Rows are inflated by createItemViewHolder and filled
 * by bindItem, both reached from RecyclerView's callbacks. A null folder list shows nothing.
 */
package com.evdalor.app.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.util.ImageFolder;
import com.evdalor.app.view.activity.SelectPhotosActivity;

import java.util.ArrayList;

public class FolderPhotoAdapter extends RecyclerView.Adapter<FolderPhotoAdapter.ViewHolder> {

    /**
     * Used to start the photo screen from a row tap.
     */
    private Activity activity;
    private ArrayList<ImageFolder> folders;

    public FolderPhotoAdapter(Activity activity, ArrayList<ImageFolder> folders) {
        super();
        this.activity = activity;
        this.folders = folders;
    }

    @Override
    public FolderPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public FolderPhotoAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_ablum_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(ViewHolder holder, int position) {
        final ImageFolder imageFolder = folders.get(position);
        // The count comes from the folder's photo list. Example: a folder of 12 photos shows "12".
        holder.uploadAblumFolderCount.setText(String.valueOf(imageFolder.getPhotos().size()));
        holder.uploadAblumFolderName.setText(imageFolder.getName());
        // An empty folder skips the load and leaves the image view as it is.
        if (imageFolder.getPhotos().size() > 0) {
            String uri = "file://" + imageFolder.getPhotos().get(0).getPath();
            // Loads with the application context rather than the activity, and turns the photo's
            // path into a file URI.
            Glide.with(MyApplication.getAppContext())
                    .load(uri)
                    .placeholder(R.mipmap.ic_launcher)
                    .animate(R.anim.slide_in_left)
                    .into(holder.uploadAblumFolderChoose);
        }

        // The lambda captures the folder bound at this moment. Rebinding replaces the listener, so
        // a recycled row opens its new folder.
        holder.uploadAblumFolderChoose.setOnClickListener(view -> {
            Intent intent = new Intent(activity, SelectPhotosActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Images", imageFolder);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.upload_ablum_folder_choose)
        ImageView uploadAblumFolderChoose;
        @BindView(R.id.upload_ablum_folder_count)
        TextView uploadAblumFolderCount;
        @BindView(R.id.upload_ablum_folder_name)
        TextView uploadAblumFolderName;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
