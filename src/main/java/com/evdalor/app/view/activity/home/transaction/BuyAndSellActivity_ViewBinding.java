/*
 * Binds the four view fields of BuyAndSellActivity by id from a root view and clears them again
 * through ButterKnife's Unbinder. The constructor throws if any id is missing or has the wrong
 * type, and unbind may be called only once.
 */
package com.evdalor.app.view.activity.home.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.NoScrollViewPager;

public class BuyAndSellActivity_ViewBinding implements Unbinder {
  private BuyAndSellActivity target;

  @UiThread
  public BuyAndSellActivity_ViewBinding(BuyAndSellActivity target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not of the given class; the string
    // names the field in that error.
    target.expressage = Utils.findRequiredViewAsType(source, R.id.expressage, "field 'expressage'", TextView.class);
    target.logistics = Utils.findRequiredViewAsType(source, R.id.logistics, "field 'logistics'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyAndSellActivity target = this.target;
    // target is nulled right after this check, so a second unbind call reaches the throw instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressage = null;
    target.logistics = null;
    target.viewpager = null;
    target.toolbar = null;
  }
}
