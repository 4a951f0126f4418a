/*
 * Finds the phone-change screen's views inside the given root view and stores them in
 * AmendPhoneActivity's fields, so the activity can use them directly. The code button and the send
 * button both send their clicks to the one onViewClicked(View) method, which tells them apart by
 * the view it receives. unbind() undoes this work: it clears the fields, detaches both listeners
 * and may run only once for each binding.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class AmendPhoneActivity_ViewBinding implements Unbinder {
  private AmendPhoneActivity target;

  /**
   * These two references are kept only so that unbind() can remove the click listeners later,
   * because the target's button fields are cleared separately.
   */
  private View btnCodeView;
  private View btnSendView;

  @UiThread
  public AmendPhoneActivity_ViewBinding(AmendPhoneActivity target, View source) {
    this.target = target;

    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ClearEditText.class);
    target.editNewPhone = Utils.findRequiredViewAsType(source, R.id.edit_new_phone, "field 'editNewPhone'", ClearEditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'editVerifyCode'", ClearEditText.class);
    View view;
    // The view is first fetched as a plain View so that one reference can be cast into the field
    // and also receive the listener. A missing id throws, and the quoted text names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    // The debouncing listener drops rapid repeat taps before it passes the click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendPhoneActivity target = this.target;
    // Clearing target first makes a second unbind() fail at once, so the fields and listeners are
    // never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editNewPhone = null;
    target.imageView = null;
    target.editVerifyCode = null;
    target.btnCode = null;
    target.btnSend = null;
    target.txtTitle = null;
    target.toolbar = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
