package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

/**
 * Binds ActivityScanerCode's title TextView from the root view and clears it on unbind().
 */
public class ActivityScanerCode_ViewBinding implements Unbinder {
  private ActivityScanerCode target;

  @UiThread
  public ActivityScanerCode_ViewBinding(ActivityScanerCode target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityScanerCode target = this.target;
    // Calling unbind() twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
