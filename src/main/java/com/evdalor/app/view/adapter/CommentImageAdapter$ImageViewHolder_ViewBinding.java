/*
 * Connects the single ImageView of a CommentImageAdapter.ImageViewHolder to the view with id img
 * in its row, and unbind clears it. unbind may run once, because the target reference is nulled
 * first.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class CommentImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private CommentImageAdapter.ImageViewHolder target;

  @UiThread
  public CommentImageAdapter$ImageViewHolder_ViewBinding(CommentImageAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Throws at construction if the row has no view with this id, or if that view is not an
    // ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentImageAdapter.ImageViewHolder target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
