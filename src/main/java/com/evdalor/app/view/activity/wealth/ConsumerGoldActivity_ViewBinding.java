/*
 * Binding for the consumer gold screen. The constructor looks up eight views by id in the source
 * view and stores each one, with its checked type, in the activity's matching field. unbind nulls
 * those fields so the activity no longer holds the view tree. Lookups use
 * Utils.findRequiredViewAsType, so a missing id or a wrong view class ends construction with an
 * exception. unbind clears the stored target before the fields, which makes a second call throw.
 */
package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;
import com.evdalor.app.R;

public class ConsumerGoldActivity_ViewBinding implements Unbinder {
  private ConsumerGoldActivity target;

  @UiThread
  public ConsumerGoldActivity_ViewBinding(ConsumerGoldActivity target, View source) {
    this.target = target;

    target.txtInstructions = Utils.findRequiredViewAsType(source, R.id.txtInstructions, "field 'txtInstructions'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // available_total is looked up as a TickerView, so the layout must declare that widget class
    // under this id, not a plain TextView.
    target.availableTotal = Utils.findRequiredViewAsType(source, R.id.available_total, "field 'availableTotal'", TickerView.class);
    target.freezeTotal = Utils.findRequiredViewAsType(source, R.id.freeze_total, "field 'freezeTotal'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerGoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInstructions = null;
    target.toolbar = null;
    target.availableTotal = null;
    target.freezeTotal = null;
    target.total = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.blandLl = null;
  }
}
