/*
 * ButterKnife binding for SetActivity. The constructor finds each view by id in the inflated
 * layout and casts it into the matching field of the activity. For clickable views it also
 * attaches a DebouncingOnClickListener that forwards to onViewClicked. Clickable views are kept in
 * this object's own fields so unbind can detach their listeners later. unbind clears both the
 * activity's fields and those listeners, and it may run only once per binding.
 */
package com.evdalor.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdalor.app.R;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private SetActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; viewVersion has no
     * matching field in the activity.
     */
    private View viewLoginPassword;
    private View viewSafety;
    private View viewPhone;
    private View viewInformation;
    private View viewInformationLayout;
    private View viewCache;
    private View viewAbout;
    private View viewBreak;
    private View viewVersion;

    /**
     * Must run on the UI thread after the layout is set, since it reads views from view. A missing
     * required id makes findRequiredView throw, and the description text names the field or method
     * that needed it.
     */
    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View view) {
        this.target = target;

        // Lookup and cast are separate here because the same view serves both a field and a click
        // method. castView checks the type, so a view at this id that is not a LinearLayout fails
        // with the given field name.
        View view_LoginPassword = Utils.findRequiredView(view, R.id.layout_set_login_password, "field 'layoutSetLoginPassword' and method 'onViewClicked'");
        target.layoutSetLoginPassword = Utils.castView(view_LoginPassword, R.id.layout_set_login_password, "field 'layoutSetLoginPassword'", LinearLayout.class);
        viewLoginPassword = view_LoginPassword;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap opens one screen, not two.
        view_LoginPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view_Safety = Utils.findRequiredView(view, R.id.layout_set_safety, "field 'layoutSetSafety' and method 'onViewClicked'");
        target.layoutSetSafety = Utils.castView(view_Safety, R.id.layout_set_safety, "field 'layoutSetSafety'", LinearLayout.class);
        viewSafety = view_Safety;
        view_Safety.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view_Phone = Utils.findRequiredView(view, R.id.layout_set_phone, "field 'layoutSetPhone' and method 'onViewClicked'");
        target.layoutSetPhone = Utils.castView(view_Phone, R.id.layout_set_phone, "field 'layoutSetPhone'", LinearLayout.class);
        viewPhone = view_Phone;
        view_Phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view_Information = Utils.findRequiredView(view, R.id.sw_information, "field 'swInformation' and method 'onViewClicked'");
        target.swInformation = Utils.castView(view_Information, R.id.sw_information, "field 'swInformation'", Switch.class);
        viewInformation = view_Information;
        view_Information.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view_InformationLayout = Utils.findRequiredView(view, R.id.ly_information, "field 'lyInformation' and method 'onViewClicked'");
        target.lyInformation = Utils.castView(view_InformationLayout, R.id.ly_information, "field 'lyInformation'", LinearLayout.class);
        viewInformationLayout = view_InformationLayout;
        view_InformationLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view_Cache = Utils.findRequiredView(view, R.id.linearlayout_cache, "field 'linearlayoutCache' and method 'onViewClicked'");
        target.linearlayoutCache = Utils.castView(view_Cache, R.id.linearlayout_cache, "field 'linearlayoutCache'", LinearLayout.class);
        viewCache = view_Cache;
        view_Cache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View view_About = Utils.findRequiredView(view, R.id.linearlayout_about, "field 'linearlayoutAbout' and method 'onViewClicked'");
        target.linearlayoutAbout = Utils.castView(view_About, R.id.linearlayout_about, "field 'linearlayoutAbout'", LinearLayout.class);
        viewAbout = view_About;
        view_About.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Views with no click handler are found and cast in one call.
        target.tvVersion = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        View view_Break = Utils.findRequiredView(view, R.id.tv_break, "field 'tvBreak' and method 'onViewClicked'");
        target.tvBreak = Utils.castView(view_Break, R.id.tv_break, "field 'tvBreak'", TextView.class);
        viewBreak = view_Break;
        view_Break.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tvCache = Utils.findRequiredViewAsType(view, R.id.tvCache, "field 'tvCache'", TextView.class);

        // layout_version only has a click method and no field, so it is looked up but never cast.
        View view_Version = Utils.findRequiredView(view, R.id.layout_version, "method 'onViewClicked'");
        viewVersion = view_Version;
        view_Version.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be nulled at once, so any later call hits the exception.
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are dropped so the activity no longer holds views after unbinding.
        target.layoutSetLoginPassword = null;
        target.layoutSetSafety = null;
        target.layoutSetPhone = null;
        target.swInformation = null;
        target.lyInformation = null;
        target.linearlayoutCache = null;
        target.linearlayoutAbout = null;
        target.tvVersion = null;
        target.txtTitle = null;
        target.toolbar = null;
        target.tvBreak = null;
        target.tvCache = null;

        // Each stored view has its listener removed before its reference is dropped. The listeners
        // capture target, and would otherwise keep it reachable from the views.
        viewLoginPassword.setOnClickListener(null);
        viewLoginPassword = null;
        viewSafety.setOnClickListener(null);
        viewSafety = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewInformation.setOnClickListener(null);
        viewInformation = null;
        viewInformationLayout.setOnClickListener(null);
        viewInformationLayout = null;
        viewCache.setOnClickListener(null);
        viewCache = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewBreak.setOnClickListener(null);
        viewBreak = null;
        viewVersion.setOnClickListener(null);
        viewVersion = null;
    }
}
