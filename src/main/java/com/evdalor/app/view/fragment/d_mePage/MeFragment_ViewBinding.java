/*
 * Binds MeFragment's view fields from its layout and sends clicks on eighteen views to one
 * handler, onViewClicked, which receives the clicked view. Eleven views are both a field and
 * clickable, nine are fields only, and seven are clickable with no field in the fragment. The
 * private View fields keep each clickable view so unbind can remove its listener. unbind also
 * nulls the fragment's fields and may run only once.
 */
package com.evdalor.app.view.fragment.d_mePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.RoundedImage.RoundedImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MeFragment target;

  /**
   * Each of these is kept only so unbind can detach its listener; for the seven click-only views
   * it is the sole reference held here.
   */
  private View tvDLView;
  private View tvHTView;
  private View lyMyOrderView;
  private View tvKDView;
  private View lyMyDnfView;
  private View tvKFView;
  private View lyMyContractView;
  private View lyAddressView;
  private View lyMyFriendView;
  private View lyMyInformView;
  private View lyAdviceView;
  private View txtSettingView;
  private View imageZxingView;
  private View lyIntegralView;
  private View lyMyView;
  private View lyRelNameView;
  private View lyIntegral2View;
  private View lyShareView;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: found once, cast into the fragment field when there is one,
    // saved for unbind, then given its listener.
    View view;
    // Fields with no click are found and cast in one step; a missing id throws
    // IllegalStateException carrying the quoted description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The description names both the field and the method, so the error for a missing view tells
    // every binding that needs it.
    view = Utils.findRequiredView(source, R.id.txtSetting, "field 'txtSetting' and method 'onViewClicked'");
    target.txtSetting = Utils.castView(view, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    txtSettingView = view;
    // DebouncingOnClickListener lets one click through per main looper turn, so a quick second tap
    // on this or another bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor parameter, so each listener keeps the fragment reachable until
        // unbind removes it.
        target.onViewClicked(v);
      }
    });
    // Must be the app's RoundedImageView; a different view type at this id makes the cast fail.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundedImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tvUserId'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // ly_integral and ly_integral2, bound further down, both reach the same handler, which tells
    // them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.ly_integral, "field 'lyIntegral' and method 'onViewClicked'");
    target.lyIntegral = Utils.castView(view, R.id.ly_integral, "field 'lyIntegral'", LinearLayout.class);
    lyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvRelName = Utils.findRequiredViewAsType(source, R.id.tv_rel_name, "field 'tvRelName'", TextView.class);
    // ly_rel_name follows the same pattern as the rows before it; tvRelName above is a separate
    // view with no listener.
    view = Utils.findRequiredView(source, R.id.ly_rel_name, "field 'lyRelName' and method 'onViewClicked'");
    target.lyRelName = Utils.castView(view, R.id.ly_rel_name, "field 'lyRelName'", LinearLayout.class);
    lyRelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the same four steps repeat for each clickable row; each lookup stands alone, so
    // the order of these blocks does not matter.
    view = Utils.findRequiredView(source, R.id.ly_my_order, "field 'lyMyOrder' and method 'onViewClicked'");
    target.lyMyOrder = Utils.castView(view, R.id.ly_my_order, "field 'lyMyOrder'", LinearLayout.class);
    lyMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_my_dnf, "field 'lyMyDnf' and method 'onViewClicked'");
    target.lyMyDnf = Utils.castView(view, R.id.ly_my_dnf, "field 'lyMyDnf'", LinearLayout.class);
    lyMyDnfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The contract row is bound like the others; what it opens is decided in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ly_my_contract, "field 'lyMyContract' and method 'onViewClicked'");
    target.lyMyContract = Utils.castView(view, R.id.ly_my_contract, "field 'lyMyContract'", LinearLayout.class);
    lyMyContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_address, "field 'lyAddress' and method 'onViewClicked'");
    target.lyAddress = Utils.castView(view, R.id.ly_address, "field 'lyAddress'", LinearLayout.class);
    lyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_my_friend, "field 'lyMyFriend' and method 'onViewClicked'");
    target.lyMyFriend = Utils.castView(view, R.id.ly_my_friend, "field 'lyMyFriend'", LinearLayout.class);
    lyMyFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_my_inform, "field 'lyMyInform' and method 'onViewClicked'");
    target.lyMyInform = Utils.castView(view, R.id.ly_my_inform, "field 'lyMyInform'", LinearLayout.class);
    lyMyInformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_advice, "field 'lyAdvice' and method 'onViewClicked'");
    target.lyAdvice = Utils.castView(view, R.id.ly_advice, "field 'lyAdvice'", LinearLayout.class);
    lyAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last view that is both a field and clickable.
    view = Utils.findRequiredView(source, R.id.ly_my, "field 'lyMy' and method 'onViewClicked'");
    target.lyMy = Utils.castView(view, R.id.ly_my, "field 'lyMy'", LinearLayout.class);
    lyMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a field: the share click comes from lyShare, bound at the end, not from this text view.
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // Click-only views begin here: no fragment field, so the description names only the method and
    // nothing is cast.
    view = Utils.findRequiredView(source, R.id.tvDL, "method 'onViewClicked'");
    tvDLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHT, "method 'onViewClicked'");
    tvHTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKD, "method 'onViewClicked'");
    tvKDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKF, "method 'onViewClicked'");
    tvKFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imageZxing is bound the same way as the text views above it.
    view = Utils.findRequiredView(source, R.id.imageZxing, "method 'onViewClicked'");
    imageZxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_integral2, "method 'onViewClicked'");
    lyIntegral2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The final clickable view; every one of the eighteen listeners set in this constructor is
    // removed again in unbind.
    view = Utils.findRequiredView(source, R.id.lyShare, "method 'onViewClicked'");
    lyShareView = view;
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
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its views when the view is destroyed, even if the
    // fragment itself lives on.
    target.toolbar = null;
    target.txtTitle = null;
    target.txtSetting = null;
    target.imgHead = null;
    target.tvUsername = null;
    target.tvUserId = null;
    target.tvIntegral = null;
    target.lyIntegral = null;
    target.tvRank = null;
    target.tvRelName = null;
    target.lyRelName = null;
    target.lyMyOrder = null;
    target.lyMyDnf = null;
    target.lyMyContract = null;
    target.lyAddress = null;
    target.lyMyFriend = null;
    target.lyMyInform = null;
    target.lyAdvice = null;
    target.lyMy = null;
    target.tvShare = null;

    // Each listener is removed before its reference is dropped, breaking the listener's hold on
    // the fragment; this order differs from the binding order, which is harmless.
    tvDLView.setOnClickListener(null);
    tvDLView = null;
    tvHTView.setOnClickListener(null);
    tvHTView = null;
    lyMyOrderView.setOnClickListener(null);
    lyMyOrderView = null;
    tvKDView.setOnClickListener(null);
    tvKDView = null;
    lyMyDnfView.setOnClickListener(null);
    lyMyDnfView = null;
    tvKFView.setOnClickListener(null);
    tvKFView = null;
    lyMyContractView.setOnClickListener(null);
    lyMyContractView = null;
    lyAddressView.setOnClickListener(null);
    lyAddressView = null;
    lyMyFriendView.setOnClickListener(null);
    lyMyFriendView = null;
    lyMyInformView.setOnClickListener(null);
    lyMyInformView = null;
    lyAdviceView.setOnClickListener(null);
    lyAdviceView = null;
    txtSettingView.setOnClickListener(null);
    txtSettingView = null;
    imageZxingView.setOnClickListener(null);
    imageZxingView = null;
    lyIntegralView.setOnClickListener(null);
    lyIntegralView = null;
    lyMyView.setOnClickListener(null);
    lyMyView = null;
    lyRelNameView.setOnClickListener(null);
    lyRelNameView = null;
    lyIntegral2View.setOnClickListener(null);
    lyIntegral2View = null;
    lyShareView.setOnClickListener(null);
    // After this every saved view reference is null, so the binding holds nothing from the old
    // view tree.
    lyShareView = null;
  }
}
