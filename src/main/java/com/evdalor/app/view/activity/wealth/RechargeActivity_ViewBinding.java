/*
 * Connects RechargeActivity's four view fields to views found under a source view by id, and
 * clears them again on unbind.
 */
package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper. It throws with the field name in the
    // message if the id is absent or the view has another type, so a layout missing any of these
    // ids cannot be bound.
    target.txtOnline = Utils.findRequiredViewAsType(source, R.id.txtOnline, "field 'txtOnline'", TextView.class);
    target.txtBank = Utils.findRequiredViewAsType(source, R.id.txtBank, "field 'txtBank'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of clearing twice.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOnline = null;
    target.txtBank = null;
    target.toolbar = null;
    target.viewPager = null;
  }
}
