/*
 * Wires RegisterActivity's view fields to the views under a given root and clears them again. The
 * constructor looks up each field's id in source with Utils.findRequiredViewAsType. That call
 * throws an exception naming the field if the view is missing or has another type, so every bound
 * id must exist under source. unbind nulls the same eleven fields and can succeed only once.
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
import com.evdalor.app.util.view.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each assignment writes straight into RegisterActivity's package-visible field, so the order
    // of the lookups does not matter.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editApproveCode = Utils.findRequiredViewAsType(source, R.id.edit_approve_code, "field 'editApproveCode'", EditText.class);
    target.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editVerifyPassword = Utils.findRequiredViewAsType(source, R.id.edit_verify_password, "field 'editVerifyPassword'", EditText.class);
    target.editId = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'editId'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ClearEditText.class);
    target.tvProtocol2 = Utils.findRequiredViewAsType(source, R.id.tv_protocol2, "field 'tvProtocol2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.editApproveCode = null;
    target.btnCode = null;
    target.editPassword = null;
    target.editVerifyPassword = null;
    target.editId = null;
    target.btnSubmit = null;
    target.tvProtocol = null;
    target.editPhone = null;
    target.tvProtocol2 = null;
  }
}
