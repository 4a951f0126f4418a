/*
 * Fills TransactConsumeDetailActivity's seven view fields from a source view by id, and clears
 * them again on unbind. The first unbind detaches the target, and any later unbind throws.
 */
package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class TransactConsumeDetailActivity_ViewBinding implements Unbinder {
  private TransactConsumeDetailActivity target;

  @UiThread
  public TransactConsumeDetailActivity_ViewBinding(TransactConsumeDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the layout or the view is of another
    // type, naming the field in the message. The lookups run in this order, so the first missing
    // view stops the binding of the rest.
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.textTile = Utils.findRequiredViewAsType(source, R.id.text_tile, "field 'textTile'", TextView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the stored target be cleared before its fields are nulled. That is what
    // makes a repeated unbind fail with IllegalStateException rather than silently do nothing.
    TransactConsumeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.blankImg = null;
    target.blandLl = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
