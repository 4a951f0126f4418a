/*
 * Fills the @BindView fields of FriendsCircleAcitivity from a view tree and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type; unbind drops the
 * activity reference and nulls the same thirteen fields.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ScrollViewListView;

public class FriendsCircleAcitivity_ViewBinding implements Unbinder {
  private FriendsCircleAcitivity target;

  @UiThread
  public FriendsCircleAcitivity_ViewBinding(FriendsCircleAcitivity target, View source) {
    this.target = target;

    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.textTile = Utils.findRequiredViewAsType(source, R.id.text_tile, "field 'textTile'", TextView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    target.imgTile = Utils.findRequiredViewAsType(source, R.id.img_tile, "field 'imgTile'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
    target.shapeNode = Utils.findRequiredViewAsType(source, R.id.shape_node, "field 'shapeNode'", LinearLayout.class);
    target.myShapeRv = Utils.findRequiredViewAsType(source, R.id.my_shape_rv, "field 'myShapeRv'", ScrollViewListView.class);
    target.myShapNode = Utils.findRequiredViewAsType(source, R.id.my_node, "field 'myShapNode'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsCircleAcitivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    // Nulling the fields releases the views held by the activity; the activity must not use them
    // after this.
    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.imgTile = null;
    target.nameTv = null;
    target.idTv = null;
    target.line = null;
    target.parentLl = null;
    target.shapeNode = null;
    target.myShapeRv = null;
    target.myShapNode = null;
    target.phone = null;
    target.btnCall = null;
  }
}
