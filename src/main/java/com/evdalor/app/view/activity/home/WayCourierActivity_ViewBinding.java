/*
 * Connects a WayCourierActivity to its layout. It finds the title, toolbar, list, refresh layout
 * and empty-state views by id and stores them in the activity's fields. Each lookup throws if the
 * id is missing or the view is of the wrong class. No click handlers are attached. unbind may run
 * only once: it clears the stored activity first, so a second call throws IllegalStateException,
 * and then it nulls the five view fields.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class WayCourierActivity_ViewBinding implements Unbinder {
    private WayCourierActivity target;

    @UiThread
    public WayCourierActivity_ViewBinding(WayCourierActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WayCourierActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.blandLl = null;
    }
}
