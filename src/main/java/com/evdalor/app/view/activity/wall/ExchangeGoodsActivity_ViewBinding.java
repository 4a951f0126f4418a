/*
 * Binds ExchangeGoodsActivity to its views with ButterKnife. The constructor looks up each view in
 * the source tree by id, checks it against the activity field's declared type and stores it in
 * that field. unbind later sets every one of those fields back to null. No click listeners are
 * attached here, so any interaction on this screen has to be wired by the activity itself.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

/**
 * A single instance binds one activity exactly once; unbind may be called only once per instance.
 */
public class ExchangeGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set on construction and cleared in unbind; null afterwards marks the binding as spent.
     */
    private ExchangeGoodsActivity target;

    @UiThread
    public ExchangeGoodsActivity_ViewBinding(ExchangeGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted field description is used in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
        // The cast follows the field's declared type, here RelativeLayout, whatever the field's
        // name suggests.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", RelativeLayout.class);
        target.namePhoneLl = Utils.findRequiredViewAsType(source, R.id.name_phone_ll, "field 'namePhoneLl'", LinearLayout.class);
        target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
        target.goodImg = Utils.findRequiredViewAsType(source, R.id.good_img, "field 'goodImg'", ImageView.class);
        target.goodTitle = Utils.findRequiredViewAsType(source, R.id.good_title, "field 'goodTitle'", TextView.class);
        target.goodType = Utils.findRequiredViewAsType(source, R.id.good_type, "field 'goodType'", TextView.class);
        // This binder casts money to ImageView, while GoodsActivity's binder casts its own money
        // field to TextView. Each binder follows its own activity's field type, even where layouts
        // share an id.
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", ImageView.class);
        target.e = Utils.findRequiredViewAsType(source, R.id.e, "field 'e'", TextView.class);
        target.tvReallyMoney = Utils.findRequiredViewAsType(source, R.id.tvReallyMoney, "field 'tvReallyMoney'", TextView.class);
        // The field name and the id differ in case (rlMoney and rl_Money). Binding goes by the id,
        // so renaming the field alone needs a matching change here.
        target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_Money, "field 'rlMoney'", RelativeLayout.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.tvAfterSale = Utils.findRequiredViewAsType(source, R.id.tvAfterSale, "field 'tvAfterSale'", TextView.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
        target.lyGet = Utils.findRequiredViewAsType(source, R.id.lyGet, "field 'lyGet'", LinearLayout.class);
        target.lyContainer = Utils.findRequiredViewAsType(source, R.id.lyContainer, "field 'lyContainer'", LinearLayout.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the fields can still be cleared after this.target is set to null.
        ExchangeGoodsActivity target = this.target;
        // A second unbind call fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeated call is caught by
        // the check above even if clearing is interrupted.
        this.target = null;

        // Nulling each field releases the activity's hold on views that belong to a torn-down
        // layout.
        target.toolbar = null;
        target.txtTitle = null;
        target.txtSetting = null;
        target.tvType = null;
        target.namePhoneLl = null;
        target.addressRl = null;
        target.userName = null;
        target.userPhone = null;
        target.userAddress = null;
        target.goodImg = null;
        target.goodTitle = null;
        target.goodType = null;
        target.money = null;
        target.e = null;
        target.tvReallyMoney = null;
        target.rlMoney = null;
        target.num = null;
        target.tvAfterSale = null;
        target.imgAdd = null;
        target.lyGet = null;
        target.lyContainer = null;
        target.tvSubmit = null;
    }
}
