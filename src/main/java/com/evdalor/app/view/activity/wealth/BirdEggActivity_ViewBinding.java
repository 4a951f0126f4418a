/*
 * Looks up BirdEggActivity's title, toolbar and tv_egg views by id under the source view and
 * assigns them to its fields; unbind sets them back to null.
 */
package com.evdalor.app.view.activity.wealth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class BirdEggActivity_ViewBinding implements Unbinder {
  private BirdEggActivity target;

  @UiThread
  public BirdEggActivity_ViewBinding(BirdEggActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the expected class.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvEgg = Utils.findRequiredViewAsType(source, R.id.tv_egg, "field 'tvEgg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirdEggActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.tvEgg = null;
  }
}
