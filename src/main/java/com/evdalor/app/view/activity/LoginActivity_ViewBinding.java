/*
 * Assigns LoginActivity's @BindView fields from the inflated view tree and clears them again on
 * unbind. The constructor fills each field by resource id, and unbind nulls those fields.
 */
package com.evdalor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.ivPasswordShow = Utils.findRequiredViewAsType(source, R.id.iv_password_show, "field 'ivPasswordShow'", ImageView.class);
        target.txtForgot = Utils.findRequiredViewAsType(source, R.id.txtForgot, "field 'txtForgot'", TextView.class);
        target.txtRregister = Utils.findRequiredViewAsType(source, R.id.txtRregister, "field 'txtRregister'", TextView.class);
        target.imgSmsLogin = Utils.findRequiredViewAsType(source, R.id.imgSmsLogin, "field 'imgSmsLogin'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated unbind fail on the check instead of clearing
        // twice.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views.
        target.imgClose = null;
        target.editPhone = null;
        target.editPassword = null;
        target.btnLogin = null;
        target.ivPasswordShow = null;
        target.txtForgot = null;
        target.txtRregister = null;
        target.imgSmsLogin = null;
    }
}
