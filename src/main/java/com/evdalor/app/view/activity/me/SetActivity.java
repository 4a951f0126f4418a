/*
 * Settings screen for the signed-in user. It shows the app version and the cache size, keeps a
 * notification switch in step with the system notification permission and the push alias, and
 * sends row taps to the password, phone, safety-password and about screens. Clearing the cache
 * runs on a worker thread and reports back through cacheHandler, which refreshes the size and
 * hides the loading view. Logging out sends a request and stores the user id in userId. A result
 * with method code 406 then wipes the saved login data and uses that stored id to drop the push
 * alias, and a failure with the same code closes the screen.
 */
package com.evdalor.app.view.activity.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.util.CacheUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.layout_set_login_password)
    LinearLayout layoutSetLoginPassword;
    @BindView(R.id.layout_set_safety)
    LinearLayout layoutSetSafety;
    @BindView(R.id.layout_set_phone)
    LinearLayout layoutSetPhone;
    @BindView(R.id.sw_information)
    Switch swInformation;
    @BindView(R.id.ly_information)
    LinearLayout lyInformation;
    @BindView(R.id.linearlayout_cache)
    LinearLayout linearlayoutCache;
    @BindView(R.id.linearlayout_about)
    LinearLayout linearlayoutAbout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_break)
    TextView tvBreak;
    @BindView(R.id.tvCache)
    TextView tvCache;
    /**
     * Id of the user at the moment logout was confirmed. It is set in the logout dialog and read
     * in onMessageReceived to remove the push alias, because by then the login data has been reset
     * and the id can no longer be read from Login.
     */
    private int userId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // Shown as "v " followed by the version name, e.g. "v 1.2.0".
        tvVersion.setText(String.valueOf("v " + getVersionName()));
    }

    @Override
    protected void initView(Bundle bundle) {
        // The toolbar becomes the action bar only when the layout has one. The up arrow uses a
        // custom black back icon, and the default title is hidden because txtTitle shows the title
        // instead.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // 设置默认的Home键返回箭头
                actionBar.setDisplayHomeAsUpEnabled(true);
                // 不显示默认的Title文本
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("设置");
        // Checked here first, then overwritten below by the real permission state, so the switch
        // ends up matching whether notifications are enabled for the app.
        swInformation.setChecked(true);
        // A failure to read the cache size is only logged, and the text keeps its layout default.
        try {
            tvCache.setText(CacheUtil.getCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (MyApplication.getInstance().isNotificationEnabled(SetActivity.this)) {
            swInformation.setChecked(true);

        } else {
            swInformation.setChecked(false);
        }

    }

    /**
     * Starts this screen from any context; no extras are needed.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-syncs after returning from another screen, such as the system page opened by
        // openNotificationSettings. userName holds the user id as text, or "" when there is no
        // login data.
        String userName = "";
        try {
            userName = String.valueOf(Login.getInstance().getDATA() == null ? "" : Login.getInstance().getDATA().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With notifications allowed, the alias is removed and set again so the push service maps
        // this device to the current id. With them blocked, only the removal runs, and the switch
        // mirrors the permission.
        if (MyApplication.getInstance().isNotificationEnabled(SetActivity.this)) {
            swInformation.setChecked(true);
            MiPushClient.unsetAlias(this, userName, null);
            MiPushClient.setAlias(this, userName, null);
        } else {
            swInformation.setChecked(false);
            MiPushClient.unsetAlias(this, userName, null);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler cacheHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    tvCache.setText(CacheUtil.getCacheSize(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissLoading();
            }
        }
    };

    @OnClick({R.id.layout_set_login_password, R.id.layout_set_phone, R.id.layout_set_safety, R.id.sw_information, R.id.ly_information, R.id.linearlayout_cache, R.id.linearlayout_about, R.id.tv_break, R.id.layout_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id
                    .layout_set_login_password:

                if (Login.getInstance().getDATA().getUsername() == null) {
                    ToastUtil2.showToast("身份过期！请重新登录");
                    finish();
                } else {
                    ChangePasswordActivity.start(this);
                }

                break;
            case R.id
                    .layout_set_phone:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    ToastUtil2.showToast("身份过期！请重新登录");
                    finish();
                } else {
                    AmendPhoneActivity.start(this);
                }

                break;
            case R.id
                    .layout_set_safety:
                if (Login.getInstance().getDATA().getUsername() == null) {
                    ToastUtil2.showToast("身份过期！请重新登录");
                    finish();
                } else {
                    ChangeSafetyPSActivity.start(this);
                }

                break;
            case R.id
                    .sw_information:
                String userName = "";
                try {
                    // userName gets the id as text when a username exists, otherwise ""; any error
                    // while reading login data leaves it empty.
                    userName = String.valueOf(Login.getInstance().getDATA().getUsername() == null ? "" : Login.getInstance().getDATA().getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the system blocks notifications, the switch change cannot take effect: the
                // dialog offers the settings screen, and Cancel forces the switch back off.
                // Otherwise the switch's new state decides whether the alias is set again or only
                // removed.
                if (!MyApplication.getInstance().isNotificationEnabled(SetActivity.this)) {
                    new MaterialDialog.Builder(context)
                            .content("需要开启通知栏权限！是否前往设置界面允许？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> openNotificationSettings())
                            .onNegative((dialog, which) -> swInformation.setChecked(false))
                            .show();
                } else {
                    if (swInformation.isChecked()) {
                        MiPushClient.unsetAlias(this, userName, null);
                        MiPushClient.setAlias(this, userName, null);
                    } else {
                        MiPushClient.unsetAlias(this, userName, null);
                    }
                }
                break;
            case R.id
                    .linearlayout_cache:
                new MaterialDialog.Builder(context)
                        .content("是否确认清除")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            // Clearing runs on a plain thread so the disk work stays off the main
                            // thread. The loading view opened here is closed only by cacheHandler
                            // when message 1 arrives.
                            showLoading("正在清理缓存...");
                            new Thread(() -> {
                                CacheUtil.clearCache(getApplicationContext());
                                cacheHandler.sendEmptyMessage(1);
                            }).start();
                        })
                        .show();

                break;
            case R.id
                    .linearlayout_about:
                AboutActivity.start(this);
                break;
            case R.id.tv_break:
                new MaterialDialog.Builder(context)
                        .title("提示")
                        .content("是否退出当前账号?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            showLoading("正在退出...");
                            HashMap<String, Object> params = new HashMap<>();
                            // userId is captured before the request so the id is still known after
                            // onMessageReceived resets the login data. The request carries user_id
                            // and token, and its outcome comes back through onMessageReceived or
                            // showError.
                            userId = Login.getInstance().getDATA().getId();
                            params.put("user_id", userId);
                            params.put("token", Login.getInstance().getDATA().getToken());
                            new RecordRequest(this, this).submitBusinessInfo(params);
                        }).show();
                break;
        }
    }

    @Override
    public void onMessageReceived(int method, Message msg) {
        super.onMessageReceived(method, msg);
        // Method code 406 with a non-null Bean wipes the stored login preferences and replaces the
        // login data with an empty DATABean. It then removes the push alias for the saved userId,
        // posts "car" on EventBus and closes the screen. The loading view is dismissed for every
        // method code.
        if (method == 406) {
            Bean osBean = (Bean) msg.obj;
            if (osBean != null) {
                try {
                    // Errors while clearing are only logged, so alias removal and closing still
                    // happen.
                    DataCache.clear(Login.sharedPreferences);
                    Login.getInstance().setDATA(new Login.DATABean());
                } catch (Exception e) {
                    Log.e(className, "onHttpSuccess: " + e.getMessage());
                }
                MiPushClient.unsetAlias(this, userId + "", null);
                EventBus.getDefault().post("car");
                finish();

            }
        }
        dismissLoading();
    }

    @Override
    public void showError(int method, String msg) {
        // Any failure shows the message and hides the loading view; for 406 the screen also
        // closes.
        super.showError(method, msg);
        ToastUtil2.showToast(msg);
        dismissLoading();
        if (method == 406) {
            finish();
        }
    }

    //打开通知栏设置界面
    private void openNotificationSettings() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start in its own task. From API 9 on, the app-details
        // page for this package is opened through a package: URI. The older branch targets the
        // settings app by class name, with the package name as an extra.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }
}
