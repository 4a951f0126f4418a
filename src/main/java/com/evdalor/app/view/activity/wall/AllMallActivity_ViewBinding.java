/*
 * Binds AllMallActivity's seven view fields by id and releases them in unbind: the category list,
 * pager, search box and button, type image, toolbar and title. The constructor is marked for the
 * UI thread. Each lookup writes directly into the activity's package-visible fields.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.util.view.NoScrollViewPager;

public class AllMallActivity_ViewBinding implements Unbinder
{
    private AllMallActivity target;

    @UiThread
    public AllMallActivity_ViewBinding(AllMallActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup fail rather than leave the
        // field null; the quoted name appears in that failure.
        target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.etShopping = Utils.findRequiredViewAsType(source, R.id.etShopping, "field 'etShopping'", ClearEditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllMallActivity target = this.target;
        // The target is read and cleared before the fields, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewLeft = null;
        target.imgType = null;
        target.etShopping = null;
        target.toolbar = null;
        target.viewpager = null;
        target.imgSearch = null;
        target.tvTitle = null;
    }
}
