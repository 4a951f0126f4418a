/*
 * Butter Knife binder for CheckActivity: the constructor finds each annotated view by id under the
 * given root view and stores it in the activity's matching field, and unbind sets those fields
 * back to null. Utils.findRequiredViewAsType fails with the field's name when a view is absent or
 * is of another class, so the layout's ids and classes must match the field declarations.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target, View source) {
    // The activity is kept so that unbind can reach its fields later.
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.imgScan, "field 'imgScan'", ImageView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    target.txtChoose = Utils.findRequiredViewAsType(source, R.id.txtChoose, "field 'txtChoose'", TextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheck, "field 'btnCheck'", Button.class);
    target.txtClearHistory = Utils.findRequiredViewAsType(source, R.id.txtClearHistory, "field 'txtClearHistory'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckActivity target = this.target;
    // Clearing target before the fields makes unbind single-use; a second call throws
    // IllegalStateException rather than touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.imgScan = null;
    target.txtCompany = null;
    target.txtChoose = null;
    target.btnCheck = null;
    target.txtClearHistory = null;
    target.recyclerView = null;
    target.edtNum = null;
  }
}
