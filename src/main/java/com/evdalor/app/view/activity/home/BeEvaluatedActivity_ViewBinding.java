/*
 * Binds five view fields of BeEvaluatedActivity to views found by id under a source view, and
 * clears them on unbind. Each lookup goes through ButterKnife's Utils, which fails when a view is
 * missing or has the wrong class and names the field in its message. The target reference is
 * dropped first, so a second unbind throws IllegalStateException instead of clearing the fields
 * again.
 */
package com.evdalor.app.view.activity.home;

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

import com.evdalor.app.R;

public class BeEvaluatedActivity_ViewBinding implements Unbinder {
  private BeEvaluatedActivity target;

  @UiThread
  public BeEvaluatedActivity_ViewBinding(BeEvaluatedActivity target, View source) {
    // Held only until unbind.
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeEvaluatedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above sees null on any later call.
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.blandLl = null;
  }
}
