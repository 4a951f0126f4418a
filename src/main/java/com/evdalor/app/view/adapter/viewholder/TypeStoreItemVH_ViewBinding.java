/*
 * Fills a TypeStoreItemVH's nine view fields from its item layout and later clears them. The
 * constructor looks up each ID in source, casts the view and stores it in the matching field.
 * unbind nulls the same fields and may run only once.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class TypeStoreItemVH_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null by unbind, which marks the binding as cleared.
   */
  private TypeStoreItemVH target;

  @UiThread
  public TypeStoreItemVH_ViewBinding(TypeStoreItemVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the ID is missing or the view has the
    // wrong type, so the layout must define all nine IDs.
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.imgStore, "field 'imgStore'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.tv_goods_details, "field 'tvGoodsDetails'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.rlOldPrice = Utils.findRequiredViewAsType(source, R.id.rl_old_price, "field 'rlOldPrice'", RelativeLayout.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeStoreItemVH target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer keeps the item views reachable.
    target.imgStore = null;
    target.tvGoodsName = null;
    target.tvGoodsDetails = null;
    target.tvMoney = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.rlOldPrice = null;
    target.imgCar = null;
    target.rlMain = null;
  }
}
