/*
 * Connects ActivityAfterSaleExpress's view fields to the views under a source view and later
 * releases them. The constructor, marked for the UI thread, writes each lookup result straight
 * into the activity's package-visible fields. unbind reverses this and works once per binding,
 * because it clears the stored target first.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class ActivityAfterSaleExpress_ViewBinding implements Unbinder {
    private ActivityAfterSaleExpress target;

    @UiThread
    public ActivityAfterSaleExpress_ViewBinding(ActivityAfterSaleExpress target, View source) {
        this.target = target;

        // Each required lookup fails instead of returning null when the id is absent or the view
        // is not of the given class; the quoted field name is the text used in that failure
        // message.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", ClearEditText.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityAfterSaleExpress target = this.target;
        // A second unbind finds target already null and throws, since the first call cleared the
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.txtTitle = null;
        target.txtSetting = null;
        target.toolbar = null;
        target.divider = null;
        target.etName = null;
        target.etRealName = null;
        target.btnSend = null;
        target.tvComment = null;
    }
}
