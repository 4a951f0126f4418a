/*
 * Assigns the back button, title text and list view of an OffererPageActivity from its layout and
 * clears them on unbind; construction must come first, and unbind may run only once.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class OffererPageActivity_ViewBinding implements Unbinder {
  private OffererPageActivity target;

  /**
   * Throws IllegalStateException if any of the three ids is missing or holds another view type.
   */
  @UiThread
  public OffererPageActivity_ViewBinding(OffererPageActivity target, View source) {
    this.target = target;

    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.textTile = Utils.findRequiredViewAsType(source, R.id.text_tile, "field 'textTile'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffererPageActivity target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.textTile = null;
    target.recycler = null;
  }
}
