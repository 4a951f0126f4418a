/*
 * Connects a CourierDialog to the views of an inflated layout. The constructor looks up each id in
 * source, casts the view and assigns it to the dialog's field, and wires both buttons to the
 * dialog's onViewClicked. unbind undoes all of this by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
package com.evdalor.app.util.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class CourierDialog_ViewBinding implements Unbinder {
  private CourierDialog target;

  /**
   * The button views are kept here as well, so unbind can still clear their click listeners after
   * the target's fields are nulled.
   */
  private View btnColView;

  private View btnCallView;

  @UiThread
  public CourierDialog_ViewBinding(CourierDialog target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // findRequiredView throws with a message naming this field and method if the id is absent, so
    // the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.btn_col, "field 'btnCol' and method 'onViewClicked'");
    target.btnCol = Utils.castView(view, R.id.btn_col, "field 'btnCol'", TextView.class);
    btnColView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a burst of taps
    // reaches onViewClicked once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", TextView.class);
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so a second unbind hits the null check and throws instead of
    // clearing the fields again.
    CourierDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvType = null;
    target.tvDistance = null;
    target.tvGrade = null;
    target.btnCol = null;
    target.btnCall = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog, which they
    // captured through the constructor's target parameter.
    btnColView.setOnClickListener(null);
    btnColView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
