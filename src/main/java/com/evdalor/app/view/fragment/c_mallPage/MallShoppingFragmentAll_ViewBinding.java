/*
 * Wires the four views of a MallShoppingFragmentAll layout into the fragment's fields and clears
 * them again. The constructor looks up each view by id in the source view and assigns it.
 * Afterwards unbind must run once: it drops the fragment reference and nulls every field, so the
 * views can be released.
 */
package com.evdalor.app.view.fragment.c_mallPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.RefreshRView;

public class MallShoppingFragmentAll_ViewBinding implements Unbinder {
    private MallShoppingFragmentAll target;

    @UiThread
    public MallShoppingFragmentAll_ViewBinding(final MallShoppingFragmentAll target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or if the view is not of the given class; the
        // quoted text names the field in that error.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRView.class);
        target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
        target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallShoppingFragmentAll target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.blankImg = null;
        target.blandLl = null;
    }
}
