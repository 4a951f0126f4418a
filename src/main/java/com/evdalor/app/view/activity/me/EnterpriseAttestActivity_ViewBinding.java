/*
 * Wires the attestation screen's views to the activity. The constructor looks up each view by id
 * in source, casts it and stores it in the matching activity field. It also registers click
 * listeners on five of the views, all of which call onViewClicked. Those five views are kept here
 * so unbind can detach their listeners. The constructor must run before the activity touches its
 * fields, and unbind may run only once.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;

/**
 * One instance per bound activity; target stays non-null from construction until unbind.
 */
public class EnterpriseAttestActivity_ViewBinding implements Unbinder {
  private EnterpriseAttestActivity target;

  /**
   * Held only so unbind can detach the listener from the exact view that received it.
   */
  private View imageBtnView;

  private View licenseBntView;

  private View cardFrontView;

  private View cardReverseView;

  private View submitView;

  @UiThread
  public EnterpriseAttestActivity_ViewBinding(EnterpriseAttestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the layout and the fields must stay in step.
    target.mane = Utils.findRequiredViewAsType(source, R.id.mane, "field 'mane'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    View view;
    // Clickable views are first looked up untyped so the same View can be cast into the field and
    // also kept for unbind; the description string names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.image_btn, "field 'imageBtn' and method 'onViewClicked'");
    target.imageBtn = Utils.castView(view, R.id.image_btn, "field 'imageBtn'", ImageView.class);
    imageBtnView = view;
    // DebouncingOnClickListener collapses rapid repeated taps; v is the clicked view, and
    // onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_bnt, "field 'licenseBnt' and method 'onViewClicked'");
    target.licenseBnt = Utils.castView(view, R.id.license_bnt, "field 'licenseBnt'", ImageView.class);
    licenseBntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_front, "field 'cardFront' and method 'onViewClicked'");
    target.cardFront = Utils.castView(view, R.id.card_front, "field 'cardFront'", ImageView.class);
    cardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_reverse, "field 'cardReverse' and method 'onViewClicked'");
    target.cardReverse = Utils.castView(view, R.id.card_reverse, "field 'cardReverse'", ImageView.class);
    cardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.faileReason = Utils.findRequiredViewAsType(source, R.id.faile_reason, "field 'faileReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseAttestActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this instance no longer refers to the activity.
    this.target = null;

    target.mane = null;
    target.editCode = null;
    target.type = null;
    target.imageBtn = null;
    target.licenseBnt = null;
    target.cardFront = null;
    target.cardReverse = null;
    target.faileReason = null;
    target.submit = null;
    target.tvContent = null;
    target.txtTitle = null;
    target.toolbar = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    imageBtnView.setOnClickListener(null);
    imageBtnView = null;
    licenseBntView.setOnClickListener(null);
    licenseBntView = null;
    cardFrontView.setOnClickListener(null);
    cardFrontView = null;
    cardReverseView.setOnClickListener(null);
    cardReverseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
