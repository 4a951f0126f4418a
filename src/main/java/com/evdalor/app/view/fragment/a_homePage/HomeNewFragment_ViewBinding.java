/*
 * Wires the views of HomeNewFragment's layout into the fragment's fields and sends clicks on 22 of
 * them to the fragment's single onViewClicked(View) handler. The constructor looks up each view in
 * source by resource id and casts it to the field's type. It also keeps a private reference to
 * every clickable view so unbind can detach that view's listener later. unbind is the matching
 * teardown: after one call, the fragment's bound view fields are null and no listener set here
 * still points at the fragment.
 */
package com.evdalor.app.view.fragment.a_homePage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.evdalor.app.R;

/**
 * An instance ties one HomeNewFragment to one inflated view tree and holds no other state, so
 * unbinding it affects only that pair.
 */
public class HomeNewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; the constructor sets it and unbind nulls it, so null here means
     * the bindings were already released.
     */
    private HomeNewFragment target;

    /**
     * Each of these keeps one view that gets a click listener, 22 in all. That includes
     * imgMyOrder, imgSearch and serve, which have no field on the fragment; unbind needs all of
     * them to detach the listeners.
     */
    private View viewTvExpress;
    private View viewTvLogistics;
    private View viewTvOverseas;
    private View viewHintStart;
    private View viewNamePhone;
    private View viewDeliverPlaceLl;
    private View viewStartLocation;
    private View viewTakePlaceLl;
    private View viewEndLocation;
    private View viewGoodsType;
    private View viewGoodsWeight;
    private View viewGoodsDetail;
    private View viewGoodsPrice;
    private View viewLyPrice;
    private View viewLyKuaidi;
    private View viewTvSameCity;
    private View viewTvStart;
    private View viewTvEnd;
    private View viewSubmitBtn;
    private View viewImgMyOrder;
    private View viewImgSearch;
    private View viewServe;

    @UiThread
    public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
        this.target = target;
        // Scratch variable reused by every clickable lookup, so each view is copied into its view*
        // field before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType finds and casts in one step; the quoted text is used only in the
        // exception message when the id is absent or the view is not a TextureMapView.
        target.bMapView = Utils.findRequiredViewAsType(source, R.id.bMapView, "field 'bMapView'", TextureMapView.class);
        target.locationImage = Utils.findRequiredViewAsType(source, R.id.locationImage, "field 'locationImage'", ImageView.class);
        target.llSlideParent = Utils.findRequiredViewAsType(source, R.id.ll_slide_parent, "field 'llSlideParent'", FrameLayout.class);
        target.lyHead = Utils.findRequiredViewAsType(source, R.id.lyHead, "field 'lyHead'", LinearLayout.class);
        target.lyHomeContent = Utils.findRequiredViewAsType(source, R.id.lyHomeContent, "field 'lyHomeContent'", LinearLayout.class);
        // Clickable views are found first as plain Views and then cast, so the error for a missing
        // id names both the field and the onViewClicked method it feeds.
        view = Utils.findRequiredView(source, R.id.tv_express, "field 'tvExpress' and method 'onViewClicked'");
        target.tvExpress = Utils.castView(view, R.id.tv_express, "field 'tvExpress'", TextView.class);
        viewTvExpress = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run once
        // after a handled click. It shares that state across all its instances, so two fast taps
        // on any two of these views reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same onViewClicked with the tapped view, so the
                // fragment must tell the 22 sources apart by v's id. The anonymous class captures
                // the final target parameter, which is why unbind has to detach these listeners.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
        target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
        viewTvLogistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_overseas, "field 'tvOverseas' and method 'onViewClicked'");
        target.tvOverseas = Utils.castView(view, R.id.tv_overseas, "field 'tvOverseas'", TextView.class);
        viewTvOverseas = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // expressLogisticsSelect and position are plain fields with no listener; the three text
        // views just above are the clickable ones.
        target.expressLogisticsSelect = Utils.findRequiredViewAsType(source, R.id.express_logistics_select, "field 'expressLogisticsSelect'", LinearLayout.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.hint_start, "field 'hintStart' and method 'onViewClicked'");
        target.hintStart = Utils.castView(view, R.id.hint_start, "field 'hintStart'", TextView.class);
        viewHintStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_phone, "field 'namePhone' and method 'onViewClicked'");
        // namePhone is cast to EditText yet still gets the shared click handler, so a tap on that
        // field reaches onViewClicked just as the other clickable views do.
        target.namePhone = Utils.castView(view, R.id.name_phone, "field 'namePhone'", EditText.class);
        viewNamePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // place is also an EditText but gets no listener; only the fragment's field points at it.
        target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", EditText.class);
        view = Utils.findRequiredView(source, R.id.deliver_place_ll, "field 'deliverPlaceLl' and method 'onViewClicked'");
        target.deliverPlaceLl = Utils.castView(view, R.id.deliver_place_ll, "field 'deliverPlaceLl'", LinearLayout.class);
        viewDeliverPlaceLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // startLocation and endLocation are both LinearLayouts with listeners, while the text
        // views between them (hintEndPlace, takeNamePhone, takePlace) are bound without any.
        view = Utils.findRequiredView(source, R.id.start_location, "field 'startLocation' and method 'onViewClicked'");
        target.startLocation = Utils.castView(view, R.id.start_location, "field 'startLocation'", LinearLayout.class);
        viewStartLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.hintEndPlace = Utils.findRequiredViewAsType(source, R.id.hint_endPlace, "field 'hintEndPlace'", TextView.class);
        target.takeNamePhone = Utils.findRequiredViewAsType(source, R.id.take_name_phone, "field 'takeNamePhone'", TextView.class);
        target.takePlace = Utils.findRequiredViewAsType(source, R.id.take_place, "field 'takePlace'", TextView.class);
        view = Utils.findRequiredView(source, R.id.take_place_ll, "field 'takePlaceLl' and method 'onViewClicked'");
        target.takePlaceLl = Utils.castView(view, R.id.take_place_ll, "field 'takePlaceLl'", LinearLayout.class);
        viewTakePlaceLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_location, "field 'endLocation' and method 'onViewClicked'");
        target.endLocation = Utils.castView(view, R.id.end_location, "field 'endLocation'", LinearLayout.class);
        viewEndLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flDrag = Utils.findRequiredViewAsType(source, R.id.fl_drag, "field 'flDrag'", LinearLayout.class);
        target.goodsTypeSelect = Utils.findRequiredViewAsType(source, R.id.goods_type_select, "field 'goodsTypeSelect'", TextView.class);
        // Each goods row pairs a clickable LinearLayout with a TextView bound just before it, such
        // as goodsTypeSelect for goodsType or goodsWeightSelect for goodsWeight; only the row gets
        // the click.
        view = Utils.findRequiredView(source, R.id.goods_type, "field 'goodsType' and method 'onViewClicked'");
        target.goodsType = Utils.castView(view, R.id.goods_type, "field 'goodsType'", LinearLayout.class);
        viewGoodsType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goodsWeightSelect = Utils.findRequiredViewAsType(source, R.id.goods_weight_select, "field 'goodsWeightSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goods_weight, "field 'goodsWeight' and method 'onViewClicked'");
        target.goodsWeight = Utils.castView(view, R.id.goods_weight, "field 'goodsWeight'", LinearLayout.class);
        viewGoodsWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goodsDetaileSelect = Utils.findRequiredViewAsType(source, R.id.goods_detaile_select, "field 'goodsDetaileSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goods_detail, "field 'goodsDetail' and method 'onViewClicked'");
        target.goodsDetail = Utils.castView(view, R.id.goods_detail, "field 'goodsDetail'", LinearLayout.class);
        viewGoodsDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lywuping = Utils.findRequiredViewAsType(source, R.id.lywuping, "field 'lywuping'", LinearLayout.class);
        target.expressLogisticsTypt = Utils.findRequiredViewAsType(source, R.id.express_logistics_typt, "field 'expressLogisticsTypt'", TextView.class);
        target.goodsPriceSelect = Utils.findRequiredViewAsType(source, R.id.goods_price_select, "field 'goodsPriceSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goods_price, "field 'goodsPrice' and method 'onViewClicked'");
        target.goodsPrice = Utils.castView(view, R.id.goods_price, "field 'goodsPrice'", LinearLayout.class);
        viewGoodsPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvPrice and first are fields only; the clickable container ly_price is bound right after
        // them.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_price, "field 'lyPrice' and method 'onViewClicked'");
        target.lyPrice = Utils.castView(view, R.id.ly_price, "field 'lyPrice'", LinearLayout.class);
        viewLyPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyKuaidi, "field 'lyKuaidi' and method 'onViewClicked'");
        target.lyKuaidi = Utils.castView(view, R.id.lyKuaidi, "field 'lyKuaidi'", LinearLayout.class);
        viewLyKuaidi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_same_city, "field 'tvSameCity' and method 'onViewClicked'");
        target.tvSameCity = Utils.castView(view, R.id.tv_same_city, "field 'tvSameCity'", TextView.class);
        viewTvSameCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStart, "field 'tvStart' and method 'onViewClicked'");
        target.tvStart = Utils.castView(view, R.id.tvStart, "field 'tvStart'", TextView.class);
        viewTvStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEnd, "field 'tvEnd' and method 'onViewClicked'");
        target.tvEnd = Utils.castView(view, R.id.tvEnd, "field 'tvEnd'", TextView.class);
        viewTvEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        viewSubmitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // imgCheck, like the three text views after it, is bound without any listener, so none of
        // these four routes anything through onViewClicked.
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", CheckBox.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
        // From here on the views have no fragment field: the description names only the method, no
        // cast is made, and the view is kept solely in viewImgMyOrder for unbind.
        view = Utils.findRequiredView(source, R.id.imgMyOrder, "method 'onViewClicked'");
        viewImgMyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onViewClicked'");
        viewImgSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.serve, "method 'onViewClicked'");
        viewServe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this one, since only it clears the fields and
     * listeners the constructor set up.
     */
    @CallSuper
    @Override
    public void unbind() {
        // The field is read into a local and nulled before any clearing, so a repeated call fails
        // at the check below.
        HomeNewFragment target = this.target;
        // unbind is one-shot: a second call throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every fragment field lets the fragment drop the views of a torn-down view tree;
        // code that reads these fields after unbind sees null.
        target.bMapView = null;
        target.locationImage = null;
        target.llSlideParent = null;
        target.lyHead = null;
        target.lyHomeContent = null;
        target.tvExpress = null;
        target.tvLogistics = null;
        target.tvOverseas = null;
        target.expressLogisticsSelect = null;
        target.position = null;
        target.hintStart = null;
        target.namePhone = null;
        target.place = null;
        target.deliverPlaceLl = null;
        target.startLocation = null;
        target.hintEndPlace = null;
        target.takeNamePhone = null;
        target.takePlace = null;
        target.takePlaceLl = null;
        target.endLocation = null;
        target.flDrag = null;
        target.goodsTypeSelect = null;
        target.goodsType = null;
        target.goodsWeightSelect = null;
        target.goodsWeight = null;
        target.goodsDetaileSelect = null;
        target.goodsDetail = null;
        target.lywuping = null;
        target.expressLogisticsTypt = null;
        target.goodsPriceSelect = null;
        target.goodsPrice = null;
        target.tvPrice = null;
        target.first = null;
        target.lyPrice = null;
        target.lyKuaidi = null;
        target.tvSameCity = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.submitBtn = null;
        target.imgCheck = null;
        target.tvText1 = null;
        target.tvNumber = null;
        target.tvText2 = null;

        // Each view's listener is removed while its view* field is still set, and only then is the
        // field nulled. Dropping the listener breaks the link from the view back to the fragment
        // captured inside it.
        viewTvExpress.setOnClickListener(null);
        viewTvExpress = null;
        viewTvLogistics.setOnClickListener(null);
        viewTvLogistics = null;
        viewTvOverseas.setOnClickListener(null);
        viewTvOverseas = null;
        viewHintStart.setOnClickListener(null);
        viewHintStart = null;
        viewNamePhone.setOnClickListener(null);
        viewNamePhone = null;
        viewDeliverPlaceLl.setOnClickListener(null);
        viewDeliverPlaceLl = null;
        viewStartLocation.setOnClickListener(null);
        viewStartLocation = null;
        viewTakePlaceLl.setOnClickListener(null);
        viewTakePlaceLl = null;
        viewEndLocation.setOnClickListener(null);
        viewEndLocation = null;
        viewGoodsType.setOnClickListener(null);
        viewGoodsType = null;
        viewGoodsWeight.setOnClickListener(null);
        viewGoodsWeight = null;
        viewGoodsDetail.setOnClickListener(null);
        viewGoodsDetail = null;
        viewGoodsPrice.setOnClickListener(null);
        viewGoodsPrice = null;
        viewLyPrice.setOnClickListener(null);
        viewLyPrice = null;
        viewLyKuaidi.setOnClickListener(null);
        viewLyKuaidi = null;
        viewTvSameCity.setOnClickListener(null);
        viewTvSameCity = null;
        viewTvStart.setOnClickListener(null);
        viewTvStart = null;
        viewTvEnd.setOnClickListener(null);
        viewTvEnd = null;
        viewSubmitBtn.setOnClickListener(null);
        viewSubmitBtn = null;
        // The three views without fragment fields are released the same way; they are reachable
        // here only through these fields.
        viewImgMyOrder.setOnClickListener(null);
        viewImgMyOrder = null;
        viewImgSearch.setOnClickListener(null);
        viewImgSearch = null;
        viewServe.setOnClickListener(null);
        viewServe = null;
    }
}
