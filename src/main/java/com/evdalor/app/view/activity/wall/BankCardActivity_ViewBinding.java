/*
 * Connects a BankCardActivity to the views of its layout. The constructor finds each view by id
 * under source and stores it in the matching activity field, and unbind sets every one of those
 * fields back to null. One instance serves one activity, and unbind can succeed only once.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tvBankType, "field 'tvBankType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_openTime, "field 'tvOpenTime'", TextView.class);
    // divider is kept as a plain View, so no type is checked for it.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tvConsume, "field 'tvConsume'", TextView.class);
    target.tvNeedConsume = Utils.findRequiredViewAsType(source, R.id.tvNeedConsume, "field 'tvNeedConsume'", TextView.class);
    target.tvSubsidy = Utils.findRequiredViewAsType(source, R.id.tvSubsidy, "field 'tvSubsidy'", TextView.class);
    target.tvSurplusSubsidy = Utils.findRequiredViewAsType(source, R.id.tvSurplusSubsidy, "field 'tvSurplusSubsidy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before the fields are, so a second unbind finds null and throws
    // instead of touching the activity again.
    BankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the layout be released even while the activity object
    // itself is still reachable.
    target.txtDetail = null;
    target.toolbar = null;
    target.tvBankType = null;
    target.tvMoney = null;
    target.time = null;
    target.tvCard = null;
    target.tvName = null;
    target.tvOpenTime = null;
    target.divider = null;
    target.tvRecharge = null;
    target.tvConsume = null;
    target.tvNeedConsume = null;
    target.tvSubsidy = null;
    target.tvSurplusSubsidy = null;
  }
}
