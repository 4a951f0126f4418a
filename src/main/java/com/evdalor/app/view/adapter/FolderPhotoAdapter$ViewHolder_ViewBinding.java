/*
 * Attaches a FolderPhotoAdapter.ViewHolder's cover image and two labels to views in the folder
 * row, then releases them in unbind. The constructor runs when the holder's own bind call
 * executes, and an instance can be unbound only once.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class FolderPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FolderPhotoAdapter.ViewHolder target;

  @UiThread
  public FolderPhotoAdapter$ViewHolder_ViewBinding(FolderPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view IDs use underscore names while the fields use camel case. The quoted string names
    // the field in the error thrown if a lookup fails.
    target.uploadAblumFolderChoose = Utils.findRequiredViewAsType(source, R.id.upload_ablum_folder_choose, "field 'uploadAblumFolderChoose'", ImageView.class);
    target.uploadAblumFolderCount = Utils.findRequiredViewAsType(source, R.id.upload_ablum_folder_count, "field 'uploadAblumFolderCount'", TextView.class);
    target.uploadAblumFolderName = Utils.findRequiredViewAsType(source, R.id.upload_ablum_folder_name, "field 'uploadAblumFolderName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderPhotoAdapter.ViewHolder target = this.target;
    // Fails on a repeated call, since the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadAblumFolderChoose = null;
    target.uploadAblumFolderCount = null;
    target.uploadAblumFolderName = null;
  }
}
