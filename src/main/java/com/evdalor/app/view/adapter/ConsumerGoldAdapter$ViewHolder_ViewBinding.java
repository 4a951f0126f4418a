/*
 * Wires a ConsumerGoldAdapter.ViewHolder's five TextView fields to views found in its row layout,
 * and detaches them later. The constructor does every lookup at once when the holder's
 * ButterKnife.bind call runs. unbind reverses this and may be called only once per binding.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class ConsumerGoldAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as cleared.
   */
  private ConsumerGoldAdapter.ViewHolder target;

  @UiThread
  public ConsumerGoldAdapter$ViewHolder_ViewBinding(ConsumerGoldAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.txtFreed = Utils.findRequiredViewAsType(source, R.id.txtFreed, "field 'txtFreed'", TextView.class);
    target.txtFreezing = Utils.findRequiredViewAsType(source, R.id.txtFreezing, "field 'txtFreezing'", TextView.class);
    target.txtContractAmount = Utils.findRequiredViewAsType(source, R.id.txtContractAmount, "field 'txtContractAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerGoldAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtCount = null;
    target.txtFreed = null;
    target.txtFreezing = null;
    target.txtContractAmount = null;
  }
}
