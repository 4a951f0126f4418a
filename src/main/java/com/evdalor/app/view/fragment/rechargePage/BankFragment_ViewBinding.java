/*
 * Binds BankFragment's view fields to their layout views and clears them again. The constructor
 * looks up every id under the given root view and stores each view in the matching fragment field.
 * unbind sets those same fields back to null and may run only once per binding.
 */
package com.evdalor.app.view.fragment.rechargePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.RoundedImage.RoundedImageView;
import com.evdalor.app.util.TextViewUtil.SelectableTextView;

public class BankFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. The null check in unbind uses this field to detect a second
   * call.
   */
  private BankFragment target;

  @UiThread
  public BankFragment_ViewBinding(BankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view is not of the requested class. A layout change that drops one of
    // these ids therefore breaks binding straight away.
    target.editPublicNumber = Utils.findRequiredViewAsType(source, R.id.edit_public_number, "field 'editPublicNumber'", EditText.class);
    target.editCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompany'", EditText.class);
    target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", EditText.class);
    target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_card_number, "field 'editCardNumber'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    target.editID = Utils.findRequiredViewAsType(source, R.id.edit_ID, "field 'editID'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    target.tvPublicNumber = Utils.findRequiredViewAsType(source, R.id.tv_public_number, "field 'tvPublicNumber'", TextView.class);
    target.btnCopyNumber = Utils.findRequiredViewAsType(source, R.id.btn_copy_number, "field 'btnCopyNumber'", Button.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.btnCopyCompany = Utils.findRequiredViewAsType(source, R.id.btn_copy_company, "field 'btnCopyCompany'", Button.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.txtInstuction = Utils.findRequiredViewAsType(source, R.id.txtInstuction, "field 'txtInstuction'", SelectableTextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", RoundedImageView.class);
    target.imgAdd1 = Utils.findRequiredViewAsType(source, R.id.imgAdd1, "field 'imgAdd1'", ImageView.class);
    target.btnRemove1 = Utils.findRequiredViewAsType(source, R.id.btnRemove1, "field 'btnRemove1'", Button.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RoundedImageView.class);
    target.imgAdd2 = Utils.findRequiredViewAsType(source, R.id.imgAdd2, "field 'imgAdd2'", ImageView.class);
    target.btnRemove2 = Utils.findRequiredViewAsType(source, R.id.btnRemove2, "field 'btnRemove2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target was already
    // set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views from the fragment. Any later use of these fields must
    // happen only after binding again.
    target.editPublicNumber = null;
    target.editCompany = null;
    target.editBank = null;
    target.editCardNumber = null;
    target.editName = null;
    target.editID = null;
    target.editMoney = null;
    target.btnCommit = null;
    target.tvPublicNumber = null;
    target.btnCopyNumber = null;
    target.tvCompany = null;
    target.btnCopyCompany = null;
    target.tvBank = null;
    target.txtInstuction = null;
    target.img1 = null;
    target.imgAdd1 = null;
    target.btnRemove1 = null;
    target.img2 = null;
    target.imgAdd2 = null;
    target.btnRemove2 = null;
  }
}
