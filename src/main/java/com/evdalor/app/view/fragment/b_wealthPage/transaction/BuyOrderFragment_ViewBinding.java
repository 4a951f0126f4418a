/*
 * Binds BuyOrderFragment's six annotated fields to the views of an inflated layout and clears them
 * again. The constructor resolves each id with findRequiredViewAsType, which fails with the quoted
 * field name when a view is missing or has another type. unbind releases the fragment so the
 * destroyed views are no longer referenced.
 */
package com.evdalor.app.view.fragment.b_wealthPage.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class BuyOrderFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already used.
   */
  private BuyOrderFragment target;

  @UiThread
  public BuyOrderFragment_ViewBinding(BuyOrderFragment target, View source) {
    this.target = target;

    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyOrderFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buy = null;
    target.num = null;
    target.price = null;
    target.all = null;
    target.recycler = null;
    target.swiperefresh = null;
  }
}
