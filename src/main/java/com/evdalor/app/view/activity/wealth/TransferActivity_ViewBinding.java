/*
 * Binds the transfer screen's views into TransferActivity's annotated fields and releases them
 * again. The constructor resolves each id within source and stores the typed view directly in the
 * activity, which is why those fields are package-visible. After that, the activity's init and
 * listener code can use them. unbind clears the reference to the activity first and then nulls
 * every field, and it may run only once.
 */
package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target, View source) {
    this.target = target;

    // Each required lookup raises an error naming the quoted field if the id is missing from
    // source or the view has another type, so every id here must exist in the activity's layout.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llySelect = Utils.findRequiredViewAsType(source, R.id.lly_select, "field 'llySelect'", LinearLayout.class);
    target.txtSelectType = Utils.findRequiredViewAsType(source, R.id.txtSelectType, "field 'txtSelectType'", TextView.class);
    target.txtAmountAvailable = Utils.findRequiredViewAsType(source, R.id.txtAmountAvailable, "field 'txtAmountAvailable'", TextView.class);
    target.txtAllAvailable = Utils.findRequiredViewAsType(source, R.id.txtAllAvailable, "field 'txtAllAvailable'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.llyAmountAvailable = Utils.findRequiredViewAsType(source, R.id.llyAmountAvailable, "field 'llyAmountAvailable'", LinearLayout.class);
    target.txtMallAvailable = Utils.findRequiredViewAsType(source, R.id.txtMallAvailable, "field 'txtMallAvailable'", TextView.class);
    target.txtAllMall = Utils.findRequiredViewAsType(source, R.id.txtAllMall, "field 'txtAllMall'", TextView.class);
    target.editMallMoney = Utils.findRequiredViewAsType(source, R.id.edit_mall_money, "field 'editMallMoney'", EditText.class);
    target.llyMall = Utils.findRequiredViewAsType(source, R.id.llyMall, "field 'llyMall'", LinearLayout.class);
    target.txtFriends = Utils.findRequiredViewAsType(source, R.id.txtFriends, "field 'txtFriends'", TextView.class);
    target.editID = Utils.findRequiredViewAsType(source, R.id.edit_ID, "field 'editID'", EditText.class);
    target.llyID = Utils.findRequiredViewAsType(source, R.id.llyID, "field 'llyID'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferActivity target = this.target;
    // Guards against a second unbind, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views so they are not held after
    // unbinding.
    target.txtTitle = null;
    target.toolbar = null;
    target.llySelect = null;
    target.txtSelectType = null;
    target.txtAmountAvailable = null;
    target.txtAllAvailable = null;
    target.editMoney = null;
    target.llyAmountAvailable = null;
    target.txtMallAvailable = null;
    target.txtAllMall = null;
    target.editMallMoney = null;
    target.llyMall = null;
    target.txtFriends = null;
    target.editID = null;
    target.llyID = null;
    target.btnNext = null;
  }
}
