package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

/**
 * Looks up each of the activity's bound views by id inside the source view and assigns it to its
 * field. findRequiredViewAsType throws if an id is missing or the view has the wrong class, naming
 * the field in its message. unbind nulls every field and drops the target, so the views can be
 * released; a second call throws IllegalStateException.
 */
public class SearchAddressActivity_ViewBinding implements Unbinder {
    private SearchAddressActivity target;

    @UiThread
    public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View source) {
        this.target = target;

        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
        target.locat = Utils.findRequiredViewAsType(source, R.id.locat, "field 'locat'", ImageView.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", ClearEditText.class);
        target.imgbtn = Utils.findRequiredViewAsType(source, R.id.imgbtn, "field 'imgbtn'", ImageView.class);
        target.lyCity = Utils.findRequiredViewAsType(source, R.id.lyCity, "field 'lyCity'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAddressActivity target = this.target;
        // The target is read into a local and the field cleared before the views are nulled, so
        // even a repeated unbind sees null and throws instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bmapView = null;
        target.locat = null;
        target.position = null;
        target.tvLeft = null;
        target.tvCity = null;
        target.etAddress = null;
        target.imgbtn = null;
        target.lyCity = null;
        target.lv = null;
    }
}
