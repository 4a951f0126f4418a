/*
 * Wires a HomeMailContentActivity to its inflated layout. The constructor looks up each view by
 * id, casts it to the declared widget type and stores it in the activity's fields. Five clickable
 * views also get listeners that forward to the activity's single onViewClicked(View) handler.
 * unbind() reverses this by nulling the activity's view fields and detaching those listeners, and
 * it may succeed only once per binding. Both methods share the target reference and the five
 * stored click views, so unbind relies on the constructor having filled them.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.evdalor.app.util.view.ClearEditText;

public class HomeMailContentActivity_ViewBinding implements Unbinder {
  private HomeMailContentActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still reach
   * them to remove their listeners after the target's fields have been nulled.
   */
  private View changeView;
  private View subtractView;
  private View addView;
  private View photographView;
  private View submitView;

  /**
   * Runs on the UI thread because it reads views and sets listeners; source is the root searched
   * for every id. Each lookup is required: a missing id or a view of another widget type stops
   * binding with an exception whose message includes the quoted field description.
   */
  @UiThread
  public HomeMailContentActivity_ViewBinding(final HomeMailContentActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // For clickable views the lookup and the cast are split, so the same raw View can be stored in
    // the field and also given a listener. The description names the method as well, so a missing
    // view is reported against both.
    View view = Utils.findRequiredView(source, R.id.change_tv, "field 'changeTv' and method 'onViewClicked'");
    target.changeTv = Utils.castView(view, R.id.change_tv, "field 'changeTv'", TextView.class);
    changeView = view;
    // The debouncing listener hands the tapped view to onViewClicked, which must tell the five
    // sources apart by their ids; rapid repeated taps are not each delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lengEdt = Utils.findRequiredViewAsType(source, R.id.leng_edt, "field 'lengEdt'", EditText.class);
    target.widthEdt = Utils.findRequiredViewAsType(source, R.id.width_edt, "field 'widthEdt'", EditText.class);
    target.highEdt = Utils.findRequiredViewAsType(source, R.id.high_edt, "field 'highEdt'", EditText.class);
    target.expreeContext =
        Utils.findRequiredViewAsType(source, R.id.expree_context, "field 'expreeContext'", LinearLayout.class);
    // The local view variable is reused for each clickable view, so each value is saved into its
    // matching field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.subtract_img, "field 'subtractImg' and method 'onViewClicked'");
    target.subtractImg = Utils.castView(view, R.id.subtract_img, "field 'subtractImg'", ImageView.class);
    subtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields like this one get no listener, so they need no separate stored view for unbind.
    target.weightEdt = Utils.findRequiredViewAsType(source, R.id.weight_edt, "field 'weightEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weightLl = Utils.findRequiredViewAsType(source, R.id.weight_ll, "field 'weightLl'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.weightRl = Utils.findRequiredViewAsType(source, R.id.weight_rl, "field 'weightRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.photograph_img, "field 'photographImg' and method 'onViewClicked'");
    target.photographImg = Utils.castView(view, R.id.photograph_img, "field 'photographImg'", ImageView.class);
    photographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three RecyclerViews are only looked up here; their adapters and layout managers must be
    // set by the activity before they show anything.
    target.ryView = Utils.findRequiredViewAsType(source, R.id.ryView, "field 'ryView'", RecyclerView.class);
    target.lyContainer = Utils.findRequiredViewAsType(source, R.id.lyContainer, "field 'lyContainer'", LinearLayout.class);
    target.lyGet = Utils.findRequiredViewAsType(source, R.id.lyGet, "field 'lyGet'", LinearLayout.class);
    target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.recyclerViewShow, "field 'recyclerViewShow'",
        RecyclerView.class);
    target.lyLook = Utils.findRequiredViewAsType(source, R.id.lyLook, "field 'lyLook'", LinearLayout.class);
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etTool = Utils.findRequiredViewAsType(source, R.id.etTool, "field 'etTool'", ClearEditText.class);
    target.goodsTool = Utils.findRequiredViewAsType(source, R.id.goods_tool, "field 'goodsTool'", LinearLayout.class);
    target.tvTJ = Utils.findRequiredViewAsType(source, R.id.tvTJ, "field 'tvTJ'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind call hits the
    // null check and throws, instead of clearing fields that are already gone.
    HomeMailContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected once the activity drops them; the activity
    // must not touch these fields after unbind.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.divider = null;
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
    target.photographImg = null;
    target.edt = null;
    target.submit = null;
    target.ryView = null;
    target.lyContainer = null;
    target.lyGet = null;
    target.recyclerViewShow = null;
    target.lyLook = null;
    target.recyclerView = null;
    target.etTool = null;
    target.goodsTool = null;
    target.tvTJ = null;

    // Removing the listeners drops each anonymous listener's reference to the activity, so the
    // views no longer keep it reachable once unbind has run.
    changeView.setOnClickListener(null);
    changeView = null;
    subtractView.setOnClickListener(null);
    subtractView = null;
    addView.setOnClickListener(null);
    addView = null;
    photographView.setOnClickListener(null);
    photographView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
