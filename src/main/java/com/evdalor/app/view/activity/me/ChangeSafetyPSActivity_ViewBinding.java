/*
 * Wires ChangeSafetyPSActivity's views. Four fields are looked up directly, while btn_code and
 * btn_send also get click listeners that both forward to onViewClicked, which then switches on the
 * view id. The two clickable views are kept in fields of their own so unbind can detach the
 * listeners as well as null the activity's fields.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class ChangeSafetyPSActivity_ViewBinding implements Unbinder {
  private ChangeSafetyPSActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnCodeView;

  private View btnSendView;

  @UiThread
  public ChangeSafetyPSActivity_ViewBinding(final ChangeSafetyPSActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'editVerifyCode'", ClearEditText.class);
    // Lookup and type check are split because the same view serves both as a field and as the
    // listener owner. The description names the field and the method, so a missing id reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    // DebouncingOnClickListener ignores a click posted before the previous one has been handled,
    // so a quick double tap reaches onViewClicked only once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSafetyPSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.tvNumber = null;
    target.editVerifyCode = null;
    target.btnCode = null;
    target.btnSend = null;

    // Removing the listeners drops their hold on the activity, which the anonymous classes capture
    // through the final target parameter.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
