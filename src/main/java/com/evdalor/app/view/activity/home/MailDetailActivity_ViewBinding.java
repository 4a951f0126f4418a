/*
 * Binds MailDetailActivity's five view fields by id from the given root, failing with an exception
 * naming the field if any view is missing or of the wrong type. unbind nulls them and may succeed
 * only once. The activity sets its own click listeners, so none are attached here.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class MailDetailActivity_ViewBinding implements Unbinder {
  private MailDetailActivity target;

  @UiThread
  public MailDetailActivity_ViewBinding(MailDetailActivity target, View source) {
    this.target = target;

    target.photographImg = Utils.findRequiredViewAsType(source, R.id.photograph_img, "field 'photographImg'", ImageView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields makes a repeated unbind throw instead
    // of repeating the cleanup.
    this.target = null;

    target.photographImg = null;
    target.edt = null;
    target.submitTv = null;
    target.txtTitle = null;
    target.toolbar = null;
  }
}
