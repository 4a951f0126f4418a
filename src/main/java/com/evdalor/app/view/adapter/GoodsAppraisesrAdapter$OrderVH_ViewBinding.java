/*
 * Finds each widget of one review row by its view ID and assigns it to the matching field of the
 * row holder, then nulls those same fields on unbind. The constructor must run before any holder
 * field is read. unbind works once: a second call finds the stored holder already null and throws
 * IllegalStateException.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodsAppraisesrAdapter$OrderVH_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private GoodsAppraisesrAdapter.OrderVH target;

  @UiThread
  public GoodsAppraisesrAdapter$OrderVH_ViewBinding(GoodsAppraisesrAdapter.OrderVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the ID is missing from source or the
    // view has another class. A layout mismatch therefore fails when the holder is built, not
    // later as a null field.
    target.goodImg = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'goodImg'", ImageView.class);
    target.goodTitle = Utils.findRequiredViewAsType(source, R.id.good_title, "field 'goodTitle'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.goodType = Utils.findRequiredViewAsType(source, R.id.good_type, "field 'goodType'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.e, "field 'e'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", ClearEditText.class);
    target.lyContainer = Utils.findRequiredViewAsType(source, R.id.lyContainer, "field 'lyContainer'", LinearLayout.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.lyGet = Utils.findRequiredViewAsType(source, R.id.lyGet, "field 'lyGet'", LinearLayout.class);
    target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.recyclerViewShow, "field 'recyclerViewShow'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAppraisesrAdapter.OrderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call stops at the null check above.
    this.target = null;

    target.goodImg = null;
    target.goodTitle = null;
    target.num = null;
    target.goodType = null;
    target.price = null;
    target.ratingBar = null;
    target.tvComment = null;
    target.remark = null;
    target.lyContainer = null;
    target.imgAdd = null;
    target.lyGet = null;
    target.recyclerViewShow = null;
  }
}
