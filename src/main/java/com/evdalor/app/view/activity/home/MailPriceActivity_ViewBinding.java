/*
 * Binds MailPriceActivity's list, submit button, title and toolbar fields to views in the given
 * root, and releases them on unbind.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class MailPriceActivity_ViewBinding implements Unbinder {
  private MailPriceActivity target;

  @UiThread
  public MailPriceActivity_ViewBinding(MailPriceActivity target, View source) {
    this.target = target;

    // Each lookup throws when a required view is absent or is of another class; the quoted name is
    // used in the message.
    target.expressageRv = Utils.findRequiredViewAsType(source, R.id.expressage_rv, "field 'expressageRv'", RecyclerView.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailPriceActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the activity no longer holds its views after unbinding.
    target.expressageRv = null;
    target.submitTv = null;
    target.txtTitle = null;
    target.toolbar = null;
  }
}
