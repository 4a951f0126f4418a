/*
 * Binds the submit button and toolbar of a RecruitCourierActivity from the given root view in the
 * constructor, and nulls both fields again in unbind. findRequiredViewAsType throws if either view
 * is missing or has another type, so both ids must be in the layout.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class RecruitCourierActivity_ViewBinding implements Unbinder {

    private RecruitCourierActivity target;

    @UiThread
    public RecruitCourierActivity_ViewBinding(RecruitCourierActivity target, View source) {
        this.target = target;

        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecruitCourierActivity target = this.target;
        // Because target is cleared after the first call, a second unbind throws instead of
        // silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubmit = null;
        target.toolbar = null;
    }
}
