/*
 * Connects MyPagerActivity's fields to views in the inflated layout and routes taps on its rows to
 * the activity's click handler. The constructor looks up each required view by id, casts it and
 * writes it into the target's field. For the five row layouts it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps each of those views so
 * unbind can detach the listener. unbind undoes all of this and may run only once.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class MyPagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    private MyPagerActivity target;

    /**
     * These row views are kept only so unbind can remove their click listeners.
     */
    private View layoutImgheadView;
    private View layoutNicknameView;
    private View layoutCompanyAttestationView;
    private View layoutEmailView;
    private View layoutCitynameView;

    @UiThread
    public MyPagerActivity_ViewBinding(final MyPagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view has another type, so the layout and the fields must agree.
        target.imgTile = Utils.findRequiredViewAsType(source, R.id.img_tile, "field 'imgTile'", ImageView.class);
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.layout_imghead, "field 'layoutImghead' and method 'onViewClicked'");
        target.layoutImghead = Utils.castView(view, R.id.layout_imghead, "field 'layoutImghead'", LinearLayout.class);
        layoutImgheadView = view;
        // The debouncing listener filters rapid repeat clicks. Every row passes its own view to
        // onViewClicked, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'layoutNickname' and method 'onViewClicked'");
        target.layoutNickname = Utils.castView(view, R.id.layout_nickname, "field 'layoutNickname'", LinearLayout.class);
        layoutNicknameView = view;
        // Nickname row is wired the same way as the other rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.textViewNode = Utils.findRequiredViewAsType(source, R.id.textView_node, "field 'textViewNode'", TextView.class);
        target.tvMyID = Utils.findRequiredViewAsType(source, R.id.tv_myID, "field 'tvMyID'", TextView.class);
        target.tvAttestation = Utils.findRequiredViewAsType(source, R.id.tv_attestation, "field 'tvAttestation'", TextView.class);
        // The attestation row's clickability is later changed by the activity in onResume, but its
        // listener is set here.
        view = Utils.findRequiredView(source, R.id.layout_company_attestation, "field 'layoutCompanyAttestation' and method 'onViewClicked'");
        target.layoutCompanyAttestation = Utils.castView(view, R.id.layout_company_attestation, "field 'layoutCompanyAttestation'", LinearLayout.class);
        layoutCompanyAttestationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_email, "field 'layoutEmail' and method 'onViewClicked'");
        target.layoutEmail = Utils.castView(view, R.id.layout_email, "field 'layoutEmail'", LinearLayout.class);
        layoutEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCityname = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tvCityname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_cityname, "field 'layoutCityname' and method 'onViewClicked'");
        target.layoutCityname = Utils.castView(view, R.id.layout_cityname, "field 'layoutCityname'", LinearLayout.class);
        layoutCitynameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
		// The title, toolbar and address views are bound without listeners.
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvAddressMore = Utils.findRequiredViewAsType(source, R.id.tv_addressMore, "field 'tvAddressMore'", TextView.class);
	}

    @Override
    @CallSuper
    public void unbind() {
        MyPagerActivity target = this.target;
        // Guards against a second unbind, because the target has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
		
        // Clears every bound field, so the activity holds no views after unbinding.
        target.imgTile = null;
        target.layoutImghead = null;
        target.tvNickname = null;
        target.layoutNickname = null;
        target.tvPhone = null;
        target.textViewNode = null;
        target.tvMyID = null;
        target.tvAttestation = null;
        target.layoutCompanyAttestation = null;
        target.tvEmail = null;
        target.layoutEmail = null;
        target.tvCityname = null;
        target.layoutCityname = null;
		target.txtTitle = null;
		target.toolbar = null;
		target.tvAddressMore =null;

        // Removes each listener before dropping the view reference, so the views stop pointing
        // back at the target.
        layoutImgheadView.setOnClickListener(null);
        layoutImgheadView = null;
        layoutNicknameView.setOnClickListener(null);
        layoutNicknameView = null;
        layoutCompanyAttestationView.setOnClickListener(null);
        layoutCompanyAttestationView = null;
        layoutEmailView.setOnClickListener(null);
        layoutEmailView = null;
        layoutCitynameView.setOnClickListener(null);
        layoutCitynameView = null;
    }
}
