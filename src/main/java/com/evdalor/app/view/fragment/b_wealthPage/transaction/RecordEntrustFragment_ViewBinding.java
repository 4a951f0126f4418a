/*
 * Binds RecordEntrustFragment's four annotated fields to views in its inflated layout and clears
 * them on unbind. Each id is resolved with findRequiredViewAsType, which fails with the quoted
 * field name if the view is missing or has another type.
 */
package com.evdalor.app.view.fragment.b_wealthPage.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class RecordEntrustFragment_ViewBinding implements Unbinder {
  private RecordEntrustFragment target;

  @UiThread
  public RecordEntrustFragment_ViewBinding(RecordEntrustFragment target, View source) {
    this.target = target;

    // Uses the same ids as EntrustFragment's binding, because both fragments inflate
    // fragment_transaction_entrust.
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycler'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordEntrustFragment target = this.target;
    // Clearing the target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blankImg = null;
    target.blandLl = null;
    target.recycler = null;
    target.swipeRefreshLayout = null;
  }
}
