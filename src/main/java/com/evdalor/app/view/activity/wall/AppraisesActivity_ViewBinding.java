/*
 * Binds the title, toolbar, list and submit views of AppraisesActivity by id and clears them
 * again. Each lookup fails if the id is missing or has the wrong view type. unbind nulls the
 * stored target before the fields, so it works once and a second call throws.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class AppraisesActivity_ViewBinding implements Unbinder {
    private AppraisesActivity target;

    @UiThread
    public AppraisesActivity_ViewBinding(AppraisesActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppraisesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's hold on its views after unbinding.
        target.txtTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.tvSubmit = null;
    }
}
