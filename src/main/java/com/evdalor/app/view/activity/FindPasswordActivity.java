/*
 * Lets a user request an SMS code for a phone number. Once the typed code matches the code
 * returned by the server, it opens ResetLoginPasswordActivity with that number and the code id.
 * The base onCreate runs initView before initListener, so the presenter and timer exist before any
 * click. Server replies come back through onSuccess and onFailure.
 */
package com.evdalor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.PhoneCode;
import com.evdalor.app.presenter.SmsRequest;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.SmsCountDownTimer;
import com.evdalor.app.util.ToastUtil2;

import java.util.HashMap;

/**
 * 找回登录密码：验证手机号后重设密码
 */
public class FindPasswordActivity extends SwipeBackAppCompatActivity {
    private EditText editPhone;
    private EditText editVerifyCode;
    private TextView btnCode;

    private SmsRequest presenter;
    private SmsCountDownTimer countDownTimer;
    private PhoneCode phoneCode;
    /**
     * Holds the trimmed number from the last code request; the next screen receives this value,
     * not the field's current text.
     */
    private String phone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        editVerifyCode = (EditText) findViewById(R.id.edit_verify_code);
        btnCode = (TextView) findViewById(R.id.btn_code);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
        }
        ((TextView) findViewById(R.id.txtTitle)).setText("找回密码");

        presenter = new SmsRequest(this, this);
        // Counts 90000 ms in 1000 ms ticks, 90 steps in all, and drives btnCode.
        countDownTimer = new SmsCountDownTimer(90000, 1000, btnCode);
    }

    @Override
    protected void initListener() {
        super.initListener();

        btnCode.setOnClickListener(v -> {
            // An invalid number stops here, before any request is sent or the countdown starts.
            if (!AmountValidator.isPhoneNumber(editPhone.getText().toString())) {
                ToastUtil2.show("手机号码格式不正确");
                return;
            }
            phone = editPhone.getText().toString().trim();
            HashMap<String, Object> params = new HashMap<>();
            params.put("phone", phone);
            params.put("state", 7);
            params.put("action", 1);
            params.put("scode_id", "");
            params.put("scode", "");
            presenter.requestPhoneCode(params);
            // The countdown starts as soon as the request is sent, whatever the reply.
            countDownTimer.start();
        });

        findViewById(R.id.btn_next).setOnClickListener(v -> {
            // phoneCode stays null until a code-302 reply arrives, so tapping next before that
            // always shows the error.
            if (phoneCode == null || !phoneCode.getDATA().equals(editVerifyCode.getText().toString().trim())) {
                ToastUtil2.show("验证码错误");
                return;
            }
            startActivity(new Intent(this, ResetLoginPasswordActivity.class)
                    .putExtra("phone", phone)
                    .putExtra("scodeId", phoneCode.getScode_id()));
            // Closes this screen, so going back from the reset screen does not return here.
            finish();
        });
    }

    @Override
    public void onSuccess(int code, Message msg) {
        // Keeps the base class dispatch to its success hooks.
        super.onSuccess(code, msg);
        // Only code 302 carries a PhoneCode in msg.obj; its message is shown as a toast.
        if (code == 302) {
            phoneCode = (PhoneCode) msg.obj;
            ToastUtil2.show(phoneCode.getMESSAGE());
        }
    }

    @Override
    public void onFailure(int code, String response) {
        super.onFailure(code, response);
        ToastUtil2.show(response);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Stops the ticks from touching btnCode after the screen is gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
