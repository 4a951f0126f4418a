/*
 * Hosts a screen whose submit button routes the user by account state: to LoginActivity, to
 * CertificationActivity, or, once both checks pass, to a server query through ApplicationRequest
 * keyed by the user's phone. The presenter answers through onResult or onError. onResult branches
 * on the returned is_state to launch or download an external app, open RecruitMessageActivity with
 * or without the response, or show a toast. The loading indicator shown before the query is hidden
 * in both callbacks.
 */
package com.evdalor.app.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.RegUserEnity;
import com.evdalor.app.presenter.ApplicationRequest;
import com.evdalor.app.util.AppDownloader;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.me.CertificationActivity;

import java.util.HashMap;

public class RecruitCourierActivity extends SwipeBackAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_courier;
    }

    @BindView(R.id.tv_submit)
    Button tvSubmit;

    /**
     * Built in initPresenter with this activity passed as both constructor arguments; replies to
     * queryApplication arrive in onResult or onError.
     */
    private ApplicationRequest presenter;

    @Override
    protected void initPresenter() {
        presenter = new ApplicationRequest(this, this);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The toolbar is only wired up when the bound view exists, and the up indicator only when
        // an action bar is returned.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
                supportActionBar.setHomeAsUpIndicator(R.mipmap.left_back_icon);
            }
        }
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // The checks run in order, so a user lacking both login and certification is sent to login
        // first.
        tvSubmit.setOnClickListener(view -> {

            // A null username sends the user to LoginActivity; Login.getInstance().getDATA() must
            // itself be non-null for any branch to run.
            if (Login.getInstance().getDATA().getUsername() == null) {
                LoginActivity.start(this);
            } else if (Login.getInstance().getDATA().getIs_real_name() == 0) {
                CertificationActivity.start(this);
            } else {
                // Every query is paired with hideLoading in both onResult and onError, so the
                // indicator is cleared whichever way the request ends.
                showLoading();
                HashMap<String, Object> params = new HashMap<>();
                params.put("union_code", "");
                params.put("user_phone", Login.getInstance().getDATA().getPhone());
                presenter.queryApplication(params);
            }

        });
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        ToastUtil2.show(msg);
        hideLoading();

    }

    @Override
    public void onResult(int requestCode, Message result) {
        super.onResult(requestCode, result);

        // Only request code 259 is interpreted; any other code just reaches hideLoading below.
        if (requestCode == 259) {
            RegUserEnity userEnity = (RegUserEnity) result.obj;
            // CODE is compared as the string "200"; any other value opens RecruitMessageActivity
            // with no data.
            if (userEnity.getCODE().equals("200")) {
                // An is_state of 2 opens the external package if isPackageInstalled finds it, and
                // otherwise constructs an AppDownloader.
                if (userEnity.getDATA().getIs_state() == 2) {
                    PackageManager packageManager = getPackageManager();

                    if (isPackageInstalled("com.tm.ydlm.edlogistics")) {
                        startActivity(packageManager.getLaunchIntentForPackage("com.tm.ydlm.edlogistics"));
                    } else {
                        new AppDownloader(this, false);
                    }
                } else if (userEnity.getDATA().getIs_state() == 4) {
                    // An is_state of 4 passes null while 3 passes the response, so the next screen
                    // receives the returned data only for 3; any unlisted state does nothing.
                    RecruitMessageActivity.start(this, null);
                } else if (userEnity.getDATA().getIs_state() == 3) {
                    RecruitMessageActivity.start(this, userEnity);
                } else if (userEnity.getDATA().getIs_state() == 1) {
                    ToastUtil2.show("正在审核中，请耐性等待");
                }

            } else {
                RecruitMessageActivity.start(this, null);
            }
        }

        // Runs for every request code, handled or not.
        hideLoading();
    }

    /**
     * The lookup throws NameNotFoundException for an absent package, which is caught and turned
     * into false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * Launches this screen with a plain explicit intent; no extras are needed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RecruitCourierActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setTransparentStatusBar() {

        // setStatusBarColor and setNavigationBarColor exist only from API 21, so older devices
        // keep the default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Clear translucent status and navigation bars
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // Lets the layout extend behind the status bar, which the transparent colour below
            // then reveals.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // Finally change the color
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }
}
