/*
 * Binds GoodsActivity to its views with ButterKnife and routes clicks. The constructor stores each
 * view in the activity field of the same declared type. Seven views also get a debouncing click
 * listener that forwards to the activity's onViewClicked(View). The raw views that carry those
 * listeners are kept in this binder, so unbind can detach each listener after clearing the
 * activity's fields.
 */
package com.evdalor.app.view.activity.wall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.PullScrollView;
import com.youth.banner.Banner;

public class GoodsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; the null check there stops a second unbind.
     */
    private GoodsActivity target;

    /**
     * These seven references exist only so unbind can remove the listeners. One of them,
     * goodsExtraButtonView, has no matching activity field.
     */
    private View lyStoreView;
    private View lyCommentView;
    private View buyView;
    private View joinCarView;
    private View selectView;
    private View shopCarView;
    private View goodsExtraButtonView;

    @UiThread
    public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
        this.target = target;

        // One local is reused for every view that needs both a field and a listener, and it is
        // reassigned before each use.
        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
        target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        target.selectType = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'selectType'", TextView.class);
        target.alreadySelect = Utils.findRequiredViewAsType(source, R.id.already_select, "field 'alreadySelect'", TextView.class);
        target.numSelect = Utils.findRequiredViewAsType(source, R.id.num_select, "field 'numSelect'", TextView.class);
        target.colorSelect = Utils.findRequiredViewAsType(source, R.id.color_select, "field 'colorSelect'", TextView.class);
        target.sizeSelect = Utils.findRequiredViewAsType(source, R.id.size_select, "field 'sizeSelect'", TextView.class);
        // The view is fetched untyped first because the same object is needed for the typed field,
        // the kept reference and the listener. The description names both field and method so a
        // missing id reports what depends on it.
        view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
        // castView throws if the view is not a LinearLayout, before any listener is attached.
        target.select = Utils.castView(view, R.id.select, "field 'select'", LinearLayout.class);
        selectView = view;
        // DebouncingOnClickListener drops a further click that arrives before the first one has
        // been handled, which guards against double taps firing onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same method with the clicked view, so the activity
                // has to tell them apart by the view, for example by its id.
                target.onViewClicked(v);
            }
        });
        // Same pattern as select: fetch, cast to the field type, keep for unbind, then attach the
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.ly_store, "field 'lyStore' and method 'onViewClicked'");
        target.lyStore = Utils.castView(view, R.id.ly_store, "field 'lyStore'", LinearLayout.class);
        lyStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_comment, "field 'lyComment' and method 'onViewClicked'");
        target.lyComment = Utils.castView(view, R.id.ly_comment, "field 'lyComment'", LinearLayout.class);
        lyCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.comment1 = Utils.findRequiredViewAsType(source, R.id.comment1, "field 'comment1'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.infpLl = Utils.findRequiredViewAsType(source, R.id.infp_ll, "field 'infpLl'", LinearLayout.class);
        target.signCompact = Utils.findRequiredViewAsType(source, R.id.sign_compact, "field 'signCompact'", TextView.class);
        target.myCompact = Utils.findRequiredViewAsType(source, R.id.my_compact, "field 'myCompact'", TextView.class);
        // The field topLy is bound to id top and bottomLy to id bottom; the id, not the field
        // name, decides the lookup.
        target.topLy = Utils.findRequiredViewAsType(source, R.id.top, "field 'topLy'", LinearLayout.class);
        target.bottomLy = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomLy'", LinearLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // joinCar and buy are TextViews with click handling, and their order here does not affect
        // which handler runs.
        view = Utils.findRequiredView(source, R.id.join_car, "field 'joinCar' and method 'onViewClicked'");
        target.joinCar = Utils.castView(view, R.id.join_car, "field 'joinCar'", TextView.class);
        joinCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
        target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
        // shopCar is cast to RelativeLayout, and clicks on the whole container reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.shop_car, "field 'shopCar' and method 'onViewClicked'");
        target.shopCar = Utils.castView(view, R.id.shop_car, "field 'shopCar'", RelativeLayout.class);
        shopCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // PullScrollView is a project view class; the type check uses it directly, so the layout
        // must declare that exact class or a subclass.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", PullScrollView.class);
        target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", ImageView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.lyCommentHead = Utils.findRequiredViewAsType(source, R.id.ly_comment_head, "field 'lyCommentHead'", RelativeLayout.class);
        // This view is fetched only for its click handler. No activity field receives it, so the
        // kept reference is the only one here.
        view = Utils.findRequiredView(source, R.id.goods_extra_button, "method 'onViewClicked'");
        goodsExtraButtonView = view;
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
        // Copied to a local so the fields can be cleared after the binder's own reference is
        // dropped.
        GoodsActivity target = this.target;
        // A repeated unbind throws here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first; the views themselves stay reachable through the binder's kept
        // references until the listener block below.
        target.banner = null;
        target.imgReturn = null;
        target.imgShare = null;
        target.imgCollect = null;
        target.imgMore = null;
        target.nameTv = null;
        target.describe = null;
        target.money = null;
        target.money2 = null;
        target.imgHead = null;
        target.ratingBar = null;
        target.tvColor = null;
        target.tvSpace = null;
        target.tvSelectCount = null;
        target.selectType = null;
        target.alreadySelect = null;
        target.numSelect = null;
        target.colorSelect = null;
        target.sizeSelect = null;
        target.select = null;
        target.lyStore = null;
        target.tvRank = null;
        target.tvComment = null;
        target.tvCommentNumber = null;
        target.lyComment = null;
        target.comment1 = null;
        target.tvUserName = null;
        target.tvCommentText = null;
        target.tvTime = null;
        target.recyclerView = null;
        target.ly1 = null;
        target.ll = null;
        target.infpLl = null;
        target.signCompact = null;
        target.myCompact = null;
        target.topLy = null;
        target.bottomLy = null;
        target.webview = null;
        target.joinCar = null;
        target.buy = null;
        target.ly = null;
        target.shopCar = null;
        target.scrollview = null;
        target.carImg = null;
        target.rl = null;
        target.lyCommentHead = null;

        // Removing each listener breaks the link from view to anonymous listener to activity, so
        // the views stop holding the activity. This relies on the kept references being set, which
        // the constructor does for all seven.
        lyStoreView.setOnClickListener(null);
        lyStoreView = null;

        lyCommentView.setOnClickListener(null);
        lyCommentView = null;

        buyView.setOnClickListener(null);
        buyView = null;

        joinCarView.setOnClickListener(null);
        joinCarView = null;

        selectView.setOnClickListener(null);
        selectView = null;

        shopCarView.setOnClickListener(null);
        shopCarView = null;

        // Cleared like the others even though the activity never held this view.
        goodsExtraButtonView.setOnClickListener(null);
        goodsExtraButtonView = null;
    }
}
