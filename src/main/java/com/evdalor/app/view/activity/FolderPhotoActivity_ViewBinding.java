/*
 * ButterKnife binding for FolderPhotoActivity. The constructor looks up the toolbar and the grid
 * in the source view and assigns them to the activity's fields, failing if either is missing or of
 * another type; unbind clears them.
 */
package com.evdalor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class FolderPhotoActivity_ViewBinding implements Unbinder {
  private FolderPhotoActivity target;

  @UiThread
  public FolderPhotoActivity_ViewBinding(FolderPhotoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerViewr = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerViewr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderPhotoActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerViewr = null;
  }
}
