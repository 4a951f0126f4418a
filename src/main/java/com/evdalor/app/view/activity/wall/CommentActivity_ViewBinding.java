/*
 * Binds CommentActivity's view fields to views looked up by id inside a source view, and sends
 * clicks on five text views to the activity's single onViewClicked(View) handler. The constructor
 * does every lookup at once. A required id that is missing, or a view of the wrong type, makes the
 * Utils lookup throw, so the layout must contain all of them. The five clickable views are also
 * kept here so unbind can detach their listeners. unbind may run only once: it clears the
 * activity's fields and this object's references, and a second call throws IllegalStateException.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private CommentActivity target;

  /**
   * The clickable views are held apart from the activity's fields because unbind nulls those
   * fields first and still needs these views to remove the listeners.
   */
  private View tvAllView;
  private View tvImgView;
  private View tvOkView;
  private View tvCommonView;
  private View tvNegativeView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found untyped first so the same reference can be cast
    // into the field, stored for unbind and given a listener.
    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener swallows repeated rapid clicks. All five views share onViewClicked,
    // so that handler must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_img, "field 'tvImg' and method 'onViewClicked'");
    target.tvImg = Utils.castView(view, R.id.tv_img, "field 'tvImg'", TextView.class);
    tvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common, "field 'tvCommon' and method 'onViewClicked'");
    target.tvCommon = Utils.castView(view, R.id.tv_common, "field 'tvCommon'", TextView.class);
    tvCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'tvNegative' and method 'onViewClicked'");
    target.tvNegative = Utils.castView(view, R.id.tv_negative, "field 'tvNegative'", TextView.class);
    tvNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // divider is bound as a plain View with no cast, so any view type is accepted for that id.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.lyBlank = Utils.findRequiredViewAsType(source, R.id.ly_blank, "field 'lyBlank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // The target is read into a local before the field is cleared, so the assignments below can
    // still reach the activity after this object drops it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.tvAll = null;
    target.tvImg = null;
    target.tvOk = null;
    target.tvCommon = null;
    target.tvNegative = null;
    target.divider = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvComment = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.blankImg = null;
    target.blandLl = null;
    target.lyBlank = null;

    // Removing the listeners also drops the anonymous listeners that captured the activity, so the
    // views no longer hold a path back to it.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvImgView.setOnClickListener(null);
    tvImgView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCommonView.setOnClickListener(null);
    tvCommonView = null;
    tvNegativeView.setOnClickListener(null);
    tvNegativeView = null;
  }
}
