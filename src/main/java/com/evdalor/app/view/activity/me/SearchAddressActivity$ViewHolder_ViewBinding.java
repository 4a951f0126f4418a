/*
 * Fills the holder's mListView with the view whose id is lv under the given source view, and fails
 * if that view is missing or is not a ListView. Unbind clears both the field and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class SearchAddressActivity$ViewHolder_ViewBinding implements Unbinder {
  private SearchAddressActivity.ViewHolder target;

  @UiThread
  public SearchAddressActivity$ViewHolder_ViewBinding(SearchAddressActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
