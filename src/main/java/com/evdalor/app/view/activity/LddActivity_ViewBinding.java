/*
 * Assigns each of LddActivity's @BindView fields from the inflated view tree and clears them again
 * on unbind. The constructor fills the fields by resource id, and unbind nulls the same fields.
 */
package com.evdalor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class LddActivity_ViewBinding implements Unbinder {
    private LddActivity target;

    @UiThread
    public LddActivity_ViewBinding(LddActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
        target.txtRule = Utils.findRequiredViewAsType(source, R.id.txtRule, "field 'txtRule'", TextView.class);
        target.txtSignIn = Utils.findRequiredViewAsType(source, R.id.txtSignIn, "field 'txtSignIn'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.didiTv = Utils.findRequiredViewAsType(source, R.id.didi_tv, "field 'didiTv'", TextView.class);
        target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
        target.imgGetPrize = Utils.findRequiredViewAsType(source, R.id.img_get_prize, "field 'imgGetPrize'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled before the fields are cleared, so a second unbind call hits the
        // check above and throws instead of clearing twice.
        LddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity's views be released after unbinding.
        target.toolbar = null;
        target.imgHead = null;
        target.txtRule = null;
        target.txtSignIn = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.didiTv = null;
        target.blandLl = null;
        target.imgGetPrize = null;
    }
}
