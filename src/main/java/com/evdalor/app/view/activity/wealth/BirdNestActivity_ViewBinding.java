package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.youth.banner.Banner;

public class BirdNestActivity_ViewBinding implements Unbinder {
  private BirdNestActivity target;

  private View carEggView;
  private View carFeathersView;
  private View carBirdseedView;

  @UiThread
  public BirdNestActivity_ViewBinding(final BirdNestActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvAllMoneyY = Utils.findRequiredViewAsType(source, R.id.tv_all_money_y, "field 'tvAllMoneyY'", TextView.class);
    target.tvNewMoney = Utils.findRequiredViewAsType(source, R.id.tv_new_money, "field 'tvNewMoney'", TextView.class);
    target.tvEgg = Utils.findRequiredViewAsType(source, R.id.tv_egg, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_egg, "field 'carEgg' and method 'onViewClicked'");
    target.carEgg = Utils.castView(view, R.id.car_egg, "", CardView.class);
    carEggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFeathersNew = Utils.findRequiredViewAsType(source, R.id.tv_feathers_new, "field 'tvFeathersNew'", TextView.class);
    target.tvFeathersAll = Utils.findRequiredViewAsType(source, R.id.tv_feathers_all, "field 'tvFeathersAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_feathers, "field 'carFeathers' and method 'onViewClicked'");
    target.carFeathers = Utils.castView(view, R.id.car_feathers, "field 'carFeathers'", CardView.class);
    carFeathersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirdseed = Utils.findRequiredViewAsType(source, R.id.tv_birdseed, "field 'tvBirdseed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_birdseed, "field 'carBirdseed' and method 'onViewClicked'");
    target.carBirdseed = Utils.castView(view, R.id.car_birdseed, "field 'carBirdseed'", CardView.class);
    carBirdseedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BirdNestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.banner = null;
    target.tvAllMoney = null;
    target.tvAllMoneyY = null;
    target.tvNewMoney = null;
    target.tvEgg = null;
    target.carEgg = null;
    target.tvFeathersNew = null;
    target.tvFeathersAll = null;
    target.carFeathers = null;
    target.tvBirdseed = null;
    target.carBirdseed = null;

    carEggView.setOnClickListener(null);
    carEggView = null;
    carFeathersView.setOnClickListener(null);
    carFeathersView = null;
    carBirdseedView.setOnClickListener(null);
    carBirdseedView = null;
  }
}
