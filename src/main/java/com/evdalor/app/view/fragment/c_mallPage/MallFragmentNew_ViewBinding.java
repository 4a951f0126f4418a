/*
 * Connects MallFragmentNew's view fields to the views of an inflated layout and clears them again.
 * The constructor looks up each id in source and writes the view into the matching field; every
 * view must be present and of the field's type. unbind drops the target and then sets the same
 * nineteen fields to null, so each binding instance can be cleared only once.
 */
package com.evdalor.app.view.fragment.c_mallPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.util.view.NoScrollViewPager;
import com.youth.banner.Banner;

public class MallFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Null marks the binding as already cleared.
   */
  private MallFragmentNew target;

  @UiThread
  public MallFragmentNew_ViewBinding(MallFragmentNew target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.teSwitcher = Utils.findRequiredViewAsType(source, R.id.teSwitcher, "field 'teSwitcher'", TextSwitcher.class);
    target.lyTab = Utils.findRequiredViewAsType(source, R.id.ly_tab, "field 'lyTab'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.bankLy = Utils.findRequiredViewAsType(source, R.id.bankLy, "field 'bankLy'", LinearLayout.class);
    target.vpMall = Utils.findRequiredViewAsType(source, R.id.vp_mall, "field 'vpMall'", NoScrollViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.shopCar = Utils.findRequiredViewAsType(source, R.id.shop_car, "field 'shopCar'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.etShopping = Utils.findRequiredViewAsType(source, R.id.etShopping, "field 'etShopping'", ClearEditText.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.banner = null;
    target.teSwitcher = null;
    target.lyTab = null;
    target.appBar = null;
    target.blankImg = null;
    target.bankLy = null;
    target.vpMall = null;
    target.coordinator = null;
    target.carImg = null;
    target.tvSelectCount = null;
    target.shopCar = null;
    target.rl = null;
    target.ly = null;
    target.gridview = null;
    target.imgType = null;
    target.etShopping = null;
    target.imgSearch = null;
    target.recyclerView = null;
  }
}
