/*
 * Connects the six view fields of LoginMSMActivity to views found by id in a source view, and sets
 * them back to null on unbind. The constructor throws through Utils.findRequiredViewAsType if any
 * id is missing or has the wrong type, and unbind may run only once.
 */
package com.evdalor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class LoginMSMActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private LoginMSMActivity target;

    @UiThread
    public LoginMSMActivity_ViewBinding(LoginMSMActivity target, View source) {
        this.target = target;

        // Each lookup names its field, so a missing or mistyped view produces a message that
        // points at that field.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_message_phone, "field 'editPhone'", ClearEditText.class);
        target.editApproveCode = Utils.findRequiredViewAsType(source, R.id.edit_approve_code, "field 'editApproveCode'", EditText.class);
        target.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginMSMActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity.
        this.target = null;

        target.txtTitle = null;
        target.toolbar = null;
        target.editPhone = null;
        target.editApproveCode = null;
        target.btnCode = null;
        target.btnLogin = null;
    }
}
