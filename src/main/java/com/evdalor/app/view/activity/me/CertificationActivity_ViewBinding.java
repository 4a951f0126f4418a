/*
 * Finds each certification-screen view in the given root and assigns it to the matching
 * CertificationActivity field, and unbind() sets those fields back to null. No listeners are
 * attached here, because CertificationActivity sets its own in initView. Every lookup is required,
 * so a layout missing any of these ids throws during binding with the field named in the message.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.textTile = Utils.findRequiredViewAsType(source, R.id.text_tile, "field 'textTile'", TextView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    target.headContent = Utils.findRequiredViewAsType(source, R.id.head_content, "field 'headContent'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.idcardImg = Utils.findRequiredViewAsType(source, R.id.idcard_img, "field 'idcardImg'", ImageView.class);
    target.idcardRl = Utils.findRequiredViewAsType(source, R.id.idcard_rl, "field 'idcardRl'", RelativeLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", ClearEditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", ClearEditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // Clearing target before the fields means a second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views once it is unbound.
    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.headContent = null;
    target.phoneTv = null;
    target.idcardImg = null;
    target.idcardRl = null;
    target.etIdCard = null;
    target.etRealName = null;
    target.btnSend = null;
  }
}
