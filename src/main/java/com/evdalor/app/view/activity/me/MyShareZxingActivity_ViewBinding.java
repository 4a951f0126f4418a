/*
 * Looks up the nine views MyShareZxingActivity uses and stores each in its field; unbind clears
 * them again. No click listeners are set here.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class MyShareZxingActivity_ViewBinding implements Unbinder {
    private MyShareZxingActivity target;

    @UiThread
    public MyShareZxingActivity_ViewBinding(MyShareZxingActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is absent from the layout or the
        // view has a different type.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tvUserId'", TextView.class);
        target.lyMy = Utils.findRequiredViewAsType(source, R.id.ly_my, "field 'lyMy'", LinearLayout.class);
        target.imgZxing = Utils.findRequiredViewAsType(source, R.id.imgZxing, "field 'imgZxing'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShareZxingActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity keeps no view references after unbinding.
        target.txtTitle = null;
        target.txtSetting = null;
        target.toolbar = null;
        target.imgHead = null;
        target.tvUsername = null;
        target.tvRank = null;
        target.tvUserId = null;
        target.lyMy = null;
        target.imgZxing = null;
    }
}
