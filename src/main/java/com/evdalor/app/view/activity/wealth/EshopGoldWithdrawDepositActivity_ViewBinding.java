/*
 * Binds the views of the subsidy withdraw screen into that activity's fields and releases them.
 * The constructor finds each view by id under the given root and casts it to the field's type.
 * unbind nulls the same fields and drops the target, so it works only once per binding.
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

public class EshopGoldWithdrawDepositActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which marks the bindings as released.
   */
  private EshopGoldWithdrawDepositActivity target;

  @UiThread
  public EshopGoldWithdrawDepositActivity_ViewBinding(EshopGoldWithdrawDepositActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the quoted field in the
    // error.
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.textTile = Utils.findRequiredViewAsType(source, R.id.text_tile, "field 'textTile'", TextView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", TextView.class);
    target.allChangeTv = Utils.findRequiredViewAsType(source, R.id.all_change_tv, "field 'allChangeTv'", TextView.class);
    // The amount field is bound as an EditText; the activity attaches its text watcher to it.
    target.goldMun = Utils.findRequiredViewAsType(source, R.id.gold_mun, "field 'goldMun'", EditText.class);
    target.nextBnt = Utils.findRequiredViewAsType(source, R.id.next_bnt, "field 'nextBnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EshopGoldWithdrawDepositActivity target = this.target;
    // A repeated unbind throws rather than clearing already released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.goldTv = null;
    target.allChangeTv = null;
    target.goldMun = null;
    target.nextBnt = null;
  }
}
