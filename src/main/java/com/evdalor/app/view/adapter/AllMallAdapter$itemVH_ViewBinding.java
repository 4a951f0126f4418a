/*
 * Fills the three view fields of an AllMallAdapter.itemVH from an inflated item layout when
 * constructed, and nulls them again on unbind.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class AllMallAdapter$itemVH_ViewBinding implements Unbinder {
  private AllMallAdapter.itemVH target;

  @UiThread
  public AllMallAdapter$itemVH_ViewBinding(AllMallAdapter.itemVH target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMallAdapter.itemVH target = this.target;
    // A second unbind call lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.lyItem = null;
    target.tvContent = null;
  }
}
