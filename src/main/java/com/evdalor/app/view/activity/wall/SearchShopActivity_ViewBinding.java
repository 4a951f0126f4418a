/*
 * Fills eight view fields of SearchShopActivity from views looked up by id under a root view, and
 * nulls them on unbind. The activity must declare each field with a type that the lookup can
 * assign.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.util.view.RefreshRView;

public class SearchShopActivity_ViewBinding implements Unbinder {
    private SearchShopActivity target;

    /**
     * Runs on the UI thread. Every lookup must succeed, or construction stops with an exception
     * naming the missing or mistyped field, and fields assigned before it stay set.
     */
    @UiThread
    public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
        this.target = target;

        target.etShopping = Utils.findRequiredViewAsType(source, R.id.etShopping, "field 'etShopping'", ClearEditText.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
        // The id img_type feeds the field imgType and bland_ll feeds blandLl, so ids and field
        // names differ and both sides must change together.
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
        target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local, checking it and then clearing this.target makes unbind
        // usable only once; a second call throws IllegalStateException.
        SearchShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etShopping = null;
        target.imgSearch = null;
        target.imgType = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.toolbar = null;
        target.blandLl = null;
        target.blankImg = null;
    }
}
