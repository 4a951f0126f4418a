/*
 * Binds the views of EnterpriseAttestFialActivity by id onto its fields and clears them again in
 * unbind. Unlike the attestation screen's binding, it sets no click listeners, so it keeps no View
 * references of its own.
 */
package com.evdalor.app.view.activity.me;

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

/**
 * Holds only the target; it must be built with the activity's root view before any bound field is
 * read.
 */
public class EnterpriseAttestFialActivity_ViewBinding implements Unbinder {
  private EnterpriseAttestFialActivity target;

  @UiThread
  public EnterpriseAttestFialActivity_ViewBinding(EnterpriseAttestFialActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and names
    // the field in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mane = Utils.findRequiredViewAsType(source, R.id.mane, "field 'mane'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.imageBtn = Utils.findRequiredViewAsType(source, R.id.image_btn, "field 'imageBtn'", ImageView.class);
    target.licenseBnt = Utils.findRequiredViewAsType(source, R.id.license_bnt, "field 'licenseBnt'", ImageView.class);
    target.cardFront = Utils.findRequiredViewAsType(source, R.id.card_front, "field 'cardFront'", ImageView.class);
    target.cardReverse = Utils.findRequiredViewAsType(source, R.id.card_reverse, "field 'cardReverse'", ImageView.class);
    target.faileReason = Utils.findRequiredViewAsType(source, R.id.faile_reason, "field 'faileReason'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseAttestFialActivity target = this.target;
    // A second call throws; after the first call every bound field is null, so code running after
    // unbind must not touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.mane = null;
    target.editCode = null;
    target.type = null;
    target.imageBtn = null;
    target.licenseBnt = null;
    target.cardFront = null;
    target.cardReverse = null;
    target.faileReason = null;
    target.submit = null;
  }
}
