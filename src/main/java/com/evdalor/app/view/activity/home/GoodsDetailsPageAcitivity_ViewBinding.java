/*
 * Assigns GoodsDetailsPageAcitivity's view fields from the views in its layout and clears them on
 * unbind. The constructor resolves every id in source in a fixed sequence and stores each result
 * in the matching field, so the layout must contain all of them. A single absent id makes
 * construction throw before later fields are set. unbind reverses this by nulling the same fields,
 * and works only once per binding object.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.watcherImgview.ImageWatcher;

public class GoodsDetailsPageAcitivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private GoodsDetailsPageAcitivity target;

  /**
   * Runs on the UI thread; source is the root whose subtree holds every bound id.
   */
  @UiThread
  public GoodsDetailsPageAcitivity_ViewBinding(GoodsDetailsPageAcitivity target, View source) {
    this.target = target;

    // Header row of a back image, a title and a submit text, the same three ids bound for the
    // evaluate screen.
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.textTile = Utils.findRequiredViewAsType(source, R.id.text_tile, "field 'textTile'", TextView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    // Two address blocks, each a name-and-phone TextView, a place TextView and a LinearLayout,
    // bound start block first, then end block.
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    target.startLocation = Utils.findRequiredViewAsType(source, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    target.takeNamePhone = Utils.findRequiredViewAsType(source, R.id.take_name_phone, "field 'takeNamePhone'", TextView.class);
    target.takePlace = Utils.findRequiredViewAsType(source, R.id.take_place, "field 'takePlace'", TextView.class);
    target.endLocation = Utils.findRequiredViewAsType(source, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    // Three goods description TextViews, then sendType together with its RelativeLayout.
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goodsWeight'", TextView.class);
    target.goodsRemark = Utils.findRequiredViewAsType(source, R.id.goods_remark, "field 'goodsRemark'", TextView.class);
    target.sendType = Utils.findRequiredViewAsType(source, R.id.send_type, "field 'sendType'", TextView.class);
    target.sendTypeRl = Utils.findRequiredViewAsType(source, R.id.send_type_rl, "field 'sendTypeRl'", RelativeLayout.class);
    // From here most entries come in groups of TextViews followed by a RelativeLayout sharing an
    // id prefix, such as order_tv with order_rl.
    target.payStateTv = Utils.findRequiredViewAsType(source, R.id.pay_state_tv, "field 'payStateTv'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.orderRl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'orderRl'", RelativeLayout.class);
    target.waybillTv = Utils.findRequiredViewAsType(source, R.id.waybill_tv, "field 'waybillTv'", TextView.class);
    target.waybillRl = Utils.findRequiredViewAsType(source, R.id.waybill_rl, "field 'waybillRl'", RelativeLayout.class);
    // Five time rows, each a TextView bound before its RelativeLayout; field and id names differ
    // slightly, as with embraceTimeTv and embrace_rl.
    target.releaseTimeTv = Utils.findRequiredViewAsType(source, R.id.release_time_tv, "field 'releaseTimeTv'", TextView.class);
    target.releaseRl = Utils.findRequiredViewAsType(source, R.id.release_rl, "field 'releaseRl'", RelativeLayout.class);
    target.receiveTimeTv = Utils.findRequiredViewAsType(source, R.id.receive_time_tv, "field 'receiveTimeTv'", TextView.class);
    target.receiveRl = Utils.findRequiredViewAsType(source, R.id.receive_rl, "field 'receiveRl'", RelativeLayout.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.payTimeRl = Utils.findRequiredViewAsType(source, R.id.pay_time_rl, "field 'payTimeRl'", RelativeLayout.class);
    target.embraceTimeTv = Utils.findRequiredViewAsType(source, R.id.embrace_time_tv, "field 'embraceTimeTv'", TextView.class);
    target.embraceRl = Utils.findRequiredViewAsType(source, R.id.embrace_rl, "field 'embraceRl'", RelativeLayout.class);
    target.completionTimeTv = Utils.findRequiredViewAsType(source, R.id.completion_time_tv, "field 'completionTimeTv'", TextView.class);
    target.completionRl = Utils.findRequiredViewAsType(source, R.id.completion_rl, "field 'completionRl'", RelativeLayout.class);
    // First of three ImageView fields for before_image_upload ids; the ones with suffixes 1 and 2
    // are bound near the end.
    target.beforeImageUploadIm = Utils.findRequiredViewAsType(source, R.id.before_image_upload_im, "field 'beforeImageUploadIm'", ImageView.class);
    // Buttons are grouped ahead of LinearLayouts: invite and revocation before WaitLl, pay, cancel
    // and finish before alreadyLl, and four more before accomplishLl.
    target.inviteBtn = Utils.findRequiredViewAsType(source, R.id.invite_btn, "field 'inviteBtn'", Button.class);
    target.revocationBtn = Utils.findRequiredViewAsType(source, R.id.revocation_btn, "field 'revocationBtn'", Button.class);
    target.WaitLl = Utils.findRequiredViewAsType(source, R.id.Wait_ll, "field 'WaitLl'", LinearLayout.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", Button.class);
    target.alreadyLl = Utils.findRequiredViewAsType(source, R.id.already_ll, "field 'alreadyLl'", LinearLayout.class);
    target.evaluateBtn = Utils.findRequiredViewAsType(source, R.id.evaluate_btn, "field 'evaluateBtn'", Button.class);
    target.reasonBtn = Utils.findRequiredViewAsType(source, R.id.reason_btn, "field 'reasonBtn'", Button.class);
    target.modificationBtn = Utils.findRequiredViewAsType(source, R.id.modification_btn, "field 'modificationBtn'", Button.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    target.accomplishLl = Utils.findRequiredViewAsType(source, R.id.accomplish_ll, "field 'accomplishLl'", LinearLayout.class);
    // The last two buttons, then offer and the ImageWatcher, which must be that class in the
    // layout or the lookup throws.
    target.logisticsBtn = Utils.findRequiredViewAsType(source, R.id.logistics_btn, "field 'logisticsBtn'", Button.class);
    target.contactsBtn = Utils.findRequiredViewAsType(source, R.id.contacts_btn, "field 'contactsBtn'", Button.class);
    target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", TextView.class);
    target.imageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'imageWatcher'", ImageWatcher.class);
    // findRequiredView skips the type check and returns a plain View, which matches a line field
    // typed as View; it still throws when the id is absent.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Price difference row: state text, amount and its RelativeLayout.
    target.priceDiffStateTv = Utils.findRequiredViewAsType(source, R.id.price_diff_state_tv, "field 'priceDiffStateTv'", TextView.class);
    target.priceDiffMoney = Utils.findRequiredViewAsType(source, R.id.price_diff_money, "field 'priceDiffMoney'", TextView.class);
    target.priceDiffRl = Utils.findRequiredViewAsType(source, R.id.price_diff_rl, "field 'priceDiffRl'", RelativeLayout.class);
    // Three cancellation-related groups follow: cancel_tv with its time text and row, change_pri
    // with its time text and row, and cancel_order with its row.
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.cancelTimeTv = Utils.findRequiredViewAsType(source, R.id.cancel_time_tv, "field 'cancelTimeTv'", TextView.class);
    target.cancelRl = Utils.findRequiredViewAsType(source, R.id.cancel_rl, "field 'cancelRl'", RelativeLayout.class);
    target.changePriTv = Utils.findRequiredViewAsType(source, R.id.change_pri_tv, "field 'changePriTv'", TextView.class);
    target.changePriTimeTv = Utils.findRequiredViewAsType(source, R.id.change_pri_time_tv, "field 'changePriTimeTv'", TextView.class);
    target.changePriTimeRl = Utils.findRequiredViewAsType(source, R.id.change_pri_time_rl, "field 'changePriTimeRl'", RelativeLayout.class);
    target.cancelOrderTv = Utils.findRequiredViewAsType(source, R.id.cancel_order_tv, "field 'cancelOrderTv'", TextView.class);
    target.cancelOrderRl = Utils.findRequiredViewAsType(source, R.id.cancel_order_rl, "field 'cancelOrderRl'", RelativeLayout.class);
    // expressTypeTv is bound on its own, with no RelativeLayout paired with it.
    target.expressTypeTv = Utils.findRequiredViewAsType(source, R.id.express_type_tv, "field 'expressTypeTv'", TextView.class);
    target.beforeImageUploadIm1 = Utils.findRequiredViewAsType(source, R.id.before_image_upload_im1, "field 'beforeImageUploadIm1'", ImageView.class);
    target.beforeImageUploadIm2 = Utils.findRequiredViewAsType(source, R.id.before_image_upload_im2, "field 'beforeImageUploadIm2'", ImageView.class);
    // Bound last; a layout that lacks any earlier id throws before this field is reached.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Can succeed only once; a second call throws IllegalStateException from the check below, and
   * subclasses that override it have to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsPageAcitivity target = this.target;
    // target is read into a local first so the fields can still be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order, so the activity no longer
    // holds its views.
    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.namePhone = null;
    target.place = null;
    target.startLocation = null;
    target.takeNamePhone = null;
    target.takePlace = null;
    target.endLocation = null;
    target.goodsType = null;
    target.goodsWeight = null;
    target.goodsRemark = null;
    target.sendType = null;
    target.sendTypeRl = null;
    target.payStateTv = null;
    target.payMoney = null;
    target.payRl = null;
    target.orderTv = null;
    target.orderRl = null;
    target.waybillTv = null;
    target.waybillRl = null;
    target.releaseTimeTv = null;
    target.releaseRl = null;
    target.receiveTimeTv = null;
    target.receiveRl = null;
    target.payTimeTv = null;
    target.payTimeRl = null;
    target.embraceTimeTv = null;
    target.embraceRl = null;
    target.completionTimeTv = null;
    target.completionRl = null;
    target.beforeImageUploadIm = null;
    target.inviteBtn = null;
    target.revocationBtn = null;
    target.WaitLl = null;
    target.payBtn = null;
    target.cancelBtn = null;
    target.finishBtn = null;
    target.alreadyLl = null;
    target.evaluateBtn = null;
    target.reasonBtn = null;
    target.modificationBtn = null;
    target.deleteBtn = null;
    target.accomplishLl = null;
    target.logisticsBtn = null;
    target.contactsBtn = null;
    target.offer = null;
    target.imageWatcher = null;
    // line is cleared like the others even though it was bound without a type check.
    target.line = null;
    target.priceDiffStateTv = null;
    target.priceDiffMoney = null;
    target.priceDiffRl = null;
    target.cancelTv = null;
    target.cancelTimeTv = null;
    target.cancelRl = null;
    target.changePriTv = null;
    target.changePriTimeTv = null;
    target.changePriTimeRl = null;
    target.cancelOrderTv = null;
    target.cancelOrderRl = null;
    target.expressTypeTv = null;
    target.beforeImageUploadIm1 = null;
    target.beforeImageUploadIm2 = null;
    // After this all of the activity's bound view fields are null, so dereferencing them throws
    // NullPointerException.
    target.recyclerView = null;
  }
}
