/*
 * Connects the three option TextViews of a CheckPhotoDialog to its fields and sends taps on each
 * of them to target.onViewClicked through debouncing listeners. The constructor does all the
 * binding at once. unbind undoes it exactly once, clearing both the dialog's fields and the
 * listeners it attached.
 */
package com.evdalor.app.util.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class CheckPhotoDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog. A null value means unbind has already run, and unbind checks this to
   * refuse a second call.
   */
  private CheckPhotoDialog target;

  /**
   * Each bound view is kept here so unbind can still detach its listener after the dialog's fields
   * have been nulled.
   */
  private View textOneView;
  private View textPhotoView;
  private View textCanceView;

  @UiThread
  public CheckPhotoDialog_ViewBinding(CheckPhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The message string names the field and
    // the method, so the failure points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.text_one, "field 'textOne' and method 'onViewClicked'");
    target.textOne = Utils.castView(view, R.id.text_one, "field 'textOne'", TextView.class);
    textOneView = view;
    // The debouncing listener filters out taps that come in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_photo, "field 'textPhoto' and method 'onViewClicked'");
    target.textPhoto = Utils.castView(view, R.id.text_photo, "field 'textPhoto'", TextView.class);
    textPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cance, "field 'textCance' and method 'onViewClicked'");
    target.textCance = Utils.castView(view, R.id.text_cance, "field 'textCance'", TextView.class);
    textCanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPhotoDialog target = this.target;
    // A second call fails fast instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOne = null;
    target.textPhoto = null;
    target.textCance = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referring to the dialog.
    textOneView.setOnClickListener(null);
    textOneView = null;
    textPhotoView.setOnClickListener(null);
    textPhotoView = null;
    textCanceView.setOnClickListener(null);
    textCanceView = null;
  }
}
