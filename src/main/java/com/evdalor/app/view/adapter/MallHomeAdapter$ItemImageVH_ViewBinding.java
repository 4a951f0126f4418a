/*
 * Looks up the image and label views of a MallHomeAdapter.ItemImageVH in its item view, assigns
 * them to the holder, and nulls both in unbind.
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

public class MallHomeAdapter$ItemImageVH_ViewBinding implements Unbinder {
  private MallHomeAdapter.ItemImageVH target;

  @UiThread
  public MallHomeAdapter$ItemImageVH_ViewBinding(MallHomeAdapter.ItemImageVH target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The field tvText is read from id tv_text; a missing view or one of the wrong type throws
    // with the field name in the message.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallHomeAdapter.ItemImageVH target = this.target;
    // unbind may run once; target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvText = null;
  }
}
