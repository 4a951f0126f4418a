/*
 * Connects HomeFragment's annotated view fields to the views in its layout: the constructor looks
 * each one up by id in the given source view, and unbind clears them all and detaches from the
 * fragment.
 */
package com.evdalor.app.view.fragment.a_homePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.youth.banner.Banner;

/**
 * One instance serves one bind; after unbind the target is null and a second unbind throws.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent or
        // the view has another type, so the layout must contain every listed id.
        target.txtLDD = Utils.findRequiredViewAsType(source, R.id.txtLDD, "field 'txtLDD'", TextView.class);
        target.txtShare = Utils.findRequiredViewAsType(source, R.id.txtShare, "field 'txtShare'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtCourier = Utils.findRequiredViewAsType(source, R.id.txtCourier, "field 'txtCourier'", TextView.class);
        target.txtEvaluated = Utils.findRequiredViewAsType(source, R.id.txtEvaluated, "field 'txtEvaluated'", TextView.class);
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
        target.txtCheck = Utils.findRequiredViewAsType(source, R.id.txtCheck, "field 'txtCheck'", TextView.class);
        target.txtSend = Utils.findRequiredViewAsType(source, R.id.txtSend, "field 'txtSend'", TextView.class);
        target.txtOrders = Utils.findRequiredViewAsType(source, R.id.txtOrders, "field 'txtOrders'", TextView.class);
        target.txtService = Utils.findRequiredViewAsType(source, R.id.txtService, "field 'txtService'", TextView.class);
        target.txtProxy = Utils.findRequiredViewAsType(source, R.id.txtProxy, "field 'txtProxy'", TextView.class);
        target.txtRecruit = Utils.findRequiredViewAsType(source, R.id.txtRecruit, "field 'txtRecruit'", TextView.class);
        // The banner is looked up as the library's Banner class rather than TextView.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvSelectCount1 = Utils.findRequiredViewAsType(source, R.id.tv_select_count1, "field 'tvSelectCount1'", TextView.class);
        target.tvSelectCount2 = Utils.findRequiredViewAsType(source, R.id.tv_select_count2, "field 'tvSelectCount2'", TextView.class);
        target.tvSelectCount3 = Utils.findRequiredViewAsType(source, R.id.tv_select_count3, "field 'tvSelectCount3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the exception above.
        this.target = null;

        // Nulling the fields lets the fragment drop its views; code touching them after unbind
        // gets null.
        target.txtLDD = null;
        target.txtShare = null;
        target.txtTitle = null;
        target.txtCourier = null;
        target.txtEvaluated = null;
        target.txtMessage = null;
        target.txtCheck = null;
        target.txtSend = null;
        target.txtOrders = null;
        target.txtService = null;
        target.txtProxy = null;
        target.txtRecruit = null;
        target.banner = null;
        target.tvSelectCount1 = null;
        target.tvSelectCount2 = null;
        target.tvSelectCount3 = null;
    }
}
