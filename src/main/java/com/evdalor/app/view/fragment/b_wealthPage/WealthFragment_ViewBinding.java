/*
 * Connects WealthFragment's view fields and click handler to the views found in a root view, and
 * later undoes that connection. The constructor looks up each view by id, casts it and stores it
 * in the fragment. For the four clickable entries it also installs a debouncing listener that
 * forwards to onViewClicked. unbind nulls the fragment's fields and detaches those listeners, and
 * can run once.
 */
package com.evdalor.app.view.fragment.b_wealthPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.youth.banner.Banner;

public class WealthFragment_ViewBinding implements Unbinder {
    private WealthFragment target;

    /**
     * Keeps the clickable views here so that unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View viewTxtWallet;
    private View viewTxtIntegral;
    private View viewTxtContract;
    private View viewTvTransaction;

    @UiThread
    public WealthFragment_ViewBinding(final WealthFragment target, View source) {
        this.target = target;

        // A required view that is missing, or has the wrong type, raises an exception naming the
        // field.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txtWallet, "field 'txtWallet' and method 'onViewClicked'");
        target.txtWallet = Utils.castView(view, R.id.txtWallet, "field 'txtWallet'", TextView.class);
        viewTxtWallet = view;
        // The debouncing base class ignores a click that comes right after another, so a fast
        // double tap cannot start two screens or two queries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtIntegral, "field 'txtIntegral' and method 'onViewClicked'");
        target.txtIntegral = Utils.castView(view, R.id.txtIntegral, "field 'txtIntegral'", TextView.class);
        viewTxtIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtContract, "field 'txtContract' and method 'onViewClicked'");
        target.txtContract = Utils.castView(view, R.id.txtContract, "field 'txtContract'", TextView.class);
        viewTxtContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTransaction, "field 'tvTransaction' and method 'onViewClicked'");
        target.tvTransaction = Utils.castView(view, R.id.tvTransaction, "field 'tvTransaction'", TextView.class);
        viewTvTransaction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WealthFragment target = this.target;
        // A second call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.banner = null;
        target.toolbar = null;
        target.txtWallet = null;
        target.txtIntegral = null;
        target.txtContract = null;
        target.tvTransaction = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        // Removing the listeners stops the views holding a reference to the fragment through the
        // anonymous classes that capture target.
        viewTxtWallet.setOnClickListener(null);
        viewTxtWallet = null;
        viewTxtIntegral.setOnClickListener(null);
        viewTxtIntegral = null;
        viewTxtContract.setOnClickListener(null);
        viewTxtContract = null;
        viewTvTransaction.setOnClickListener(null);
        viewTvTransaction = null;
    }
}
