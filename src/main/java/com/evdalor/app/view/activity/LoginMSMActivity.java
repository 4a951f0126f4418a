/*
 * Runs a sign-in screen that uses a phone number and an SMS code: one button asks the presenter to
 * send a code, and the other submits the phone, the code and the code id. Replies come back
 * through onMessageReceived. Message 302 stores the code and its id in sentCode and scodeId.
 * Message 300 caches the Login, opens MainActivity and finishes this screen. The login click
 * checks the typed code against sentCode, so a code must have been requested first. Both click
 * handlers use loginPresenter and codeTimer, which initData creates, so initData must have run
 * before either button is tapped.
 */
package com.evdalor.app.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.evdalor.app.R;
import com.evdalor.app.presenter.LoginRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.PhoneCode;
import com.evdalor.app.util.cache.CacheManager;
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.CountDownTimerButton;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.ClearEditText;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginMSMActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_message_phone)
    ClearEditText editPhone;
    @BindView(R.id.edit_approve_code)
    EditText editApproveCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    /**
     * Countdown shown on btnCode after a code request; it is created in initData and cancelled in
     * onDestroy.
     */
    private CountDownTimerButton codeTimer;
    /**
     * Stays empty until a 302 reply arrives; the login click refuses to go on while it is empty
     * and requires the typed code to equal it.
     */
    private String sentCode = "";    //验证码
    /**
     * Sent back as scode_id with the login request; it stays empty until the 302 reply.
     */
    private String scodeId = "";     //验证码Id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_msm;
    }

    @Override
    protected void initData() {
        // 90000 ms in total with 1000 ms ticks gives a 90-second countdown of 90 ticks on btnCode.
        codeTimer = new CountDownTimerButton(90000L, 1000L, btnCode);
        // Created here so that both click handlers set up in release can call it.
        loginPresenter = new LoginRequest(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The title is shown in txtTitle instead of the action bar.
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("短信登录");
    }

    @Override
    protected void release() {
        super.release();
        // An empty phone and a badly formatted phone each only show a toast. A valid number opens
        // the loading dialog, sends the request and starts the countdown at once, without waiting
        // for the reply.
        btnCode.setOnClickListener(v -> {
            if (editPhone.getText().toString().equals("")) {
                ToastUtil2.show("手机号码不能为空");
            } else if (AmountValidator.isPhoneNumber(editPhone.getText().toString())) {
                // The dialog stays up until onMessageReceived or showError calls dismissLoading.
                showLoading("正在获取短信验证码...");
                HashMap<String, Object> params = new HashMap<>();
                params.put("phone", editPhone.getText().toString().trim());
                params.put("state", 2);
                params.put("action", 1);
                params.put("scode_id", "");
                params.put("scode", "");
                loginPresenter.requestPhoneCode(params);
                codeTimer.start();
            } else {
                ToastUtil2.show("手机号码格式不正确");
            }
        });
        // The login click is bound here once, and again by the text watchers each time both fields
        // become non-empty; each setOnClickListener call replaces the previous listener, so only
        // one is active.
        bindTextWatchers();
        bindLoginClick();
    }

    @Override
    public void onMessageReceived(int messageId, Message msg) {
        super.onMessageReceived(messageId, msg);
        switch (messageId) {
            case 302:    //  验证码已发送
                // Keeps the code and its id from the reply; the login click later compares the
                // typed code with sentCode and sends scodeId.
                PhoneCode phoneCode = (PhoneCode) msg.obj;
                sentCode = phoneCode.getDATA();
                scodeId = phoneCode.getScode_id();
                ToastUtil2.show("验证码已发送，注意查收!");
                break;
            case 300:    //  登录
                // Re-enabled because the login click disables the button while the request runs.
                btnLogin.setClickable(true);
                final Login login = (Login) msg.obj;
                // Saved on the UI thread so the cached Login exists before MainActivity starts,
                // because MainActivity reads the same cache key in initData.
                DataCache.saveObject(Login.sharedPreferences, login);
                // The worker thread keeps the phone number in CacheManager for 60*60*24*30 =
                // 2,592,000, the number of seconds in 30 days. It then sends what = 1 to
                // pushHandler, so alias setup runs back on the activity's thread.
                new Thread(() -> {
                    DataCache.saveObject(Login.sharedPreferences, login);
                    CacheManager.get(context).put("phone", editPhone.getText().toString().trim(), 60 * 60 * 24 * 30);
                    pushHandler.sendEmptyMessage(1);
                }).start();
                // Login is complete: MainActivity opens with a fade transition and this screen
                // finishes.
                startActivity(new Intent(this, MainActivity.class));     //  跳转到页面
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // The "finish" string goes to EventBus subscribers first, and then the Login
                // object is posted for subscribers that take a Login.
                EventBus.getDefault().post("finish");
                EventBus.getDefault().post(login);
                finish();
                break;
        }
        // Reached for 302, for 300 and for any other id, so the loading dialog opened before a
        // request is closed whatever the reply.
        dismissLoading();
    }

    @Override
    public void showError(int messageId, String error) {
        super.showError(messageId, error);
        ToastUtil2.show(error);
        btnLogin.setClickable(true);
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates btnCode after the activity is gone; the null
        // check covers destruction before initData ran.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    private Handler pushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The alias is the user id from the Login singleton. Removing it and setting it
                // again rebinds it. Any exception is only printed, so alias setup never stops the
                // flow.
                try {
                    int userId = Login.getInstance().getDATA().getId();
                    MiPushClient.unsetAlias(LoginMSMActivity.this, userId + "", null);
                    MiPushClient.setAlias(LoginMSMActivity.this, userId + "", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissLoading();
            }
        }
    };

    /**
     * 注册监听
     */
    private void bindTextWatchers() {
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled only when both fields are non-empty. The same check runs
                // from either field's watcher, and enabling it also rebinds the login click.
                if (editable.length() <= 0 || editApproveCode.getText().toString().equals("") || editPhone.getText().toString().equals("")) {
                    btnLogin.setClickable(false);
                    btnLogin.setBackgroundResource(R.drawable.submit_btn_bg_03);
                } else {
                    btnLogin.setClickable(true);
                    btnLogin.setBackgroundResource(R.drawable.submit_round_pink);
                    bindLoginClick();
                }
            }
        });
        editApproveCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the phone watcher, so typing in either field re-checks the button.
                if (editable.length() <= 0 || editApproveCode.getText().toString().equals("") || editPhone.getText().toString().equals("")) {
                    btnLogin.setClickable(false);
                    btnLogin.setBackgroundResource(R.drawable.submit_btn_bg_03);
                } else {
                    btnLogin.setClickable(true);
                    btnLogin.setBackgroundResource(R.drawable.submit_round_pink);
                    bindLoginClick();
                }
            }
        });
    }

    /**
     * 登录按钮的点击监听
     */
    private void bindLoginClick() {
        btnLogin.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure: empty phone, empty code, no code
            // received yet, then a code that differs from sentCode. Input is trimmed first, so "
            // 1234 " matches "1234".
            if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                ToastUtil2.show("手机号码不能为空");
                return;
            }
            if (TextUtils.isEmpty(editApproveCode.getText().toString().trim())) {
                ToastUtil2.show("验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(sentCode)) {
                ToastUtil2.show("请点击获取验证码");
                return;
            }
            if (!sentCode.equals(editApproveCode.getText().toString().trim())) {
                ToastUtil2.show("输入验证码与短信验证码不一致！");
                return;
            }
            // Disabled to block repeat taps until onMessageReceived or showError re-enables it.
            btnLogin.setClickable(false);
            showLoading("正在登陆...");
            HashMap<String, Object> params = new HashMap<>();
            params.put("phone", editPhone.getText().toString().trim());
            params.put("scode", editApproveCode.getText().toString().trim());
            params.put("scode_id", scodeId);
            // The password field carries sentCode passed through PasswordUtil.encrypt.
            params.put("password", PasswordUtil.encrypt(sentCode));
            loginPresenter.loginByPhone(params);
        });
    }

    private MaterialDialog.Builder loadingDialogBuilder;
    private MaterialDialog loadingDialog2;

    @Override
    public void showLoading(String message) {
        // The builder is created once and reused. Each call sets new content and shows a fresh
        // indeterminate dialog, and only the latest one is kept in loadingDialog2.
        if (loadingDialogBuilder == null) {
            loadingDialogBuilder = new MaterialDialog.Builder(this);
            loadingDialogBuilder.cancelable(false);
            loadingDialogBuilder.title("等一下");
        }
        loadingDialogBuilder.content(message).progress(true, 0);
        loadingDialog2 = loadingDialogBuilder.show();
    }

    @Override
    public void dismissLoading() {
        // Closes only the dialog from the most recent showLoading; showLoading must have run
        // first, since loadingDialog2 is null until then.
        loadingDialog2.dismiss();
    }

    /**
     * Set in initData and used by both click handlers.
     */
    private LoginRequest loginPresenter;
}
