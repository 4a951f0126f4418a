/*
 * Looks up each view the order-details screen needs in the inflated layout and assigns it to the
 * matching field of a NewMailOrderDetailsActivity, then clears those fields again when unbind is
 * called. The constructor does every lookup in one pass, so the layout must contain each listed id
 * with a compatible view type or construction fails. The binding keeps its own reference to the
 * activity, and unbind uses that reference both to reach the fields and as a one-shot flag, so
 * calls must come in the order construct, then unbind at most once.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evdalor.app.R;

/**
 * Links one activity instance to its views; the target reference is the only state it keeps.
 */
public class NewMailOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; being null is how unbind detects a repeated call.
   */
  private NewMailOrderDetailsActivity target;

  /**
   * Must run on the main thread, as it touches views. Every field is written directly on target,
   * so those fields cannot be private. Each findRequiredViewAsType call throws an
   * IllegalStateException naming the quoted field when the id is absent or the view has another
   * type, and lookups already done stay assigned, so a missing view partway down leaves the
   * activity half bound.
   */
  @UiThread
  public NewMailOrderDetailsActivity_ViewBinding(NewMailOrderDetailsActivity target, View source) {
    this.target = target;

    // The map widget is a Baidu MapView; like every line here it is matched by both id and class,
    // so changing its type in the layout means changing the class here too.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    // The start and end address blocks are bound as LinearLayout containers, separate from the
    // name-phone and place TextViews bound next to them.
    target.startLocation = Utils.findRequiredViewAsType(source, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    target.takeNamePhone = Utils.findRequiredViewAsType(source, R.id.take_name_phone, "field 'takeNamePhone'", TextView.class);
    target.takePlace = Utils.findRequiredViewAsType(source, R.id.take_place, "field 'takePlace'", TextView.class);
    target.endLocation = Utils.findRequiredViewAsType(source, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    // Each goods detail TextView is followed by its own row container; rlType, rlWight, rlValue
    // and rlTool expect RelativeLayout while rlRamker expects LinearLayout, and the layout must
    // match each exactly.
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rlType, "field 'rlType'", RelativeLayout.class);
    target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goodsWeight'", TextView.class);
    target.rlWight = Utils.findRequiredViewAsType(source, R.id.rlWight, "field 'rlWight'", RelativeLayout.class);
    target.goodsValue = Utils.findRequiredViewAsType(source, R.id.goods_value, "field 'goodsValue'", TextView.class);
    target.rlValue = Utils.findRequiredViewAsType(source, R.id.rlValue, "field 'rlValue'", RelativeLayout.class);
    target.goodsTool = Utils.findRequiredViewAsType(source, R.id.goods_tool, "field 'goodsTool'", TextView.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rlTool, "field 'rlTool'", RelativeLayout.class);
    target.goodsRemark = Utils.findRequiredViewAsType(source, R.id.goods_remark, "field 'goodsRemark'", TextView.class);
    target.rlRamker = Utils.findRequiredViewAsType(source, R.id.rlRamker, "field 'rlRamker'", LinearLayout.class);
    // Three separate ImageView fields rather than a list; each of the three ids must exist in the
    // layout whatever the activity later does with them.
    target.beforeImageUploadIm = Utils.findRequiredViewAsType(source, R.id.before_image_upload_im, "field 'beforeImageUploadIm'", ImageView.class);
    target.beforeImageUploadIm1 = Utils.findRequiredViewAsType(source, R.id.before_image_upload_im1, "field 'beforeImageUploadIm1'", ImageView.class);
    target.beforeImageUploadIm2 = Utils.findRequiredViewAsType(source, R.id.before_image_upload_im2, "field 'beforeImageUploadIm2'", ImageView.class);
    // Only the RecyclerView itself is bound here; it shows nothing until the activity gives it a
    // layout manager and an adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.expressTypeTv = Utils.findRequiredViewAsType(source, R.id.express_type_tv, "field 'expressTypeTv'", TextView.class);
    target.sendType = Utils.findRequiredViewAsType(source, R.id.send_type, "field 'sendType'", TextView.class);
    target.sendTypeRl = Utils.findRequiredViewAsType(source, R.id.send_type_rl, "field 'sendTypeRl'", RelativeLayout.class);
    // Payment, price-difference, order, waybill and time entries follow the same pattern of a text
    // field plus its row; cancelTv and cancelTimeTv share cancelRl, and changePriTv has no row of
    // its own.
    target.payStateTv = Utils.findRequiredViewAsType(source, R.id.pay_state_tv, "field 'payStateTv'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
    target.priceDiffStateTv = Utils.findRequiredViewAsType(source, R.id.price_diff_state_tv, "field 'priceDiffStateTv'", TextView.class);
    target.priceDiffMoney = Utils.findRequiredViewAsType(source, R.id.price_diff_money, "field 'priceDiffMoney'", TextView.class);
    target.priceDiffRl = Utils.findRequiredViewAsType(source, R.id.price_diff_rl, "field 'priceDiffRl'", RelativeLayout.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.orderRl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'orderRl'", RelativeLayout.class);
    target.waybillTv = Utils.findRequiredViewAsType(source, R.id.waybill_tv, "field 'waybillTv'", TextView.class);
    target.waybillRl = Utils.findRequiredViewAsType(source, R.id.waybill_rl, "field 'waybillRl'", RelativeLayout.class);
    target.releaseTimeTv = Utils.findRequiredViewAsType(source, R.id.release_time_tv, "field 'releaseTimeTv'", TextView.class);
    target.releaseRl = Utils.findRequiredViewAsType(source, R.id.release_rl, "field 'releaseRl'", RelativeLayout.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.cancelTimeTv = Utils.findRequiredViewAsType(source, R.id.cancel_time_tv, "field 'cancelTimeTv'", TextView.class);
    target.cancelRl = Utils.findRequiredViewAsType(source, R.id.cancel_rl, "field 'cancelRl'", RelativeLayout.class);
    target.receiveTimeTv = Utils.findRequiredViewAsType(source, R.id.receive_time_tv, "field 'receiveTimeTv'", TextView.class);
    target.receiveRl = Utils.findRequiredViewAsType(source, R.id.receive_rl, "field 'receiveRl'", RelativeLayout.class);
    target.changePriTimeTv = Utils.findRequiredViewAsType(source, R.id.change_pri_time_tv, "field 'changePriTimeTv'", TextView.class);
    target.changePriTimeRl = Utils.findRequiredViewAsType(source, R.id.change_pri_time_rl, "field 'changePriTimeRl'", RelativeLayout.class);
    target.cancelOrderTv = Utils.findRequiredViewAsType(source, R.id.cancel_order_tv, "field 'cancelOrderTv'", TextView.class);
    target.cancelOrderRl = Utils.findRequiredViewAsType(source, R.id.cancel_order_rl, "field 'cancelOrderRl'", RelativeLayout.class);
    target.changePriTv = Utils.findRequiredViewAsType(source, R.id.change_pri_tv, "field 'changePriTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.payTimeRl = Utils.findRequiredViewAsType(source, R.id.pay_time_rl, "field 'payTimeRl'", RelativeLayout.class);
    target.embraceTimeTv = Utils.findRequiredViewAsType(source, R.id.embrace_time_tv, "field 'embraceTimeTv'", TextView.class);
    target.embraceRl = Utils.findRequiredViewAsType(source, R.id.embrace_rl, "field 'embraceRl'", RelativeLayout.class);
    target.completionTimeTv = Utils.findRequiredViewAsType(source, R.id.completion_time_tv, "field 'completionTimeTv'", TextView.class);
    target.completionRl = Utils.findRequiredViewAsType(source, R.id.completion_rl, "field 'completionRl'", RelativeLayout.class);
    // Uses findRequiredView without a type, so line is held as a plain View and any widget with
    // this id satisfies it; only its presence is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The action buttons are bound as Button, so replacing any of them in the layout with another
    // widget class makes binding throw.
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", Button.class);
    target.alreadyLl = Utils.findRequiredViewAsType(source, R.id.already_ll, "field 'alreadyLl'", LinearLayout.class);
    target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", TextView.class);
    target.tvDaoH = Utils.findRequiredViewAsType(source, R.id.tvDaoH, "field 'tvDaoH'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", ImageView.class);
    target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tvPhoneStart, "field 'tvPhoneStart'", TextView.class);
    target.tvPhoneEnd = Utils.findRequiredViewAsType(source, R.id.tvPhoneEnd, "field 'tvPhoneEnd'", TextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
    target.mapRL = Utils.findRequiredViewAsType(source, R.id.mapRL, "field 'mapRL'", RelativeLayout.class);
    target.wuliuOrderNumber = Utils.findRequiredViewAsType(source, R.id.wuliuOrderNumber, "field 'wuliuOrderNumber'", TextView.class);
    target.wuliuOrder = Utils.findRequiredViewAsType(source, R.id.wuliuOrder, "field 'wuliuOrder'", RelativeLayout.class);
    // The title bar views come last; each lookup is independent, but a failing lookup stops every
    // lookup after it.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Releases the activity's view references so they are not held after the views are done with; it
   * is the only teardown path, and overrides must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local before clearing the field, so the null assignments below
    // still reach the activity.
    NewMailOrderDetailsActivity target = this.target;
    // A second call finds target already null and fails fast with an IllegalStateException instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it first marks the binding as spent and drops the binding's own link to the
    // activity.
    this.target = null;

    // Every field set in the constructor is reset here, one for one; a field added to the
    // constructor needs a matching line here or the activity keeps holding that view.
    target.mMapView = null;
    target.tvText1 = null;
    target.tvNumber = null;
    target.tvText2 = null;
    target.namePhone = null;
    target.place = null;
    target.startLocation = null;
    target.takeNamePhone = null;
    target.takePlace = null;
    target.endLocation = null;
    target.goodsType = null;
    target.rlType = null;
    target.goodsWeight = null;
    target.rlWight = null;
    target.goodsValue = null;
    target.rlValue = null;
    target.goodsTool = null;
    target.rlTool = null;
    target.goodsRemark = null;
    target.rlRamker = null;
    target.beforeImageUploadIm = null;
    target.beforeImageUploadIm1 = null;
    target.beforeImageUploadIm2 = null;
    target.recyclerView = null;
    target.expressTypeTv = null;
    target.sendType = null;
    target.sendTypeRl = null;
    target.payStateTv = null;
    target.payMoney = null;
    target.payRl = null;
    target.priceDiffStateTv = null;
    target.priceDiffMoney = null;
    target.priceDiffRl = null;
    target.orderTv = null;
    target.orderRl = null;
    target.waybillTv = null;
    target.waybillRl = null;
    target.releaseTimeTv = null;
    target.releaseRl = null;
    target.cancelTv = null;
    target.cancelTimeTv = null;
    target.cancelRl = null;
    target.receiveTimeTv = null;
    target.receiveRl = null;
    target.changePriTimeTv = null;
    target.changePriTimeRl = null;
    target.cancelOrderTv = null;
    target.cancelOrderRl = null;
    target.changePriTv = null;
    target.payTimeTv = null;
    target.payTimeRl = null;
    target.embraceTimeTv = null;
    target.embraceRl = null;
    target.completionTimeTv = null;
    target.completionRl = null;
    target.line = null;
    target.payBtn = null;
    target.cancelBtn = null;
    target.finishBtn = null;
    target.alreadyLl = null;
    target.offer = null;
    target.tvDaoH = null;
    target.btn1 = null;
    target.btn2 = null;
    target.position = null;
    target.tvPhoneStart = null;
    target.tvPhoneEnd = null;
    target.btn3 = null;
    target.mapRL = null;
    target.wuliuOrderNumber = null;
    target.wuliuOrder = null;
    target.txtTitle = null;
    target.txtSetting = null;
    // After this line the activity holds none of the views bound above.
    target.toolbar = null;
  }
}
