/*
 * Binding for the contract screen. The constructor fills the activity's six view fields from the
 * source view by id, and Utils.findRequiredViewAsType checks each one for presence and class.
 * unbind sets the fields back to null. The binding's own target reference is cleared first, so
 * unbind can run only once and a repeat call throws IllegalStateException.
 */
package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.txtSign = Utils.findRequiredViewAsType(source, R.id.txtSign, "field 'txtSign'", TextView.class);
    target.txtMe = Utils.findRequiredViewAsType(source, R.id.txtMe, "field 'txtMe'", TextView.class);
    // All six views are required, including ly_hetong and tv_hetong, which the activity toggles
    // between at runtime; both must exist in any layout bound here.
    target.lyHetong = Utils.findRequiredViewAsType(source, R.id.ly_hetong, "field 'lyHetong'", LinearLayout.class);
    target.tvHetong = Utils.findRequiredViewAsType(source, R.id.tv_hetong, "field 'tvHetong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.txtSign = null;
    target.txtMe = null;
    target.lyHetong = null;
    target.tvHetong = null;
  }
}
