/*
 * Connects a MailNewOrderActivity to the views of its layout. The constructor finds each view by
 * resource id under a source view and stores it in a field of the activity. For fourteen of those
 * views it also attaches a debouncing click listener that forwards the click to the activity's
 * onViewClicked. The same fourteen views are kept in this object's own fields, because unbind
 * nulls the activity's fields first and still needs those views to detach their listeners. Binding
 * runs once on the UI thread before the activity reads its fields, and unbind may run only once
 * after that.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.evdalor.app.R;
import com.evdalor.app.util.view.MyScrollViewHome;

/**
 * Implements Unbinder, so whoever creates it keeps the object and calls unbind once to release the
 * activity's view fields and click listeners.
 */
public class MailNewOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null value to detect a
   * repeated call.
   */
  private MailNewOrderActivity target;

  /**
   * Each of these fourteen fields keeps a view that received a click listener. It is held apart
   * from the activity's typed field for the same id, so unbind can still clear the listener after
   * that field is nulled.
   */
  private View hintStartView;
  private View namePhoneView;
  private View deliverPlaceLlView;
  private View tvStartView;
  private View startLocationView;
  private View takeNamePhoneView;
  private View takePlaceView;
  private View takePlaceLlView;
  private View tvEndView;
  private View endLocationView;
  private View goodsDetailView;
  private View goodsPriceView;
  private View serveView;
  private View submitBtnView;

  /**
   * Must run on the UI thread after a layout holding every id below is attached under source. Each
   * lookup throws an exception whose description names the field if the id is absent or the view
   * is not of the requested class. A successful return therefore never leaves the activity with a
   * null or mis-typed field. A layout change that drops or retypes one of these ids fails here
   * rather than later.
   */
  @UiThread
  public MailNewOrderActivity_ViewBinding(MailNewOrderActivity target, View source) {
    this.target = target;

    // Reused slot: for each clickable id it carries the untyped view from the lookup to the cast,
    // then to the saved field, then to the listener.
    View view;
    // A plain required lookup like this only fills a field. No listener is attached, so clicks on
    // these views never reach onViewClicked.
    target.bMapView = Utils.findRequiredViewAsType(source, R.id.bMapView, "field 'bMapView'", TextureMapView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    // Clickable views are looked up untyped first. The same View object can then be cast for the
    // activity's typed field and also kept as a plain View for unbind. The description names both
    // the field and the method, so a failure message points at either use.
    view = Utils.findRequiredView(source, R.id.hint_start, "field 'hintStart' and method 'onViewClicked'");
    target.hintStart = Utils.castView(view, R.id.hint_start, "field 'hintStart'", TextView.class);
    hintStartView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // debounced, so a very fast double tap on this view yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same onViewClicked with the view that
        // was clicked. The activity can tell the fourteen sources apart only through that view
        // argument.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_phone, "field 'namePhone' and method 'onViewClicked'");
    target.namePhone = Utils.castView(view, R.id.name_phone, "field 'namePhone'", EditText.class);
    namePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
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
    view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
    tvStartView = view;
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
    // hintEndPlace has no click binding, although hintStart does. A change that needs taps on it
    // must add a listener here and a matching clear in unbind.
    target.hintEndPlace = Utils.findRequiredViewAsType(source, R.id.hint_endPlace, "field 'hintEndPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_name_phone, "field 'takeNamePhone' and method 'onViewClicked'");
    target.takeNamePhone = Utils.castView(view, R.id.take_name_phone, "field 'takeNamePhone'", TextView.class);
    takeNamePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_place, "field 'takePlace' and method 'onViewClicked'");
    target.takePlace = Utils.castView(view, R.id.take_place, "field 'takePlace'", TextView.class);
    takePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_place_ll, "field 'takePlaceLl' and method 'onViewClicked'");
    target.takePlaceLl = Utils.castView(view, R.id.take_place_ll, "field 'takePlaceLl'", LinearLayout.class);
    takePlaceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnd, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    tvEndView = view;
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
    // From here through goodsDetaileSelect the views are bound as fields only. Among the goods
    // rows, only goodsDetail and goodsPrice below forward clicks.
    target.lyHead = Utils.findRequiredViewAsType(source, R.id.lyHead, "field 'lyHead'", LinearLayout.class);
    target.flDrag = Utils.findRequiredViewAsType(source, R.id.fl_drag, "field 'flDrag'", LinearLayout.class);
    target.goodsTypeSelect = Utils.findRequiredViewAsType(source, R.id.goods_type_select, "field 'goodsTypeSelect'", TextView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", LinearLayout.class);
    target.goodsWeightSelect = Utils.findRequiredViewAsType(source, R.id.goods_weight_select, "field 'goodsWeightSelect'", TextView.class);
    target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goodsWeight'", LinearLayout.class);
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
    target.lywuping = Utils.findRequiredViewAsType(source, R.id.lywuping, "field 'lywuping'", LinearLayout.class);
    // imgCheck is stored as a CheckBox. This binding sets no listener on it, so its state can only
    // be read from the activity field.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.serve, "field 'serve' and method 'onViewClicked'");
    target.serve = Utils.castView(view, R.id.serve, "field 'serve'", TextView.class);
    serveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", TextView.class);
    target.lyPrice = Utils.findRequiredViewAsType(source, R.id.ly_price, "field 'lyPrice'", LinearLayout.class);
    // submitBtn uses the same debounced path as every other clickable view, which limits how fast
    // repeated submit taps reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lyKuaidi = Utils.findRequiredViewAsType(source, R.id.lyKuaidi, "field 'lyKuaidi'", LinearLayout.class);
    target.lyHomeContent = Utils.findRequiredViewAsType(source, R.id.lyHomeContent, "field 'lyHomeContent'", LinearLayout.class);
    target.llSlideParent = Utils.findRequiredViewAsType(source, R.id.ll_slide_parent, "field 'llSlideParent'", FrameLayout.class);
    // The view at this id must be the app's MyScrollViewHome class. A plain scroll view under the
    // id fails the class check and stops binding.
    target.mySV = Utils.findRequiredViewAsType(source, R.id.mySV, "field 'mySV'", MyScrollViewHome.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_Source, "field 'tvSource'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvBulk = Utils.findRequiredViewAsType(source, R.id.tvBulk, "field 'tvBulk'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.lySource = Utils.findRequiredViewAsType(source, R.id.lySource, "field 'lySource'", LinearLayout.class);
    target.recyclerViewPrice = Utils.findRequiredViewAsType(source, R.id.recyclerViewPrice, "field 'recyclerViewPrice'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.lySelect = Utils.findRequiredViewAsType(source, R.id.lySelect, "field 'lySelect'", LinearLayout.class);
  }

  /**
   * Releases the activity's views in a fixed order. It first claims and clears the target, then
   * nulls every field the constructor set, then detaches and drops the fourteen listeners. A
   * subclass that overrides this method must call this implementation, as the CallSuper annotation
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity after this binding has marked itself released.
    MailNewOrderActivity target = this.target;
    // A second call finds the null left by the first. It throws instead of nulling fields again or
    // dereferencing listener views that were already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned. A field added to the constructor needs a
    // matching line here, or the activity keeps that view after unbind.
    target.bMapView = null;
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.tvText1 = null;
    target.tvNumber = null;
    target.tvText2 = null;
    target.hintStart = null;
    target.namePhone = null;
    target.place = null;
    target.deliverPlaceLl = null;
    target.tvStart = null;
    target.startLocation = null;
    target.hintEndPlace = null;
    target.takeNamePhone = null;
    target.takePlace = null;
    target.takePlaceLl = null;
    target.tvEnd = null;
    target.endLocation = null;
    target.lyHead = null;
    target.flDrag = null;
    target.goodsTypeSelect = null;
    target.goodsType = null;
    target.goodsWeightSelect = null;
    target.goodsWeight = null;
    target.goodsDetaileSelect = null;
    target.goodsDetail = null;
    target.expressLogisticsTypt = null;
    target.goodsPriceSelect = null;
    target.goodsPrice = null;
    target.lywuping = null;
    target.imgCheck = null;
    target.serve = null;
    target.tvPrice = null;
    target.first = null;
    target.lyPrice = null;
    target.submitBtn = null;
    target.lyKuaidi = null;
    target.lyHomeContent = null;
    target.llSlideParent = null;
    target.mySV = null;
    target.tvSource = null;
    target.tvWeight = null;
    target.tvBulk = null;
    target.tvValue = null;
    target.lySource = null;
    target.recyclerViewPrice = null;
    target.img = null;
    target.lySelect = null;

    // Each anonymous listener holds the activity. Without this, a view that outlives the call
    // would keep the activity reachable and could call onViewClicked on an activity whose view
    // fields are now null.
    hintStartView.setOnClickListener(null);
    hintStartView = null;
    namePhoneView.setOnClickListener(null);
    namePhoneView = null;
    deliverPlaceLlView.setOnClickListener(null);
    deliverPlaceLlView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    startLocationView.setOnClickListener(null);
    startLocationView = null;
    takeNamePhoneView.setOnClickListener(null);
    takeNamePhoneView = null;
    takePlaceView.setOnClickListener(null);
    takePlaceView = null;
    takePlaceLlView.setOnClickListener(null);
    takePlaceLlView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    endLocationView.setOnClickListener(null);
    endLocationView = null;
    goodsDetailView.setOnClickListener(null);
    goodsDetailView = null;
    goodsPriceView.setOnClickListener(null);
    goodsPriceView = null;
    serveView.setOnClickListener(null);
    serveView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
