/*
 * Binds six views of ChangeSafetyPS2Activity to its fields, including the PayPwdEditText code
 * entry, the forgot text and the bottom button row. No click listeners are attached here.
 * Construction throws if any id is missing or holds another type. unbind nulls the fields once and
 * throws on a second call.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.PayPwdEditText;

public class ChangeSafetyPS2Activity_ViewBinding implements Unbinder {
  private ChangeSafetyPS2Activity target;

  @UiThread
  public ChangeSafetyPS2Activity_ViewBinding(ChangeSafetyPS2Activity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Typed as the app's PayPwdEditText, so the layout must use that class at resetpassword_frame
    // or binding fails at construction.
    target.resetpasswordFrame = Utils.findRequiredViewAsType(source, R.id.resetpassword_frame, "field 'resetpasswordFrame'", PayPwdEditText.class);
    target.textForgot = Utils.findRequiredViewAsType(source, R.id.text_forgot, "field 'textForgot'", TextView.class);
    target.layoutButtonBottom = Utils.findRequiredViewAsType(source, R.id.layout_button_bottom, "field 'layoutButtonBottom'", LinearLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSafetyPS2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind trips the check above.
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.resetpasswordFrame = null;
    target.textForgot = null;
    target.layoutButtonBottom = null;
    target.btnSend = null;
  }
}
