/*
 * Connects the name, date and amount TextViews of a ConsumerDetailAdapter.ViewHolder to the views
 * with matching ids in its row, and unbind nulls all three. unbind may run once, because the
 * target reference is cleared first and a second call throws.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class ConsumerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind.
   */
  private ConsumerDetailAdapter.ViewHolder target;

  @UiThread
  public ConsumerDetailAdapter$ViewHolder_ViewBinding(ConsumerDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws right away if the id is missing from the row or the view is not a
    // TextView.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txtIntegral, "field 'txtIntegral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerDetailAdapter.ViewHolder target = this.target;
    // Catches a repeated unbind, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtDate = null;
    target.txtIntegral = null;
  }
}
