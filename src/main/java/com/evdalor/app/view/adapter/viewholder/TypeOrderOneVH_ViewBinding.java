/*
 * Connects a TypeOrderOneVH to its item layout. The constructor looks up each of the fifteen view
 * IDs in the source view and stores the view in the holder's matching field. unbind later nulls
 * those same fields. A binding is built once and may be unbound at most once.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class TypeOrderOneVH_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private TypeOrderOneVH target;

  @UiThread
  public TypeOrderOneVH_ViewBinding(TypeOrderOneVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the ID is absent from source or the
    // view is not of the given class; the quoted string names the field in that message.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.imgStore, "field 'imgStore'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", LinearLayout.class);
    target.tvGoodsSpace = Utils.findRequiredViewAsType(source, R.id.tv_goods_space, "field 'tvGoodsSpace'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeOrderOneVH target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the item's views reachable after
    // unbinding.
    target.tvOrderNo = null;
    target.tvType = null;
    target.imgStore = null;
    target.tvGoodsName = null;
    target.tvGoodsNumber = null;
    target.ly1 = null;
    target.tvGoodsSpace = null;
    target.tvMoney = null;
    target.tvPrice = null;
    target.rlMain = null;
    target.tv1 = null;
    target.tvAllMoney = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
  }
}
