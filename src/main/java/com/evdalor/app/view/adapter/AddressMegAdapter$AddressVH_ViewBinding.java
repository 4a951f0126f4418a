/*
 * Fills the view fields of an address row holder from its item view and clears them on unbind. One
 * instance is created per holder, when the AddressMegAdapter.AddressVH constructor calls
 * ButterKnife.bind, and it looks up nine views by id. unbind nulls the same nine fields and can
 * run only once.
 */
package com.evdalor.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class AddressMegAdapter$AddressVH_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind.
   */
  private AddressMegAdapter.AddressVH target;

  /**
   * Every id must exist in the row view with the matching widget type, or the lookup throws and
   * creating the holder fails.
   */
  @UiThread
  public AddressMegAdapter$AddressVH_ViewBinding(AddressMegAdapter.AddressVH target, View source) {
    this.target = target;

    target.imgDefault = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'imgDefault'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddressMore = Utils.findRequiredViewAsType(source, R.id.tv_address_more, "field 'tvAddressMore'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMegAdapter.AddressVH target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDefault = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDefault = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvArea = null;
    target.tvAddressMore = null;
    target.imgEdit = null;
  }
}
