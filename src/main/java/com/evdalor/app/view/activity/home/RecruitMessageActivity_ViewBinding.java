/*
 * Wires a RecruitMessageActivity to its inflated layout in ButterKnife's style. The constructor
 * looks up each required view by id and stores it in the activity's fields. Eight of those views
 * also get debouncing click listeners that all call the activity's single onViewClicked(View)
 * handler. Those eight views are kept in this object's own fields so unbind can detach their
 * listeners. unbind can succeed only once: it clears the activity's view fields and listeners, and
 * a second call throws.
 */
package com.evdalor.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;
import com.evdalor.app.util.view.ClearEditText;

public class RecruitMessageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private RecruitMessageActivity target;

    /**
     * Held apart from the activity's fields because unbind nulls those fields first and still
     * needs these references to remove the listeners.
     */
    private View loginClickView;
    private View attestationClickView;
    private View lyUtilClickView;
    private View submitClickView;
    private View cardFrontClickView;
    private View cardReverseClickView;
    private View licenseBntClickView;
    private View lySubjectClickView;

    /**
     * Every lookup is required: if an id is missing from source or a view has the wrong type,
     * Utils throws, and the error names the field through the description string passed with each
     * call.
     */
    @UiThread
    public RecruitMessageActivity_ViewBinding(final RecruitMessageActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view, so one lookup can be both cast into
        // the activity field and given a listener.
        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", TextView.class);
        target.lyRealName = Utils.findRequiredViewAsType(source, R.id.ly_real_name, "field 'lyRealName'", LinearLayout.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", TextView.class);
        target.lyId = Utils.findRequiredViewAsType(source, R.id.ly_id, "field 'lyId'", LinearLayout.class);
        target.etRealPhone = Utils.findRequiredViewAsType(source, R.id.et_real_phone, "field 'etRealPhone'", TextView.class);
        target.lyRealPhone = Utils.findRequiredViewAsType(source, R.id.ly_real_phone, "field 'lyRealPhone'", LinearLayout.class);
        target.lyOk = Utils.findRequiredViewAsType(source, R.id.ly_ok, "field 'lyOk'", LinearLayout.class);
        // Clickable views are fetched untyped and then cast, so their descriptions name both the
        // field and the onViewClicked method for error messages.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginClickView = view;
        // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
        // main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler only receives the clicked view, so the activity must tell these
                // eight callbacks apart from that view.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attestation, "field 'tvAttestation' and method 'onViewClicked'");
        target.tvAttestation = Utils.castView(view, R.id.tv_attestation, "field 'tvAttestation'", TextView.class);
        attestationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lyNoLogin = Utils.findRequiredViewAsType(source, R.id.ly_no_login, "field 'lyNoLogin'", LinearLayout.class);
        target.tvUtil = Utils.findRequiredViewAsType(source, R.id.tv_util, "field 'tvUtil'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lyUtil, "field 'lyUtil' and method 'onViewClicked'");
        target.lyUtil = Utils.castView(view, R.id.lyUtil, "field 'lyUtil'", LinearLayout.class);
        lyUtilClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etOtherName = Utils.findRequiredViewAsType(source, R.id.et_other_name, "field 'etOtherName'", ClearEditText.class);
        target.etOtherPhone = Utils.findRequiredViewAsType(source, R.id.et_other_phone, "field 'etOtherPhone'", EditText.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", CheckBox.class);
        target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.card_front, "field 'cardFront' and method 'onViewClicked'");
        target.cardFront = Utils.castView(view, R.id.card_front, "field 'cardFront'", ImageView.class);
        cardFrontClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_reverse, "field 'cardReverse' and method 'onViewClicked'");
        target.cardReverse = Utils.castView(view, R.id.card_reverse, "field 'cardReverse'", ImageView.class);
        cardReverseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.license_bnt, "field 'licenseBnt' and method 'onViewClicked'");
        target.licenseBnt = Utils.castView(view, R.id.license_bnt, "field 'licenseBnt'", ImageView.class);
        licenseBntClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lySubject, "field 'lySubject' and method 'onViewClicked'");
        target.lySubject = Utils.castView(view, R.id.lySubject, "field 'lySubject'", LinearLayout.class);
        lySubjectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View, so no type check is applied to divider.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.lyContainer = Utils.findRequiredViewAsType(source, R.id.lyContainer, "field 'lyContainer'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    /**
     * Subclass bindings that override this must call through, because the listener cleanup happens
     * here.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so this.target can be cleared at once while the activity's fields are
        // still reachable through the local.
        RecruitMessageActivity target = this.target;
        // A repeated call stops here. Otherwise it would reach the click views below, which are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these stops the activity from holding references to the view tree after unbind.
        target.txtTitle = null;
        target.toolbar = null;
        target.etRealName = null;
        target.lyRealName = null;
        target.etId = null;
        target.lyId = null;
        target.etRealPhone = null;
        target.lyRealPhone = null;
        target.lyOk = null;
        target.tvLogin = null;
        target.tvAttestation = null;
        target.lyNoLogin = null;
        target.tvUtil = null;
        target.lyUtil = null;
        target.etOtherName = null;
        target.etOtherPhone = null;
        target.imgCheck = null;
        target.tvXieyi = null;
        target.tvSubmit = null;
        target.txtSetting = null;
        target.cardFront = null;
        target.cardReverse = null;
        target.licenseBnt = null;
        target.tvSub = null;
        target.lySubject = null;
        target.divider = null;
        target.lyContainer = null;
        target.tvContent = null;

        // Each anonymous listener captures target, so it is detached before the view reference is
        // dropped.
        loginClickView.setOnClickListener(null);
        loginClickView = null;
        attestationClickView.setOnClickListener(null);
        attestationClickView = null;
        lyUtilClickView.setOnClickListener(null);
        lyUtilClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;
        cardFrontClickView.setOnClickListener(null);
        cardFrontClickView = null;
        cardReverseClickView.setOnClickListener(null);
        cardReverseClickView = null;
        licenseBntClickView.setOnClickListener(null);
        licenseBntClickView = null;
        lySubjectClickView.setOnClickListener(null);
        lySubjectClickView = null;
    }
}
