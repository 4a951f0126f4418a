/*
 * Assigns a TypeStoreTypeVH's two views, image and title, from its item layout, and unbind nulls
 * them again. A second unbind throws IllegalStateException because target is already null.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class TypeStoreTypeVH_ViewBinding implements Unbinder {
  private TypeStoreTypeVH target;

  @UiThread
  public TypeStoreTypeVH_ViewBinding(TypeStoreTypeVH target, View source) {
    this.target = target;

    // Throws if img_home is missing or is not an ImageView, so the layout must define both IDs
    // with these types.
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeStoreTypeVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind fails on the null check.
    this.target = null;

    target.imgHome = null;
    target.tvHomeTitle = null;
  }
}
