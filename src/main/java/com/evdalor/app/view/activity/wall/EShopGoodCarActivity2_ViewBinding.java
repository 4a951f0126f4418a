/*
 * Binds EShopGoodCarActivity2's toolbar field to the R.id.toolbar view inside a source view, and
 * clears it on unbind. A missing or wrongly typed view makes the constructor throw. A second
 * unbind throws IllegalStateException because the first sets target to null.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class EShopGoodCarActivity2_ViewBinding implements Unbinder {
  private EShopGoodCarActivity2 target;

  @UiThread
  public EShopGoodCarActivity2_ViewBinding(EShopGoodCarActivity2 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EShopGoodCarActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
