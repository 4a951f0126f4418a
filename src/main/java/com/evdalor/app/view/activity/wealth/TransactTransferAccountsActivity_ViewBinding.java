/*
 * Binds the views of the transfer-accounts screen to fields of TransactTransferAccountsActivity
 * when constructed, and clears them on unbind. The constructor looks up each view by id inside
 * source and writes it straight into the activity's fields, so those fields must be visible to
 * this package. unbind may run only once; after it, the activity no longer holds any of the views.
 */
package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class TransactTransferAccountsActivity_ViewBinding implements Unbinder {
  private TransactTransferAccountsActivity target;

  @UiThread
  public TransactTransferAccountsActivity_ViewBinding(TransactTransferAccountsActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is not of the given
    // class, and the quoted field name appears in that error.
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.textTile = Utils.findRequiredViewAsType(source, R.id.text_tile, "field 'textTile'", TextView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", TextView.class);
    target.allChangeTv = Utils.findRequiredViewAsType(source, R.id.all_change_tv, "field 'allChangeTv'", TextView.class);
    target.goldMun = Utils.findRequiredViewAsType(source, R.id.gold_mun, "field 'goldMun'", EditText.class);
    target.friendsCircle = Utils.findRequiredViewAsType(source, R.id.friends_circle, "field 'friendsCircle'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", EditText.class);
    target.nextBnt = Utils.findRequiredViewAsType(source, R.id.next_bnt, "field 'nextBnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactTransferAccountsActivity target = this.target;
    // A second unbind call throws here because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips even if a later line
    // fails.
    this.target = null;

    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.goldTv = null;
    target.allChangeTv = null;
    target.goldMun = null;
    target.friendsCircle = null;
    target.userId = null;
    target.nextBnt = null;
  }
}
