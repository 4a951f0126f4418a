/*
 * Binds EntrustActivity's tab layout, pager and toolbar by id, and nulls them on unbind through
 * ButterKnife's Unbinder. A missing or wrongly typed view makes the constructor throw.
 */
package com.evdalor.app.view.activity.home.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class EntrustActivity_ViewBinding implements Unbinder {
  private EntrustActivity target;

  @UiThread
  public EntrustActivity_ViewBinding(EntrustActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustActivity target = this.target;
    // The saved reference is dropped before the fields are cleared, so a second unbind call hits
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.toolbar = null;
  }
}
