/*
 * ButterKnife binder for TypeOrderMuchVH. It fills the holder's view fields from the row view on
 * construction and nulls them in unbind, which may run only once.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class TypeOrderMuchVH_ViewBinding implements Unbinder {
    private TypeOrderMuchVH target;

    @UiThread
    public TypeOrderMuchVH_ViewBinding(TypeOrderMuchVH target, View source) {
        this.target = target;

        // divider is declared as a plain View, so only the presence of the id is checked, not the
        // view's class.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
        target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
        // The view under this id must be a RecyclerView, or the lookup fails here when the holder
        // is constructed.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeOrderMuchVH target = this.target;
        // Makes a second unbind fail once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.divider = null;
        target.tvOrderNo = null;
        target.tvType = null;
        target.tv1 = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.recyclerView = null;
    }
}
