package com.evdalor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

/**
 * Assigns SelectPhotosActivity's toolbar, recycler view and done button from the given root view;
 * unbind() clears those fields so they no longer point at the views.
 */
public class SelectPhotosActivity_ViewBinding implements Unbinder {
  private SelectPhotosActivity target;

  @UiThread
  public SelectPhotosActivity_ViewBinding(SelectPhotosActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerViewr = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerViewr'", RecyclerView.class);
    target.mFabDone = Utils.findRequiredViewAsType(source, R.id.fabDone, "field 'mFabDone'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotosActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later call fails the check above.
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerViewr = null;
    target.mFabDone = null;
  }
}
