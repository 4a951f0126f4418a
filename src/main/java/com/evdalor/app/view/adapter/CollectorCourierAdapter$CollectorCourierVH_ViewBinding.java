/*
 * Fills the five view fields of a CollectorCourierAdapter.CollectorCourierVH (head image, name,
 * type, distance and grade) by id lookups in the row view, and unbind clears all five. The
 * constructor runs once per holder. unbind may run only once, because it nulls the target, and a
 * second call throws.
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

public class CollectorCourierAdapter$CollectorCourierVH_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind, which is how a repeated unbind is caught.
   */
  private CollectorCourierAdapter.CollectorCourierVH target;

  @UiThread
  public CollectorCourierAdapter$CollectorCourierVH_ViewBinding(
      CollectorCourierAdapter.CollectorCourierVH target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is absent or the view is not of the stated class, and
    // the quoted field name is included in the error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectorCourierAdapter.CollectorCourierVH target = this.target;
    // Guards against unbinding twice, since the target reference is already gone after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views, so the holder no longer keeps them reachable.
    target.imgHead = null;
    target.tvName = null;
    target.tvType = null;
    target.tvDistance = null;
    target.tvGrade = null;
  }
}
