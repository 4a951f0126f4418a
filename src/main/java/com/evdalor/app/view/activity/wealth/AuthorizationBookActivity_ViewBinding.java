/*
 * Binds AuthorizationBookActivity's title, toolbar, PDF view and consent button to views found
 * under a source view, and clears them on unbind. The constructor looks up each id with a type
 * check, and unbind nulls target before each field, so a second unbind throws.
 */
package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.evdalor.app.R;

public class AuthorizationBookActivity_ViewBinding implements Unbinder {
  private AuthorizationBookActivity target;

  @UiThread
  public AuthorizationBookActivity_ViewBinding(AuthorizationBookActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an exception quoting this field description if
    // the id is missing or the view has a different type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.btnConsent = Utils.findRequiredViewAsType(source, R.id.btnConsent, "field 'btnConsent'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationBookActivity target = this.target;
    // Prevents a double unbind: once target has been cleared, any further call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.pdfView = null;
    target.btnConsent = null;
  }
}
