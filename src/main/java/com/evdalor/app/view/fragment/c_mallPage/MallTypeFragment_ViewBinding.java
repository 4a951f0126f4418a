/*
 * Finds the ly_type LinearLayout in the inflated view and stores it in MallTypeFragment.lyType,
 * which onCreateView then fills with category rows. Unbind clears the field once and throws on a
 * second call.
 */
package com.evdalor.app.view.fragment.c_mallPage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class MallTypeFragment_ViewBinding implements Unbinder {
    private MallTypeFragment target;

    @UiThread
    public MallTypeFragment_ViewBinding(MallTypeFragment target, View source) {
        this.target = target;

        // Throws if ly_type is absent or is not a LinearLayout.
        target.lyType = Utils.findRequiredViewAsType(source, R.id.ly_type, "field 'lyType'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyType = null;
    }
}
