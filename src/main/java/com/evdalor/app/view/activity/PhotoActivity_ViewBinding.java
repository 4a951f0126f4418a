/*
 * Binds the four view fields of PhotoActivity from a source view and sets them back to null on
 * unbind. Every lookup is required, so a missing id or a wrong view type throws during
 * construction. unbind throws if it runs twice, since target is already null.
 */
package com.evdalor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

import me.relex.circleindicator.CircleIndicator;

public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    @UiThread
    public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
        // Kept only so that unbind knows which activity to clear.
        this.target = target;

        target.imgBreak = Utils.findRequiredViewAsType(source, R.id.img_break, "field 'imgBreak'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null first, so a repeated unbind hits the check above.
        this.target = null;

        target.imgBreak = null;
        target.viewpager = null;
        target.indicator = null;
        target.toolbar = null;
    }
}
