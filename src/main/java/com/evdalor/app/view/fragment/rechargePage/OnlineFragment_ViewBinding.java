/*
 * Binds OnlineFragment's payment-method layouts, checkboxes, amount field and recharge button to
 * their layout views. The constructor stores each looked-up view in the fragment field of the same
 * name, and unbind nulls them again, at most once per binding.
 */
package com.evdalor.app.view.fragment.rechargePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  @UiThread
  public OnlineFragment_ViewBinding(OnlineFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under the source view
    // or the view has a different type.
    target.editApproveCode = Utils.findRequiredViewAsType(source, R.id.edit_approve_code, "field 'editApproveCode'", EditText.class);
    target.checkboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'checkboxWechat'", CheckBox.class);
    target.layoutWechat = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'layoutWechat'", LinearLayout.class);
    target.checkboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'checkboxAlipay'", CheckBox.class);
    target.layoutAlipay = Utils.findRequiredViewAsType(source, R.id.layout_alipay, "field 'layoutAlipay'", LinearLayout.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btnRecharge, "field 'btnRecharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFragment target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editApproveCode = null;
    target.checkboxWechat = null;
    target.layoutWechat = null;
    target.checkboxAlipay = null;
    target.layoutAlipay = null;
    target.btnRecharge = null;
  }
}
