/*
 * Binds OrderDetailsActivity to its views with ButterKnife. The constructor looks up each id in
 * the source tree, checks the view against the activity field's declared type and stores it there.
 * unbind drops the binder's reference, then nulls every field in turn. No click listeners are
 * attached here, so any click handling on this screen, including for the three Button fields, is
 * set up by the activity itself.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a repeated call.
     */
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is the wrong class,
        // naming the field in its message. A layout change that drops or retypes any of these
        // views fails at bind time, not later on use.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.eJinfen = Utils.findRequiredViewAsType(source, R.id.e_jinfen, "field 'eJinfen'", TextView.class);
        target.consumeMoney = Utils.findRequiredViewAsType(source, R.id.consume_money, "field 'consumeMoney'", TextView.class);
        target.prestoreMoney = Utils.findRequiredViewAsType(source, R.id.prestore_money, "field 'prestoreMoney'", TextView.class);
        target.carriageNomey = Utils.findRequiredViewAsType(source, R.id.carriage_nomey, "field 'carriageNomey'", TextView.class);
        target.allNomey = Utils.findRequiredViewAsType(source, R.id.all_nomey, "field 'allNomey'", TextView.class);
        target.eNum = Utils.findRequiredViewAsType(source, R.id.e_num, "field 'eNum'", TextView.class);
        target.consume = Utils.findRequiredViewAsType(source, R.id.consume, "field 'consume'", TextView.class);
        target.buMoney = Utils.findRequiredViewAsType(source, R.id.bu_money, "field 'buMoney'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
        // Bound as the project's ClearEditText, so the layout must declare that class or a
        // subclass at edit_rmark.
        target.editRmark = Utils.findRequiredViewAsType(source, R.id.edit_rmark, "field 'editRmark'", ClearEditText.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_waybill_no, "field 'tvWaybillNo'", TextView.class);
        target.tvConsignmentTime = Utils.findRequiredViewAsType(source, R.id.tv_consignment_time, "field 'tvConsignmentTime'", TextView.class);
        target.tvOkTime = Utils.findRequiredViewAsType(source, R.id.tv_ok_time, "field 'tvOkTime'", TextView.class);
        // The numbered RelativeLayout fields are bound by matching numbered ids, and each one must
        // exist in the layout.
        target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
        target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", RelativeLayout.class);
        target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", RelativeLayout.class);
        target.ly4 = Utils.findRequiredViewAsType(source, R.id.ly4, "field 'ly4'", RelativeLayout.class);
        target.ly5 = Utils.findRequiredViewAsType(source, R.id.ly5, "field 'ly5'", RelativeLayout.class);
        target.ly6 = Utils.findRequiredViewAsType(source, R.id.ly6, "field 'ly6'", RelativeLayout.class);
        target.ly7 = Utils.findRequiredViewAsType(source, R.id.ly7, "field 'ly7'", RelativeLayout.class);
        target.ly8 = Utils.findRequiredViewAsType(source, R.id.ly8, "field 'ly8'", RelativeLayout.class);
        target.ly9 = Utils.findRequiredViewAsType(source, R.id.ly9, "field 'ly9'", RelativeLayout.class);
        // Buttons are only stored here; without a listener in this binder, their clicks do nothing
        // unless the activity attaches one.
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
        target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.namePhoneLl = Utils.findRequiredViewAsType(source, R.id.name_phone_ll, "field 'namePhoneLl'", LinearLayout.class);
        target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
        // Cast to LinearLayout here, while GoodsActivity's binder casts its own rl to
        // RelativeLayout. The type comes from each activity's field, not from the id.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
        // Fetched untyped, so divider can be any View subclass in the layout.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can be cleared after this.target is set to null.
        OrderDetailsActivity target = this.target;
        // A second unbind call fails here instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so a repeated call is caught by the check above.
        this.target = null;

        // Each field is set back to null so the activity no longer references views from a
        // released layout.
        target.toolbar = null;
        target.txtTitle = null;
        target.recycler = null;
        target.eJinfen = null;
        target.consumeMoney = null;
        target.prestoreMoney = null;
        target.carriageNomey = null;
        target.allNomey = null;
        target.eNum = null;
        target.consume = null;
        target.buMoney = null;
        target.userName = null;
        target.userPhone = null;
        target.userAddress = null;
        target.editRmark = null;
        target.tvOrderNo = null;
        target.tvOrderTime = null;
        target.tvPayTime = null;
        target.tvWaybillNo = null;
        target.tvConsignmentTime = null;
        target.tvOkTime = null;
        target.ly1 = null;
        target.ly2 = null;
        target.ly3 = null;
        target.ly4 = null;
        target.ly5 = null;
        target.ly6 = null;
        target.ly7 = null;
        target.ly8 = null;
        target.ly9 = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.tv1 = null;
        target.namePhoneLl = null;
        target.addressRl = null;
        target.rl = null;
        // The last field cleared. With no listeners bound, nothing else in this binder holds the
        // views, so unbind ends here.
        target.divider = null;
    }
}
