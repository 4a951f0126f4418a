/*
 * Finds the image, name and container widgets of a type-1 store row by view ID and assigns them to
 * the holder's fields, and unbind nulls them again. unbind works only once; a repeated call throws
 * IllegalStateException.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class HomeStoreShoppingAdapter$TypeStoreItemVH2_ViewBinding implements Unbinder {
  private HomeStoreShoppingAdapter.TypeStoreItemVH2 target;

  @UiThread
  public HomeStoreShoppingAdapter$TypeStoreItemVH2_ViewBinding(
      HomeStoreShoppingAdapter.TypeStoreItemVH2 target, View source) {
    this.target = target;

    target.imgStore = Utils.findRequiredViewAsType(source, R.id.imgStore, "field 'imgStore'", ImageView.class);
    // rl_main is looked up as a LinearLayout; a view of any other class there makes this throw.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStoreShoppingAdapter.TypeStoreItemVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.imgStore = null;
    target.rlMain = null;
    target.tvName = null;
  }
}
