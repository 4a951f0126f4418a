/*
 * Fills the five @BindView fields of SignatureUserActivity from the inflated view tree and clears
 * them again on unbind. Each lookup throws IllegalStateException, with the quoted field
 * description, if the id is missing from the layout, and fails as well if the view found is of
 * another type.
 */
package com.evdalor.app.view.fragment.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class SignatureUserActivity_ViewBinding implements Unbinder {
  private SignatureUserActivity target;

  @UiThread
  public SignatureUserActivity_ViewBinding(SignatureUserActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signatureView, "field 'signatureView'", SignatureView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureUserActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local first, so the fields can still be cleared after this
    // reference is dropped.
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.signatureView = null;
    target.btnClear = null;
    target.btnSubmit = null;
  }
}
