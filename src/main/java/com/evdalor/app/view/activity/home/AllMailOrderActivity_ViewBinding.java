/*
 * Binds the six annotated view fields of AllMailOrderActivity to views found by id under a source
 * view, and clears them again in unbind. The constructor fills every field at once through
 * ButterKnife's Utils, which fails when a required view is missing or has the wrong class and
 * names the field in its message. unbind may run only once; after it, every bound field on the
 * activity is null.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class AllMailOrderActivity_ViewBinding implements Unbinder {
  private AllMailOrderActivity target;

  @UiThread
  public AllMailOrderActivity_ViewBinding(AllMailOrderActivity target, View source) {
    // Kept so that unbind later clears the same activity's fields.
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // divider is a plain View, so no class check is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tlMall = Utils.findRequiredViewAsType(source, R.id.tl_mall, "field 'tlMall'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMailOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.divider = null;
    target.tlMall = null;
    target.viewPager = null;
  }
}
