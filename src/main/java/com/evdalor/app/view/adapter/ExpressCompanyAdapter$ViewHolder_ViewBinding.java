/*
 * Links an ExpressCompanyAdapter.ViewHolder's two TextViews to their views in the row layout and
 * releases them on unbind.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class ExpressCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressCompanyAdapter.ViewHolder target;

  @UiThread
  public ExpressCompanyAdapter$ViewHolder_ViewBinding(ExpressCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    // Throws if either ID is missing from source or its view is not a TextView.
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressCompanyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.txtName = null;
    target.txtNumber = null;
  }
}
