/*
 * Finds the ten views of a MailOrderNewAdapter.MailVH (the head image, the price, status, address
 * and user-name texts, and two button texts) in its item view and assigns them to the holder.
 * unbind nulls every one of them once, so the holder no longer keeps the views.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class MailOrderNewAdapter$MailVH_ViewBinding implements Unbinder {
  private MailOrderNewAdapter.MailVH target;

  @UiThread
  public MailOrderNewAdapter$MailVH_ViewBinding(MailOrderNewAdapter.MailVH target, View source) {
    this.target = target;

    // Every lookup is required: a view missing from the layout, or one of the wrong type, throws
    // with the quoted field name in the message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tvAddressStart, "field 'tvAddressStart'", TextView.class);
    target.tvAddressMoreStart = Utils.findRequiredViewAsType(source, R.id.tvAddressMoreStart, "field 'tvAddressMoreStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tvAddressEnd, "field 'tvAddressEnd'", TextView.class);
    target.tvAddressMoreEnd = Utils.findRequiredViewAsType(source, R.id.tvAddressMoreEnd, "field 'tvAddressMoreEnd'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // The field names differ from their ids here: btnOpen comes from btn_open1 and btnOpen2 comes
    // from btn_open2.
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open1, "field 'btnOpen'", TextView.class);
    target.btnOpen2 = Utils.findRequiredViewAsType(source, R.id.btn_open2, "field 'btnOpen2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailOrderNewAdapter.MailVH target = this.target;
    // A second unbind call throws because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvAddressStart = null;
    target.tvAddressMoreStart = null;
    target.tvAddressEnd = null;
    target.tvAddressMoreEnd = null;
    target.tvUserName = null;
    target.btnOpen = null;
    target.btnOpen2 = null;
  }
}
