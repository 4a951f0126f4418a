/*
 * Binds the views of EIntegralActivity's layout into that activity's fields and releases them
 * again. The constructor looks up each view by id under the given root view and casts it to the
 * field's type. unbind then nulls the same fields and drops the target, so each binding can be
 * released only once.
 */
package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.robinhood.ticker.TickerView;
import com.evdalor.app.R;

public class EIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * released.
   */
  private EIntegralActivity target;

  @UiThread
  public EIntegralActivity_ViewBinding(EIntegralActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type; the quoted field name is there for that error message.
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvAllE = Utils.findRequiredViewAsType(source, R.id.tv_all_e, "field 'tvAllE'", TextView.class);
    target.tvNoUse = Utils.findRequiredViewAsType(source, R.id.tv_no_use, "field 'tvNoUse'", TextView.class);
    target.tvCanUse = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This field is a TickerView rather than a TextView, so the layout must use that widget under
    // this id.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EIntegralActivity target = this.target;
    // A second call to unbind throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so nothing read through this binding
    // can reach the activity afterwards.
    this.target = null;

    target.tvNewPrice = null;
    target.tvShop = null;
    target.tvAllMoney = null;
    target.tvAllE = null;
    target.tvNoUse = null;
    target.tvCanUse = null;
    target.tvServer = null;
    target.lineChart = null;
    target.txtDetail = null;
    target.toolbar = null;
    target.tvBalance = null;
  }
}
