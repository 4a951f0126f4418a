/*
 * Binds StoreActivity's view fields to views found under a source view, and clears them again. The
 * constructor looks up each layout id and assigns the typed view to the matching field of target.
 * unbind sets target to null first and then nulls each field, so a second call finds target null
 * and throws.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an exception quoting this field description if
    // the id is missing or the view has a different type.
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", ImageView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    // divider is bound as a plain View, so only its presence is checked and not its type.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btnShopSar = Utils.findRequiredViewAsType(source, R.id.btn_shop_sar, "field 'btnShopSar'", FloatingActionButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // Guards against unbinding twice; clearing this.target before the fields makes the check fail
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStore = null;
    target.tvGuanzhu = null;
    target.divider = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.btnShopSar = null;
    target.txtTitle = null;
    target.toolbar = null;
  }
}
