/*
 * Binds the toolbar, title text and recycler view found in source to an ExpressCompanyActivity's
 * fields, and clears them again in unbind. The constructor needs a source view that already holds
 * all three ids. unbind can run only once.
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

public class ExpressCompanyActivity_ViewBinding implements Unbinder {
  private ExpressCompanyActivity target;

  @UiThread
  public ExpressCompanyActivity_ViewBinding(ExpressCompanyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressCompanyActivity target = this.target;
    // The target field doubles as the bound flag. It is nulled before the view fields are cleared,
    // so a second unbind fails here instead of clearing an already released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.recyclerView = null;
  }
}
