/*
 * Connects ChangePasswordActivity's fields to the layout and routes taps on the code and send
 * buttons to its onViewClicked. The constructor resolves every view by id and type. It keeps the
 * two clickable views so that unbind() can detach their listeners as well as clear the activity's
 * fields.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the code button.
   */
  private View btnCodeView;

  private View btnSendView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener: the view is looked up once, cast into
    // the field, then given the listener.
    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'editVerifyCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, so a fast double tap calls onViewClicked once. Both buttons share that
    // method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyGetPhoneCode = Utils.findRequiredViewAsType(source, R.id.ly_getPhoneCode, "field 'lyGetPhoneCode'", LinearLayout.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.etPassword1, "field 'etPassword1'", ClearEditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.etPassword2, "field 'etPassword2'", ClearEditText.class);
    target.lySetPassword = Utils.findRequiredViewAsType(source, R.id.ly_setPassword, "field 'lySetPassword'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.editVerifyCode = null;
    target.btnCode = null;
    target.editPhone = null;
    target.btnSend = null;
    target.lyGetPhoneCode = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.lySetPassword = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.tvNumber = null;

    // Listeners are removed after the fields are cleared, so the buttons no longer reach the
    // activity through the anonymous listeners.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
