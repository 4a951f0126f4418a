/*
 * Binds GoodsOrderActivity to its views with ButterKnife. The constructor looks up each id in the
 * source tree, checks its type against the activity field and stores it there. The pay view also
 * gets a debouncing listener that calls the activity's no-argument onViewClicked. unbind nulls
 * every field, then detaches that listener through the kept payView reference.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class GoodsOrderActivity_ViewBinding implements Unbinder {
    private GoodsOrderActivity target;

    /**
     * Kept only so unbind can remove the pay listener; the activity's pay field is cleared
     * separately.
     */
    private View payView;

    @UiThread
    public GoodsOrderActivity_ViewBinding(final GoodsOrderActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.addressRl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        target.namePhoneLl = Utils.findRequiredViewAsType(source, R.id.name_phone_ll, "field 'namePhoneLl'", LinearLayout.class);
        target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
        // findRequiredView without a type returns a plain View, which fits a field declared as
        // View and skips any cast check.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.eNum = Utils.findRequiredViewAsType(source, R.id.e_num, "field 'eNum'", TextView.class);
        target.eJinfen = Utils.findRequiredViewAsType(source, R.id.e_jinfen, "field 'eJinfen'", TextView.class);
        target.allNomey = Utils.findRequiredViewAsType(source, R.id.all_nomey, "field 'allNomey'", TextView.class);
        // Fetched untyped once so the same object serves the typed field, the kept reference and
        // the listener.
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no arguments because pay is the only view routed to it. Adding
                // a second clickable view here would need a way to tell them apart.
                target.onViewClicked();
            }
        });
        target.allE = Utils.findRequiredViewAsType(source, R.id.all_e, "field 'allE'", TextView.class);
        target.consume = Utils.findRequiredViewAsType(source, R.id.consume, "field 'consume'", TextView.class);
        target.consumeMoney = Utils.findRequiredViewAsType(source, R.id.consume_money, "field 'consumeMoney'", TextView.class);
        target.prestoreMoney = Utils.findRequiredViewAsType(source, R.id.prestore_money, "field 'prestoreMoney'", TextView.class);
        target.carriageNomey = Utils.findRequiredViewAsType(source, R.id.carriage_nomey, "field 'carriageNomey'", TextView.class);
        target.otherMoney = Utils.findRequiredViewAsType(source, R.id.other_money, "field 'otherMoney'", TextView.class);
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
        // The check uses the project's ClearEditText, so the layout must declare that class or a
        // subclass at this id.
        target.editRmark = Utils.findRequiredViewAsType(source, R.id.edit_rmark, "field 'editRmark'", ClearEditText.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
        // Bound as CheckBox; a different widget at this id makes the constructor throw.
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the fields can be cleared after this.target is set to null.
        GoodsOrderActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtTitle = null;
        target.addressRl = null;
        target.userName = null;
        target.userPhone = null;
        target.namePhoneLl = null;
        target.userAddress = null;
        target.divider = null;
        target.recycler = null;
        target.eNum = null;
        target.eJinfen = null;
        target.allNomey = null;
        target.pay = null;
        target.allE = null;
        target.consume = null;
        target.consumeMoney = null;
        target.prestoreMoney = null;
        target.carriageNomey = null;
        target.otherMoney = null;
        target.bottomLl = null;
        target.editRmark = null;
        target.tvShop = null;
        target.imgCheck = null;

        // Detached after the fields are cleared. Once both the field and payView are null, nothing
        // in this binding keeps the activity reachable through the view.
        payView.setOnClickListener(null);
        payView = null;
    }
}
