/*
 * Connects an ExpressDetailAdapter.ViewHolder's two layout containers and two TextViews to views
 * in its row, and detaches them on unbind. The lookups run once in the constructor, when the
 * holder binds itself.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class ExpressDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressDetailAdapter.ViewHolder target;

  @UiThread
  public ExpressDetailAdapter$ViewHolder_ViewBinding(ExpressDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // lineEnd must be a LinearLayout and lineWay a RelativeLayout; any other type or a missing ID
    // throws here.
    target.lineEnd = Utils.findRequiredViewAsType(source, R.id.lineEnd, "field 'lineEnd'", LinearLayout.class);
    target.lineWay = Utils.findRequiredViewAsType(source, R.id.lineWay, "field 'lineWay'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDetailAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineEnd = null;
    target.lineWay = null;
    target.txtName = null;
    target.txtNumber = null;
  }
}
