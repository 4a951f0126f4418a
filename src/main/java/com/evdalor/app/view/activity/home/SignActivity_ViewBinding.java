/*
 * Connects a SignActivity to the views of its inflated layout. The constructor looks up every
 * required view by id and stores it in the activity's fields. It also attaches click handlers to
 * four of those views, and all four forward to the activity's onViewClicked. The four clickable
 * views are kept here as well, so that unbind can detach their listeners. unbind may run only
 * once; afterwards the activity's view fields and this object's references are all null.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private SignActivity target;

    @UiThread
    public SignActivity_ViewBinding(SignActivity target, View source) {
        this.target = target;

        // Scratch reference, reused for each view that needs both a typed field and a click
        // listener.
        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", TextView.class);
        target.lyRealName = Utils.findRequiredViewAsType(source, R.id.ly_real_name, "field 'lyRealName'", LinearLayout.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", TextView.class);
        target.lyId = Utils.findRequiredViewAsType(source, R.id.ly_id, "field 'lyId'", LinearLayout.class);
        target.etRealPhone = Utils.findRequiredViewAsType(source, R.id.et_real_phone, "field 'etRealPhone'", TextView.class);
        target.lyRealPhone = Utils.findRequiredViewAsType(source, R.id.ly_real_phone, "field 'lyRealPhone'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // Fetched untyped first because the same instance is cast into the field and also kept in
        // viewLyAddress, for the listener and for its later removal.
        view = Utils.findRequiredView(source, R.id.lyAddress, "field 'lyAddress' and method 'onViewClicked'");
        target.lyAddress = Utils.castView(view, R.id.lyAddress, "field 'lyAddress'", LinearLayout.class);
        viewLyAddress = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches onViewClicked once; the clicked view is
        // passed through to the shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvUtil = Utils.findRequiredViewAsType(source, R.id.tv_util, "field 'tvUtil'", TextView.class);
        target.lyUtil = Utils.findRequiredViewAsType(source, R.id.lyUtil, "field 'lyUtil'", LinearLayout.class);
        // divider is kept as a plain View because no cast is requested.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        // Same pattern as lyAddress; the checkbox reports through a click listener, so it fires on
        // taps and not on setChecked calls made from code.
        view = Utils.findRequiredView(source, R.id.checkbox_eshop_gold, "field 'checkboxEshopGold' and method 'onViewClicked'");
        target.checkboxEshopGold = Utils.castView(view, R.id.checkbox_eshop_gold, "field 'checkboxEshopGold'", CheckBox.class);
        viewCheckboxEshopGold = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.eshopGoldTv = Utils.findRequiredViewAsType(source, R.id.eshop_gold_tv, "field 'eshopGoldTv'", TextView.class);
        target.eshopGoldLl = Utils.findRequiredViewAsType(source, R.id.eshop_gold_ll, "field 'eshopGoldLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.checkbox_alipay, "field 'checkboxAlipay' and method 'onViewClicked'");
        target.checkboxAlipay = Utils.castView(view, R.id.checkbox_alipay, "field 'checkboxAlipay'", CheckBox.class);
        viewCheckboxAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
        target.balanceLl = Utils.findRequiredViewAsType(source, R.id.balance_ll, "field 'balanceLl'", LinearLayout.class);
        // The submit view also routes to the shared onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.lyOk = Utils.findRequiredViewAsType(source, R.id.ly_ok, "field 'lyOk'", LinearLayout.class);
        // etAddress is the only field bound as ClearEditText; etRealName, etId, etRealPhone and
        // etUserId are bound as plain TextView.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", ClearEditText.class);
        target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target before touching any field, so a second call fails fast with
        // IllegalStateException instead of nulling an activity that was already released.
        SignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point SignActivity's view fields are null, so any of its code that runs after
        // unbind must expect that.
        target.txtTitle = null;
        target.txtSetting = null;
        target.toolbar = null;
        target.tvContent = null;
        target.etRealName = null;
        target.lyRealName = null;
        target.etId = null;
        target.lyId = null;
        target.etRealPhone = null;
        target.lyRealPhone = null;
        target.tvAddress = null;
        target.lyAddress = null;
        target.tvUtil = null;
        target.lyUtil = null;
        target.divider = null;
        target.checkboxEshopGold = null;
        target.eshopGoldTv = null;
        target.eshopGoldLl = null;
        target.checkboxAlipay = null;
        target.balanceTv = null;
        target.balanceLl = null;
        target.tvSubmit = null;
        target.lyOk = null;
        target.etAddress = null;
        target.etUserId = null;
        target.tvType = null;

        // Listeners are removed from the stored views because each anonymous listener holds the
        // activity and would otherwise keep it reachable through those views.
        viewLyAddress.setOnClickListener(null);
        viewLyAddress = null;
        viewCheckboxEshopGold.setOnClickListener(null);
        viewCheckboxEshopGold = null;
        viewCheckboxAlipay.setOnClickListener(null);
        viewCheckboxAlipay = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }

    /**
     * Kept only so that unbind can remove the click listener; null after unbind.
     */
    private View viewLyAddress;

    private View viewCheckboxEshopGold;

    private View viewCheckboxAlipay;

    private View viewTvSubmit;
}
