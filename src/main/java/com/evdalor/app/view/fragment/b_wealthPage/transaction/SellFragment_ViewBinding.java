/*
 * Connects SellFragment's view fields to views found by id under the given root, and clears them
 * again later. The constructor fills each of the sixteen fields through findRequiredViewAsType,
 * which fails if a view is missing or has the wrong type. unbind nulls the same sixteen fields and
 * may run only once.
 */
package com.evdalor.app.view.fragment.b_wealthPage.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ScrollViewListView;

public class SellFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private SellFragment target;

  @UiThread
  public SellFragment_ViewBinding(SellFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message raised when the lookup fails.
    target.nowPriceTv = Utils.findRequiredViewAsType(source, R.id.now_price, "field 'nowPriceTv'", TextView.class);
    target.jian1 = Utils.findRequiredViewAsType(source, R.id.jian1, "field 'jian1'", TextView.class);
    target.priceEdt = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceEdt'", EditText.class);
    target.jia1 = Utils.findRequiredViewAsType(source, R.id.jia1, "field 'jia1'", TextView.class);
    target.usableE = Utils.findRequiredViewAsType(source, R.id.usable_e, "field 'usableE'", TextView.class);
    target.jian2 = Utils.findRequiredViewAsType(source, R.id.jian2, "field 'jian2'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    target.jia2 = Utils.findRequiredViewAsType(source, R.id.jia2, "field 'jia2'", TextView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    target.submitSell = Utils.findRequiredViewAsType(source, R.id.submit_sell, "field 'submitSell'", TextView.class);
    target.buyLv = Utils.findRequiredViewAsType(source, R.id.buy_lv, "field 'buyLv'", ScrollViewListView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.sellLv = Utils.findRequiredViewAsType(source, R.id.sell_lv, "field 'sellLv'", ScrollViewListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating silently.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view hierarchy.
    target.nowPriceTv = null;
    target.jian1 = null;
    target.priceEdt = null;
    target.jia1 = null;
    target.usableE = null;
    target.jian2 = null;
    target.num = null;
    target.jia2 = null;
    target.allPrice = null;
    target.submitSell = null;
    target.buyLv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.sellLv = null;
  }
}
