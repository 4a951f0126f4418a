/*
 * ButterKnife binder for TypeGoodsCarOneVH. The constructor looks up each view by id in the row
 * view, checks its class and assigns it to the matching holder field; unbind clears those fields
 * again. It keeps the holder in target so that unbind can run only once, and a second call throws.
 */
package com.evdalor.app.view.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class TypeGoodsCarOneVH_ViewBinding implements Unbinder {
    private TypeGoodsCarOneVH target;

    @UiThread
    public TypeGoodsCarOneVH_ViewBinding(TypeGoodsCarOneVH target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another class. The quoted field name is used in that error message.
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
        target.imgStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'imgStore'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeGoodsCarOneVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.imgCheck = null;
        target.imgStore = null;
        target.tvStoreName = null;
        target.tvSpace = null;
        target.tvPrice = null;
        target.imgDel = null;
        target.tvNum = null;
        target.imgAdd = null;
    }
}
