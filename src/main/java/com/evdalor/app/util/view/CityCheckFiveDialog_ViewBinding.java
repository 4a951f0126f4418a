/*
 * Assigns the four views of the shared city-picker layout to a CityCheckFiveDialog's fields and
 * clears them again on unbind. Once unbind has run, the binding is spent.
 */
package com.evdalor.app.util.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class CityCheckFiveDialog_ViewBinding implements Unbinder {
  private CityCheckFiveDialog target;

  @UiThread
  public CityCheckFiveDialog_ViewBinding(CityCheckFiveDialog target, View source) {
    this.target = target;

    // Throws if the id is absent from the inflated layout or if the view is not of the requested
    // class, so a layout mismatch surfaces while the view is being created.
    target.tlMall = Utils.findRequiredViewAsType(source, R.id.tl_mall, "field 'tlMall'", TabLayout.class);
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'addressRv'", RecyclerView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityCheckFiveDialog target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMall = null;
    target.addressRv = null;
    target.imgClose = null;
    target.viewpager = null;
  }
}
