/*
 * Finds the six widgets of one order-goods row by view ID and assigns them to the row holder's
 * fields, and unbind nulls them again. unbind works only once: after that the stored holder is
 * null and a repeated call throws IllegalStateException.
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

public class GoodsOrderAdapter$OrderVH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private GoodsOrderAdapter.OrderVH target;

  @UiThread
  public GoodsOrderAdapter$OrderVH_ViewBinding(GoodsOrderAdapter.OrderVH target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is missing or the view has a different
    // class.
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'goodImg'", ImageView.class);
    target.goodTitle = Utils.findRequiredViewAsType(source, R.id.good_title, "field 'goodTitle'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.goodType = Utils.findRequiredViewAsType(source, R.id.good_type, "field 'goodType'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.e, "field 'e'", TextView.class);
    target.tvAfterSale = Utils.findRequiredViewAsType(source, R.id.tvAfterSale, "field 'tvAfterSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderAdapter.OrderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the null check.
    this.target = null;

    target.goodImg = null;
    target.goodTitle = null;
    target.num = null;
    target.goodType = null;
    target.price = null;
    target.tvAfterSale = null;
  }
}
