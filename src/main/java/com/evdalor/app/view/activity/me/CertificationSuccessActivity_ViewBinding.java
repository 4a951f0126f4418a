/*
 * Fills each CertificationSuccessActivity view field from the given root view and clears them
 * again in unbind(). Every lookup is required: if the layout lacks an id, the call throws with the
 * quoted field name in its message. No listeners are attached here, since the activity sets the
 * password row's click handler in initData, so unbind() only has to null the fields.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class CertificationSuccessActivity_ViewBinding implements Unbinder {
  private CertificationSuccessActivity target;

  @UiThread
  public CertificationSuccessActivity_ViewBinding(CertificationSuccessActivity target,
      View source) {
    this.target = target;

    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.lyRealName = Utils.findRequiredViewAsType(source, R.id.ly_real_name, "field 'lyRealName'", LinearLayout.class);
    target.tvRealId = Utils.findRequiredViewAsType(source, R.id.tv_real_id, "field 'tvRealId'", TextView.class);
    target.lyId = Utils.findRequiredViewAsType(source, R.id.ly_id, "field 'lyId'", LinearLayout.class);
    target.tvRealPhone = Utils.findRequiredViewAsType(source, R.id.tv_real_phone, "field 'tvRealPhone'", TextView.class);
    target.lyRealPhone = Utils.findRequiredViewAsType(source, R.id.ly_real_phone, "field 'lyRealPhone'", LinearLayout.class);
    // The divider is held as a plain View, so it uses findRequiredView and needs no type cast.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvRealBody = Utils.findRequiredViewAsType(source, R.id.tv_real_body, "field 'tvRealBody'", TextView.class);
    target.lyRealBody = Utils.findRequiredViewAsType(source, R.id.ly_real_body, "field 'lyRealBody'", LinearLayout.class);
    target.tvSafetyNumber = Utils.findRequiredViewAsType(source, R.id.tv_safety_number, "field 'tvSafetyNumber'", TextView.class);
    target.lySafetyNumber = Utils.findRequiredViewAsType(source, R.id.ly_safety_number, "field 'lySafetyNumber'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lyPassword = Utils.findRequiredViewAsType(source, R.id.ly_password, "field 'lyPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationSuccessActivity target = this.target;
    // Nulling target first means a repeat call to unbind() throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's view references once it is unbound.
    target.tvRealName = null;
    target.lyRealName = null;
    target.tvRealId = null;
    target.lyId = null;
    target.tvRealPhone = null;
    target.lyRealPhone = null;
    target.divider = null;
    target.tvRealBody = null;
    target.lyRealBody = null;
    target.tvSafetyNumber = null;
    target.lySafetyNumber = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.lyPassword = null;
  }
}
