/*
 * Binds AuditSuccessActivity's five view fields to views looked up by id under the given source
 * view. Construction fails if any view is missing or has the wrong class. unbind nulls all five
 * fields and may run only once.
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

public class AuditSuccessActivity_ViewBinding implements Unbinder {
  private AuditSuccessActivity target;

  @UiThread
  public AuditSuccessActivity_ViewBinding(AuditSuccessActivity target, View source) {
    // Saved so that unbind can clear the same activity.
    this.target = target;

    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.textTile = Utils.findRequiredViewAsType(source, R.id.text_tile, "field 'textTile'", TextView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditSuccessActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields the activity may have
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.img = null;
    target.backBtn = null;
  }
}
