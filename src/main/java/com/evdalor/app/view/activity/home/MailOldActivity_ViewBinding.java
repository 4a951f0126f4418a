/*
 * Connects a MailOldActivity to its layout. The constructor finds each view by id under a source
 * view and writes it into the activity's field. For twelve views it also attaches a debouncing
 * listener that forwards the click to the activity's onViewClicked. Those twelve views are kept
 * here as well, so unbind can detach their listeners after the activity's fields are nulled. The
 * constructor runs once on the UI thread, and unbind runs once afterwards and throws on a repeat.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;

/**
 * Kept by whoever binds the activity, and released with a single unbind call.
 */
public class MailOldActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a second unbind is
   * detected.
   */
  private MailOldActivity target;

  /**
   * One field per clickable view, twelve in all. They are held as plain View, so unbind can clear
   * listeners without the activity's typed fields.
   */
  private View namePhoneView;
  private View deliverPlaceLlView;
  private View startLocationView;
  private View takePlaceLlView;
  private View endLocationView;
  private View expressView;
  private View logisticsView;
  private View goodsTypeView;
  private View goodsWeightView;
  private View goodsDetailView;
  private View goodsPriceView;
  private View submitBtnView;

  /**
   * The layout under source must contain every id used below with the stated class. A missing id
   * or a wrong class throws an exception whose message names the field, and binding stops at that
   * view.
   */
  @UiThread
  public MailOldActivity_ViewBinding(MailOldActivity target, View source) {
    this.target = target;

    View view;
    // hintStart is bound as a field only in this activity, so taps on it do not reach
    // onViewClicked. express, logistics, goodsType and goodsWeight below do forward taps.
    target.hintStart = Utils.findRequiredViewAsType(source, R.id.hint_start, "field 'hintStart'", TextView.class);
    // namePhone is looked up untyped and then cast. The single View object serves both as the
    // activity's EditText field and as the saved namePhoneView.
    view = Utils.findRequiredView(source, R.id.name_phone, "field 'namePhone' and method 'onViewClicked'");
    target.namePhone = Utils.castView(view, R.id.name_phone, "field 'namePhone'", EditText.class);
    namePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All twelve listeners call the same onViewClicked with the tapped view, leaving the
        // activity to tell the sources apart by that view.
        target.onViewClicked(clickedView);
      }
    });
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deliver_place_ll, "field 'deliverPlaceLl' and method 'onViewClicked'");
    target.deliverPlaceLl = Utils.castView(view, R.id.deliver_place_ll, "field 'deliverPlaceLl'", LinearLayout.class);
    deliverPlaceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_location, "field 'startLocation' and method 'onViewClicked'");
    target.startLocation = Utils.castView(view, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    startLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.hintEndPlace = Utils.findRequiredViewAsType(source, R.id.hint_endPlace, "field 'hintEndPlace'", TextView.class);
    // takeNamePhone and takePlace are bound without listeners. Among the take fields, only the
    // takePlaceLl row bound next forwards clicks.
    target.takeNamePhone = Utils.findRequiredViewAsType(source, R.id.take_name_phone, "field 'takeNamePhone'", TextView.class);
    target.takePlace = Utils.findRequiredViewAsType(source, R.id.take_place, "field 'takePlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_place_ll, "field 'takePlaceLl' and method 'onViewClicked'");
    target.takePlaceLl = Utils.castView(view, R.id.take_place_ll, "field 'takePlaceLl'", LinearLayout.class);
    takePlaceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_location, "field 'endLocation' and method 'onViewClicked'");
    target.endLocation = Utils.castView(view, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    endLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // express and logistics are separate clickable rows. Both forward to onViewClicked, where the
    // passed view is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.express, "field 'express' and method 'onViewClicked'");
    target.express = Utils.castView(view, R.id.express, "field 'express'", LinearLayout.class);
    expressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics, "field 'logistics' and method 'onViewClicked'");
    target.logistics = Utils.castView(view, R.id.logistics, "field 'logistics'", LinearLayout.class);
    logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // expressLogisticsSelect is bound as a LinearLayout, not a text view. A layout that puts
    // another class at this id fails the cast.
    target.expressLogisticsSelect = Utils.findRequiredViewAsType(source, R.id.express_logistics_select, "field 'expressLogisticsSelect'", LinearLayout.class);
    target.goodsTypeSelect = Utils.findRequiredViewAsType(source, R.id.goods_type_select, "field 'goodsTypeSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_type, "field 'goodsType' and method 'onViewClicked'");
    target.goodsType = Utils.castView(view, R.id.goods_type, "field 'goodsType'", LinearLayout.class);
    goodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsWeightSelect = Utils.findRequiredViewAsType(source, R.id.goods_weight_select, "field 'goodsWeightSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_weight, "field 'goodsWeight' and method 'onViewClicked'");
    target.goodsWeight = Utils.castView(view, R.id.goods_weight, "field 'goodsWeight'", LinearLayout.class);
    goodsWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsDetaileSelect = Utils.findRequiredViewAsType(source, R.id.goods_detaile_select, "field 'goodsDetaileSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_detail, "field 'goodsDetail' and method 'onViewClicked'");
    target.goodsDetail = Utils.castView(view, R.id.goods_detail, "field 'goodsDetail'", LinearLayout.class);
    goodsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.expressLogisticsTypt = Utils.findRequiredViewAsType(source, R.id.express_logistics_typt, "field 'expressLogisticsTypt'", TextView.class);
    target.goodsPriceSelect = Utils.findRequiredViewAsType(source, R.id.goods_price_select, "field 'goodsPriceSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_price, "field 'goodsPrice' and method 'onViewClicked'");
    target.goodsPrice = Utils.castView(view, R.id.goods_price, "field 'goodsPrice'", LinearLayout.class);
    goodsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // submitBtn is debounced like every other clickable view here, so a repeat tap that arrives
    // while the previous one is still being debounced is dropped before reaching onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to the end, the remaining views are fields only, with no listener to clear in
    // unbind.
    target.serve = Utils.findRequiredViewAsType(source, R.id.serve, "field 'serve'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.lyPrice = Utils.findRequiredViewAsType(source, R.id.ly_price, "field 'lyPrice'", LinearLayout.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", TextView.class);
  }

  /**
   * Clears the target first, then every field the constructor set, then the twelve listeners. A
   * subclass that overrides this method must call through to it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field itself is
    // cleared.
    MailOldActivity target = this.target;
    // Rejects a repeated call, which would otherwise dereference listener views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each line here must match an assignment in the constructor. An unmatched field would keep
    // its view attached to the activity after unbind.
    target.hintStart = null;
    target.namePhone = null;
    target.place = null;
    target.deliverPlaceLl = null;
    target.startLocation = null;
    target.hintEndPlace = null;
    target.takeNamePhone = null;
    target.takePlace = null;
    target.takePlaceLl = null;
    target.endLocation = null;
    target.express = null;
    target.logistics = null;
    target.expressLogisticsSelect = null;
    target.goodsTypeSelect = null;
    target.goodsType = null;
    target.goodsWeightSelect = null;
    target.goodsWeight = null;
    target.goodsDetaileSelect = null;
    target.goodsDetail = null;
    target.expressLogisticsTypt = null;
    target.goodsPriceSelect = null;
    target.goodsPrice = null;
    target.submitBtn = null;
    target.serve = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.tvPrice = null;
    target.lyPrice = null;
    target.first = null;

    // The listeners capture the activity. Removing them stops a surviving view from holding the
    // activity, or from invoking onViewClicked once its fields are null.
    namePhoneView.setOnClickListener(null);
    namePhoneView = null;
    deliverPlaceLlView.setOnClickListener(null);
    deliverPlaceLlView = null;
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    takePlaceLlView.setOnClickListener(null);
    takePlaceLlView = null;
    endLocationView.setOnClickListener(null);
    endLocationView = null;
    expressView.setOnClickListener(null);
    expressView = null;
    logisticsView.setOnClickListener(null);
    logisticsView = null;
    goodsTypeView.setOnClickListener(null);
    goodsTypeView = null;
    goodsWeightView.setOnClickListener(null);
    goodsWeightView = null;
    goodsDetailView.setOnClickListener(null);
    goodsDetailView = null;
    goodsPriceView.setOnClickListener(null);
    goodsPriceView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
