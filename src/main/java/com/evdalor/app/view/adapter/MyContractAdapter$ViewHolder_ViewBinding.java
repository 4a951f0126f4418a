/*
 * Finds the date, status, name and money TextViews of a MyContractAdapter.ViewHolder in its item
 * view, assigns them to the holder, and nulls all four in unbind.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class MyContractAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyContractAdapter.ViewHolder target;

  @UiThread
  public MyContractAdapter$ViewHolder_ViewBinding(MyContractAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a view missing from source, or one that is not a TextView, throws
    // an error naming the quoted field.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so only the first unbind succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtStatus = null;
    target.txtName = null;
    target.txtMoney = null;
  }
}
