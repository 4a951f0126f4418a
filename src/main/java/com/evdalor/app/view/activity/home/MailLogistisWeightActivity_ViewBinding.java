/*
 * Looks up each view field of MailLogistisWeightActivity by id in the given source view and
 * assigns it. It routes clicks from the toggle, both stepper images and submit to onViewClicked
 * through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. unbind undoes
 * all of this, clearing the fields and detaching the listeners.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class MailLogistisWeightActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Its null value marks the bindings as already
   * released.
   */
  private MailLogistisWeightActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners set on these views.
   */
  private View changeTvView;
  private View subtractImgView;
  private View addImgView;
  private View submitView;

  @UiThread
  public MailLogistisWeightActivity_ViewBinding(final MailLogistisWeightActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the layout lacks the id.
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.change_tv, "field 'changeTv' and method 'onViewClicked'");
    target.changeTv = Utils.castView(view, R.id.change_tv, "field 'changeTv'", TextView.class);
    changeTvView = view;
    // Each clickable view forwards to the same handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.lengEdt = Utils.findRequiredViewAsType(source, R.id.leng_edt, "field 'lengEdt'", EditText.class);
    target.widthEdt = Utils.findRequiredViewAsType(source, R.id.width_edt, "field 'widthEdt'", EditText.class);
    target.highEdt = Utils.findRequiredViewAsType(source, R.id.high_edt, "field 'highEdt'", EditText.class);
    target.expreeContext = Utils.findRequiredViewAsType(source, R.id.expree_context, "field 'expreeContext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subtract_img, "field 'subtractImg' and method 'onViewClicked'");
    target.subtractImg = Utils.castView(view, R.id.subtract_img, "field 'subtractImg'", ImageView.class);
    subtractImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weightEdt = Utils.findRequiredViewAsType(source, R.id.weight_edt, "field 'weightEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weightLl = Utils.findRequiredViewAsType(source, R.id.weight_ll, "field 'weightLl'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.weightRl = Utils.findRequiredViewAsType(source, R.id.weight_rl, "field 'weightRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailLogistisWeightActivity target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.changeTv = null;
    target.lengEdt = null;
    target.widthEdt = null;
    target.highEdt = null;
    target.expreeContext = null;
    target.subtractImg = null;
    target.weightEdt = null;
    target.addImg = null;
    target.weightLl = null;
    target.line = null;
    target.weightRl = null;
    target.submit = null;
    target.txtTitle = null;
    target.toolbar = null;

    // Detaching the listeners stops the views from calling back into the activity once the target
    // is released.
    changeTvView.setOnClickListener(null);
    changeTvView = null;
    subtractImgView.setOnClickListener(null);
    subtractImgView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
