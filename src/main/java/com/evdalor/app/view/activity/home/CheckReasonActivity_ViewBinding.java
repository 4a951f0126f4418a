/*
 * Butter Knife binder for CheckReasonActivity: the constructor resolves the return icon, title,
 * submit text and reason text by id under the given root into the activity's fields, failing with
 * the field name if one is missing or of another class, and unbind nulls them again.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class CheckReasonActivity_ViewBinding implements Unbinder {
  private CheckReasonActivity target;

  @UiThread
  public CheckReasonActivity_ViewBinding(CheckReasonActivity target, View source) {
    this.target = target;

    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.textTile = Utils.findRequiredViewAsType(source, R.id.text_tile, "field 'textTile'", TextView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckReasonActivity target = this.target;
    // Nulling target first means a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.reasonTv = null;
  }
}
