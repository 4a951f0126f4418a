/*
 * Binds four views of MailOrderFragment's layout (a RecyclerView, its SwipeRefreshLayout, an
 * ImageView and a LinearLayout) into the fragment's fields, and unbind sets them back to null; no
 * listeners are attached.
 */
package com.evdalor.app.view.fragment.a_homePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class MailOrderFragment_ViewBinding implements Unbinder {
  private MailOrderFragment target;

  @UiThread
  public MailOrderFragment_ViewBinding(MailOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // blankImg is the one field this binding adds beyond MailAllFragment's; both classes look up
    // the same recyclerView, swipeRefreshLayout and bland_ll ids.
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailOrderFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.blankImg = null;
    target.blandLl = null;
  }
}
