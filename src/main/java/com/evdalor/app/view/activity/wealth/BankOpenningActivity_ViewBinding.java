/*
 * ButterKnife binding for BankOpenningActivity: the constructor finds each view named by a
 * @BindView field in the source hierarchy and assigns it, and unbind() reverses that.
 * ButterKnife.bind(this) in the activity's onCreate reaches this class, so the fields are set only
 * after that call.
 */
package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class BankOpenningActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind is detected.
   */
  private BankOpenningActivity target;

  @UiThread
  public BankOpenningActivity_ViewBinding(BankOpenningActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is missing or the view has
    // another type; the quoted field text is used in that message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgIDCard1 = Utils.findRequiredViewAsType(source, R.id.imgIDCard1, "field 'imgIDCard1'", ImageView.class);
    target.imgIDCard2 = Utils.findRequiredViewAsType(source, R.id.imgIDCard2, "field 'imgIDCard2'", ImageView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", ClearEditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", ClearEditText.class);
    target.idcardRl = Utils.findRequiredViewAsType(source, R.id.idcard_rl, "field 'idcardRl'", RelativeLayout.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.hintStart = Utils.findRequiredViewAsType(source, R.id.hint_start, "field 'hintStart'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", EditText.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", EditText.class);
    target.deliverPlaceLl = Utils.findRequiredViewAsType(source, R.id.deliver_place_ll, "field 'deliverPlaceLl'", LinearLayout.class);
    target.repImage = Utils.findRequiredViewAsType(source, R.id.repImage, "field 'repImage'", ImageView.class);
    target.startLocation = Utils.findRequiredViewAsType(source, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    target.editApproveCode = Utils.findRequiredViewAsType(source, R.id.edit_approve_code, "field 'editApproveCode'", EditText.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btnRecharge, "field 'btnRecharge'", Button.class);
    target.checkboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'checkboxWechat'", CheckBox.class);
    target.layoutWechat = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'layoutWechat'", LinearLayout.class);
    target.checkboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'checkboxAlipay'", CheckBox.class);
    target.layoutAlipay = Utils.findRequiredViewAsType(source, R.id.layout_alipay, "field 'layoutAlipay'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    target.lyText = Utils.findRequiredViewAsType(source, R.id.ly_text, "field 'lyText'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankOpenningActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Setting each field to null drops the activity's references to the view hierarchy.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.imgIDCard1 = null;
    target.imgIDCard2 = null;
    target.etRealName = null;
    target.etIdCard = null;
    target.idcardRl = null;
    target.phoneTv = null;
    target.etPhone = null;
    target.hintStart = null;
    target.namePhone = null;
    target.place = null;
    target.deliverPlaceLl = null;
    target.repImage = null;
    target.startLocation = null;
    target.editApproveCode = null;
    target.btnRecharge = null;
    target.checkboxWechat = null;
    target.layoutWechat = null;
    target.checkboxAlipay = null;
    target.layoutAlipay = null;
    target.tvContent = null;
    target.tvFail = null;
    target.lyText = null;
  }
}
