/*
 * Binds the add-address screen's views from an inflated layout onto fields of an
 * AddAddressActivity and routes clicks on seven of them to its single onViewClicked(View) handler.
 * The constructor does all lookups at once, and any missing or wrongly typed view makes it throw
 * instead of leaving a null field. The click targets are kept in private fields so unbind() can
 * detach their listeners later. unbind() must run at most once: it clears the activity's view
 * fields and the listeners, and a second call throws.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the bindings as already
   * cleared.
   */
  private AddAddressActivity target;

  /**
   * Each of these holds a view that got a click listener, kept only so unbind() can remove that
   * listener again.
   */
  private View tvAddressView;
  private View tvSubmitView;
  private View checkboxDefaultView;
  private View voiceView;
  private View txtSettingView;
  private View getPhoneView;
  private View imgLocationView;

  /**
   * Must run on the UI thread, because it touches views and sets listeners.
   */
  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string goes
    // into that exception's message.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // clicking. The anonymous class captures the constructor's target parameter, not the field, so
    // it still reaches the activity until it is detached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call, which throws on a type
    // mismatch.
    target.lyAddress = Utils.findRequiredViewAsType(source, R.id.ly_address, "field 'lyAddress'", LinearLayout.class);
    target.tvAddressMore = Utils.findRequiredViewAsType(source, R.id.tv_address_more, "field 'tvAddressMore'", ClearEditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", ClearEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_default, "field 'checkboxDefault' and method 'onViewClicked'");
    target.checkboxDefault = Utils.castView(view, R.id.checkbox_default, "field 'checkboxDefault'", CheckBox.class);
    checkboxDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.voice, "field 'voice' and method 'onViewClicked'");
    target.voice = Utils.castView(view, R.id.voice, "field 'voice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSetting, "field 'txtSetting' and method 'onViewClicked'");
    target.txtSetting = Utils.castView(view, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    txtSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.getPhone, "field 'getPhone' and method 'onViewClicked'");
    target.getPhone = Utils.castView(view, R.id.getPhone, "field 'getPhone'", ImageView.class);
    getPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddressSearch = Utils.findRequiredViewAsType(source, R.id.tv_address_search, "field 'tvAddressSearch'", ClearEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", ClearEditText.class);
    target.tvAi = Utils.findRequiredViewAsType(source, R.id.tv_ai, "field 'tvAi'", TextView.class);
    target.lyOther = Utils.findRequiredViewAsType(source, R.id.ly_other, "field 'lyOther'", LinearLayout.class);
    // imgLocation is bound only for its click, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.imgLocation, "method 'onViewClicked'");
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so it can be nulled before the activity's fields are
    // cleared.
    AddAddressActivity target = this.target;
    // Guards against a second unbind(), which would otherwise clear the same fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field drops its view reference, so code in the activity that reads
    // these fields after unbind sees null.
    target.tvAddress = null;
    target.lyAddress = null;
    target.tvAddressMore = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvSubmit = null;
    target.checkboxDefault = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.voice = null;
    target.txtSetting = null;
    target.getPhone = null;
    target.tvAddressSearch = null;
    target.etAddress = null;
    target.tvAi = null;
    target.lyOther = null;

    // Removing each listener stops later taps from reaching the activity after unbind; the
    // matching view field is then released.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    checkboxDefaultView.setOnClickListener(null);
    checkboxDefaultView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    txtSettingView.setOnClickListener(null);
    txtSettingView = null;
    getPhoneView.setOnClickListener(null);
    getPhoneView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
  }
}
