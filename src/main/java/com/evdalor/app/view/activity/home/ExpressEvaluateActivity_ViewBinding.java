/*
 * Connects ExpressEvaluateActivity's annotated view fields to the views in its layout and clears
 * them again. The constructor looks up each id in source and assigns it to the matching field.
 * unbind nulls the same fields and can run only once.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.StarLinearLayout;

public class ExpressEvaluateActivity_ViewBinding implements Unbinder {
  private ExpressEvaluateActivity target;

  @UiThread
  public ExpressEvaluateActivity_ViewBinding(ExpressEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.textTile = Utils.findRequiredViewAsType(source, R.id.text_tile, "field 'textTile'", TextView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.Star = Utils.findRequiredViewAsType(source, R.id.Star, "field 'Star'", StarLinearLayout.class);
    target.starNum = Utils.findRequiredViewAsType(source, R.id.star_num, "field 'starNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.evaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluate_tv, "field 'evaluateTv'", TextView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressEvaluateActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgReturn = null;
    target.textTile = null;
    target.textSubmit = null;
    target.tv = null;
    target.Star = null;
    target.starNum = null;
    target.rv = null;
    target.evaluateTv = null;
    target.edt = null;
    target.submitBtn = null;
  }
}
