/*
 * Connects a WalletActivity to the views of its inflated layout and later disconnects them. The
 * constructor looks up twelve views in the given source by id and stores each one, cast to its
 * widget type, in a field of the activity. unbind clears those same fields again. Construction
 * must come first, and unbind may run only once per instance.
 */
package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;
import com.evdalor.app.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null to mark the bindings as
   * cleared.
   */
  private WalletActivity target;

  /**
   * Every lookup is required: if a view is missing from source or has another type, Utils throws.
   * The layout must therefore contain every id listed below, with the matching widget.
   */
  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ConsumerDetails = Utils.findRequiredViewAsType(source, R.id.ConsumerDetails, "field 'ConsumerDetails'", LinearLayout.class);
    target.ConsumerGold = Utils.findRequiredViewAsType(source, R.id.ConsumerGold, "field 'ConsumerGold'", LinearLayout.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
    target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.btnTransfer, "field 'btnTransfer'", Button.class);
    // The balance field is typed as TickerView, so the tvBalance view in the layout must be that
    // widget rather than a plain TextView.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TickerView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tvCommission, "field 'tvCommission'", TextView.class);
    target.tvCGold = Utils.findRequiredViewAsType(source, R.id.tv_c_gold, "field 'tvCGold'", TextView.class);
    target.tvCE = Utils.findRequiredViewAsType(source, R.id.tv_c_e, "field 'tvCE'", TextView.class);
    target.lyE = Utils.findRequiredViewAsType(source, R.id.ly_e, "field 'lyE'", LinearLayout.class);
    target.tvSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tvSubsidy'", TextView.class);
    target.lySubsidy = Utils.findRequiredViewAsType(source, R.id.ly_subsidy, "field 'lySubsidy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.toolbar = null;
    target.ConsumerDetails = null;
    target.ConsumerGold = null;
    target.btnRecharge = null;
    target.btnTransfer = null;
    target.tvBalance = null;
    target.tvCommission = null;
    target.tvCGold = null;
    target.tvCE = null;
    target.lyE = null;
    target.tvSubsidy = null;
    target.lySubsidy = null;
  }
}
