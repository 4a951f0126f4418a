/*
 * Connects AfterSaleFragment by id to its list, its pull-to-refresh container and its blank
 * container, and releases them on unbind. Unlike the mall bindings, the list here is a plain
 * RecyclerView and no blank image is bound.
 */
package com.evdalor.app.view.fragment.c_mallPage.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class AfterSaleFragment_ViewBinding implements Unbinder {
    private AfterSaleFragment target;

    @UiThread
    public AfterSaleFragment_ViewBinding(final AfterSaleFragment target, View source) {
        this.target = target;

        // The class argument sets the cast, so a view of another type under this id makes the
        // lookup throw.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.blandLl = null;
    }
}
