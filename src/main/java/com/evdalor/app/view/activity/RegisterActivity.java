/*
 * Runs phone-number registration in two network steps through one PhoneRequest. The code button
 * checks the phone, sends an SMS-code request and starts a countdown. The submit button checks
 * every field and sends the registration. Results come back in onSuccess and onFailure, keyed by
 * what-code: 302 for the SMS step and 301 for registration. The SMS reply fills verifyCode and
 * scodeId, which submit depends on: verifyCode must be non-empty, and scodeId is sent along. Four
 * text watchers keep the submit button's clickable state and background in step with whether the
 * required fields hold text.
 */
package com.evdalor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.R;
import com.evdalor.app.model.api.MallApi;
import com.evdalor.app.model.entity.PhoneCode;
import com.evdalor.app.model.entity.Register;
import com.evdalor.app.presenter.PhoneRequest;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.SmsCountDownTimer;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.cache.CacheManager;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.me.About2Activity;

import java.util.HashMap;

public class RegisterActivity extends SwipeBackAppCompatActivity
{
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.edit_phone)
    ClearEditText editPhone;

    @BindView(R.id.edit_approve_code)
    EditText editApproveCode;

    @BindView(R.id.btn_code)
    TextView btnCode;

    @BindView(R.id.edit_password)
    EditText editPassword;

    @BindView(R.id.edit_verify_password)
    EditText editVerifyPassword;

    @BindView(R.id.edit_id)
    EditText editId;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @BindView(R.id.tv_protocol2)
    TextView tvProtocol2;

    /**
     * Set from the DATA of the 302 reply. Submit only checks that it is non-empty, as proof a code
     * was requested, and never compares it with the typed code.
     */
    private String verifyCode = "";

    /**
     * Id of the SMS code from the 302 reply, sent as scode_id with the registration. It stays
     * empty until that reply arrives.
     */
    private String scodeId = "";

    private PhoneRequest registerPresenter;
    /**
     * Created on the first showProgressDialog call and reused, so the title, the non-cancelable
     * flag and the indeterminate progress are set only once.
     */
    private MaterialDialog.Builder dialogBuilder;
    /**
     * The dialog shown most recently, which hideLoading dismisses.
     */
    private MaterialDialog progressDialog;

    private SmsCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_register;
    }

    @Override
    protected void initData()
    {
        // The countdown is tied to btnCode. The code-button handler starts it right after the SMS
        // request goes out, and onDestroy cancels it.
        countDownTimer = new SmsCountDownTimer(90000, 1000, btnCode);

        // One presenter instance sends both the SMS request and the registration request, with
        // this activity passed as both arguments.
        registerPresenter = new PhoneRequest(RegisterActivity.this, this);//注册页面
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        // The toolbar becomes the action bar with a back arrow and no built-in title, because
        // txtTitle shows the page title instead.
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("注册");
    }


    @Override
    protected void initListener()
    {
        super.initListener();

        //用户协议
        tvProtocol.setOnClickListener(v ->
        {
            Intent intent = new Intent(RegisterActivity.this, About2Activity.class);
            intent.putExtra("url", MallApi.indexUrl + "1");
            startActivity(intent);
        });

        //获取短信验证码
        btnCode.setOnClickListener(v ->
        {

            //判断手机号是否为空
            if (editPhone.getText().toString().equals(""))
            {
                ToastUtil2.show("手机号码不能为空");
                return;
            }

            //判断号码格式是否正确
            if (!AmountValidator.isPhoneNumber(editPhone.getText().toString()))
            {
                ToastUtil2.show("手机号码格式不正确");
                return;
            }

            // Both checks above return before any request, so the countdown only starts for a
            // non-empty phone that AmountValidator accepts. The raw text is checked, but the
            // trimmed text is sent.
            showProgressDialog("正在获取短信验证码...");

            // scode_id and scode go out empty because no code exists yet at this step; state and
            // action are both sent as 1.
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("phone", editPhone.getText().toString().trim());
            parameters.put("state", 1);
            parameters.put("action", 1);
            parameters.put("scode_id", "");
            parameters.put("scode", "");
            registerPresenter.verifyPhone(parameters);

            //开始倒计时
            countDownTimer.start();

        });

        //用户协议
        tvProtocol.setOnClickListener(v -> About2Activity.start(RegisterActivity.this,
                "https://app.example/Mall/app_html/registereduse.html"));

        // Each protocol text opens About2Activity on its own page.
        tvProtocol2.setOnClickListener(v -> About2Activity.start(RegisterActivity.this,
                "https://app.example/Delivery/html/index.html"));


        // The watchers only toggle the button's clickable state and background; the real field
        // checks happen again in the submit listener.
        setupTextWatchers();

        // Attaching the submit listener here lets the button respond to taps before any watcher
        // has fired; its own checks then decide whether a request is sent.
        setupSubmitListener();
    }

    /**
     * 输入框监听
     */
    private void setupTextWatchers() {
        // Each of the four watchers applies one rule from its own field's side. Submit is
        // clickable with the pink background only when the edited field and the other three
        // required fields are all non-empty. editId is not part of the rule, so the invitation
        // code stays optional. The checks compare untrimmed text with "", so a field holding only
        // spaces counts as filled here but fails the trimmed checks in the submit handler.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && !editApproveCode.getText().toString().equals("") &&
                        !editPassword.getText().toString().equals("") &&
                        !editVerifyPassword.getText().toString().equals("")) {
                    btnSubmit.setClickable(true);
                    btnSubmit.setBackgroundResource(R.drawable.submit_round_pink);
                    setupSubmitListener();
                } else {
                    btnSubmit.setClickable(false);
                    btnSubmit.setBackgroundResource(R.drawable.submit_btn_bg_03);
                }
            }
        });

        // Same rule as the phone watcher, with the code field as s.
        editApproveCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && !editPhone.getText().toString().equals("") &&
                        !editPassword.getText().toString().equals("") &&
                        !editVerifyPassword.getText().toString().equals("")) {
                    btnSubmit.setClickable(true);
                    btnSubmit.setBackgroundResource(R.drawable.submit_round_pink);
                    setupSubmitListener();
                } else {
                    btnSubmit.setClickable(false);
                    btnSubmit.setBackgroundResource(R.drawable.submit_btn_bg_03);
                }
            }
        });

        // Same rule as the phone watcher, with the password field as s.
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && !editPhone.getText().toString().equals("") &&
                        !editApproveCode.getText().toString().equals("") &&
                        !editVerifyPassword.getText().toString().equals("")) {
                    btnSubmit.setClickable(true);
                    btnSubmit.setBackgroundResource(R.drawable.submit_round_pink);
                    setupSubmitListener();
                } else {
                    btnSubmit.setClickable(false);
                    btnSubmit.setBackgroundResource(R.drawable.submit_btn_bg_03);
                }
            }
        });

        // Same rule as the phone watcher, with the confirmation field as s.
        editVerifyPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with phone, code and password filled, typing one character here enables
                // the button, and deleting it disables the button again.
                if (s.length() > 0 && !editPhone.getText().toString().equals("") &&
                        !editPassword.getText().toString().equals("") &&
                        !editApproveCode.getText().toString().equals("")) {
                    btnSubmit.setClickable(true);
                    btnSubmit.setBackgroundResource(R.drawable.submit_round_pink);
                    setupSubmitListener();
                } else {
                    btnSubmit.setClickable(false);
                    btnSubmit.setBackgroundResource(R.drawable.submit_btn_bg_03);
                }
            }
        });
    }

    /**
     * 提交监听
     */
    private void setupSubmitListener() {
        // The checks run in a fixed order, and the first failure shows its toast and returns, so
        // each tap reports at most one problem.
        btnSubmit.setOnClickListener(v ->
        {
            if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                ToastUtil2.show("手机号码不能为空");
                return;
            }

            if (TextUtils.isEmpty(editApproveCode.getText().toString().trim())) {
                ToastUtil2.show("验证码不能为空");
                return;
            }

            //判断验证码是否为空
            if (TextUtils.isEmpty(verifyCode)) {
                // Reached only when a typed code is present. verifyCode stays empty until a 302
                // reply arrives, so registering without first requesting a code stops here.
                ToastUtil2.show("请点击获取验证码");
                return;
            }

            if (TextUtils.isEmpty(editPassword.getText().toString().trim())) {
                ToastUtil2.show("密码不能为空");
                return;
            }

            if (editPassword.getText().toString().trim().length() < 6) {
                // Length is counted after trimming, so " abc12 " becomes five characters and is
                // rejected.
                ToastUtil2.show("密码长度不能少于6位");
                return;
            }

            // This branch returns without a toast of its own.
            if (!AmountValidator.checkPassword(editPassword.getText().toString().trim())) {
                return;
            }

            if (TextUtils.isEmpty(editVerifyPassword.getText().toString().trim())) {
                ToastUtil2.show("确认密码不能为空");
                return;
            }
            // Both sides are trimmed before comparing, which matches how the password is checked
            // and sent.
            if (!editVerifyPassword.getText().toString().trim().equals(editPassword.getText().toString().trim())) {
                ToastUtil2.show("两次输入的密码不符");
                return;
            }

            // PasswordUtil.valueOrDefault receives the fallback "6000001". The check below rejects
            // only a non-empty result shorter than seven characters, and length is its only test,
            // so "123456" fails while "12345678" passes.
            String invitationCode = PasswordUtil.valueOrDefault(editId.getText().toString().trim(), "6000001");
            if ((!TextUtils.isEmpty(invitationCode) && invitationCode.length() < 7)) {
                ToastUtil2.show("邀请码为7位数字");
                return;
            }


            // Disabling the button stops repeat taps from sending a second registration. It is
            // re-enabled only when a 301 result reaches onSuccess or onFailure.
            btnSubmit.setClickable(false);
            showProgressDialog("正在注册...");

            // scode_id comes from the latest SMS reply, so it pairs the registration with the most
            // recent code request.
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", editPhone.getText().toString().trim());
            map.put("scode", editApproveCode.getText().toString().trim());
            map.put("scode_id", scodeId);
            // The password and its confirmation are both trimmed and then passed through
            // PasswordUtil.encrypt before sending.
            map.put("password", PasswordUtil.encrypt(editPassword.getText().toString().trim()));
            map.put("cfm_password", PasswordUtil.encrypt(editVerifyPassword.getText().toString().trim()));

            // An empty invitation field is sent as "6000001".
            if (editId.getText().toString().trim().equals("")) {
                map.put("invitation_id", "6000001");
            } else {
                map.put("invitation_id", editId.getText().toString().trim());
            }
            registerPresenter.registerPhone(map);

        });

    }

    /**
     * 网络请求
     */
    @Override
    public void onSuccess(int what, Message msg)
    {
        super.onSuccess(what, msg);

        // what identifies which request finished. The dialog is hidden after the switch, whatever
        // the code.
        switch (what)
        {
            case 302:
                //短信验证码
                PhoneCode state = (PhoneCode) msg.obj;
                // DATA becomes verifyCode, the flag that submit checks, and the code id is kept
                // for the registration map.
                verifyCode = state.getDATA();
                scodeId = state.getScode_id();//获取短信验证码id
                ToastUtil2.show("验证码已发送，注意查收!");
                break;

            case 301:
                //注册
                btnSubmit.setClickable(true);
                Register data = (Register) msg.obj;
                // Shows the server's MESSAGE from the Register reply.
                ToastUtil2.show(data.getMESSAGE());

                //缓存 手机号
                CacheManager.get(context).put("phone", editPhone.getText().toString().trim(),
                        2592000);
                // The typed phone has just been cached under "phone" with 2592000 passed to
                // CacheManager, and the activity then closes.
                finish();
                break;
        }
        hideLoading();
    }

    @Override
    public void onFailure(int what, String response)
    {
        super.onFailure(what, response);

        // Only registration disables the submit button, so only code 301 re-enables it. Every
        // failure toasts the response and hides the dialog.
        switch (what)
        {
            case 301:
                btnSubmit.setClickable(true);

                break;
        }

        ToastUtil2.show(response);
        hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through RegisterActivity_ViewBinding once the base class's
        // onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy()
    {
        // The timer exists only after initData has run; cancelling it stops the countdown started
        // by the code button.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showProgressDialog(String content)
    {
        // The builder is made on the first call only, with a non-cancelable dialog and
        // indeterminate progress.
        if (dialogBuilder == null)
        {
            dialogBuilder = new MaterialDialog.Builder(this);
            dialogBuilder.cancelable(false);
            dialogBuilder.title("等一下");
            dialogBuilder.content(content)
                    .progress(true, 0);
        }
        // Content is set on every call because the builder is reused for different texts, such as
        // the SMS message and then the registering message. Each call shows a new dialog and
        // stores it in progressDialog.
        dialogBuilder.content(content);
        progressDialog = dialogBuilder.show();
    }

    @Override
    public void hideLoading()
    {
        // Dismisses only the dialog from the last showProgressDialog call, so a dialog must have
        // been shown first.
        progressDialog.dismiss();
    }
}
