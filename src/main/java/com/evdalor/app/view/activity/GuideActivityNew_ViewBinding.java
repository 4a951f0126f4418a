/*
 * ButterKnife binding for GuideActivityNew. The constructor finds each required view in the
 * source, casts it and stores it on the activity. For the start and skip buttons it also installs
 * a click listener that forwards to onViewClicked. It keeps its own references to those two
 * buttons, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.evdalor.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivityNew_ViewBinding implements Unbinder {
  private GuideActivityNew target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewGuideIbStart;

  private View viewPass;

  @UiThread
  public GuideActivityNew_ViewBinding(final GuideActivityNew target, View source) {
    this.target = target;

    View view;
    target.guideVp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'guideVp'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.guideLlPoint = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'guideLlPoint'", LinearLayout.class);
    // The description names both the field and the method, and appears in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.guide_ib_start, "field 'guideIbStart' and method 'onViewClicked'");
    target.guideIbStart = Utils.castView(view, R.id.guide_ib_start, "field 'guideIbStart'", TextView.class);
    viewGuideIbStart = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass, "field 'pass' and method 'onViewClicked'");
    target.pass = Utils.castView(view, R.id.pass, "field 'pass'", TextView.class);
    viewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivityNew target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideVp = null;
    target.indicator = null;
    target.guideLlPoint = null;
    target.guideIbStart = null;
    target.pass = null;

    // Removing the listeners stops these views from calling into the released activity.
    viewGuideIbStart.setOnClickListener(null);
    viewGuideIbStart = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
  }
}
