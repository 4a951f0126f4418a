/*
 * Assigns ResetLoginPasswordActivity's title, toolbar, password field and OK button from the views
 * under source, each by id and required type. unbind sets those four fields back to null.
 * findRequiredViewAsType throws if an id is absent or has another type. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.evdalor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class ResetLoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ResetLoginPasswordActivity target;

  @UiThread
  public ResetLoginPasswordActivity_ViewBinding(ResetLoginPasswordActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editInputPassword = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'editInputPassword'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.editInputPassword = null;
    target.btnOk = null;
  }
}
