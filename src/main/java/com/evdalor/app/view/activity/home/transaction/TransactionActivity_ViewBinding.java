/*
 * Wires TransactionActivity to its layout by finding sixteen views by id and storing them in the
 * activity's fields. The five clickable views (buy, sell, trusteeship, txtRecord and
 * eshop_gold_ll) get DebouncingOnClickListener instances that forward to onViewClicked. Those five
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * target fields are nulled. The constructor throws on a missing or wrongly typed view, and unbind
 * may run only once.
 */
package com.evdalor.app.view.activity.home.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View buyView;
  private View sellView;
  private View trusteeshipView;
  private View txtRecordView;
  private View eshopGoldView;

  @UiThread
  public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: one lookup as a plain View feeds both the typed field (via
    // castView) and the listener.
    View view;
    target.nowValue = Utils.findRequiredViewAsType(source, R.id.now_value, "field 'nowValue'", TextView.class);
    target.increaseTv = Utils.findRequiredViewAsType(source, R.id.increase_tv, "field 'increaseTv'", TextView.class);
    target.highTv = Utils.findRequiredViewAsType(source, R.id.high_tv, "field 'highTv'", TextView.class);
    target.lowTv = Utils.findRequiredViewAsType(source, R.id.low_tv, "field 'lowTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.shopGold = Utils.findRequiredViewAsType(source, R.id.shop_gold, "field 'shopGold'", TextView.class);
    target.usableE = Utils.findRequiredViewAsType(source, R.id.usable_e, "field 'usableE'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // divider is bound as a plain View, so no type check or cast is applied.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The error text names both the field and the method, since this view is required for both.
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous accepted
    // click has been re-enabled on the main thread, so a fast double tap opens one activity, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked switches on v's id, so one method serves all five views.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell, "field 'sell' and method 'onViewClicked'");
    target.sell = Utils.castView(view, R.id.sell, "field 'sell'", TextView.class);
    sellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trusteeship, "field 'trusteeship' and method 'onViewClicked'");
    target.trusteeship = Utils.castView(view, R.id.trusteeship, "field 'trusteeship'", TextView.class);
    trusteeshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRecord, "field 'txtRecord' and method 'onViewClicked'");
    target.txtRecord = Utils.castView(view, R.id.txtRecord, "field 'txtRecord'", TextView.class);
    txtRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.eshop_gold_ll, "field 'eshopGoldLl' and method 'onViewClicked'");
    target.eshopGoldLl = Utils.castView(view, R.id.eshop_gold_ll, "field 'eshopGoldLl'", LinearLayout.class);
    eshopGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionActivity target = this.target;
    // target is cleared immediately after this check, so only the first unbind proceeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nowValue = null;
    target.increaseTv = null;
    target.highTv = null;
    target.lowTv = null;
    target.timeTv = null;
    target.shopGold = null;
    target.usableE = null;
    target.tablayout = null;
    target.divider = null;
    target.viewpager = null;
    target.buy = null;
    target.sell = null;
    target.trusteeship = null;
    target.txtRecord = null;
    target.toolbar = null;
    target.eshopGoldLl = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    buyView.setOnClickListener(null);
    buyView = null;
    sellView.setOnClickListener(null);
    sellView = null;
    trusteeshipView.setOnClickListener(null);
    trusteeshipView = null;
    txtRecordView.setOnClickListener(null);
    txtRecordView = null;
    eshopGoldView.setOnClickListener(null);
    eshopGoldView = null;
  }
}
