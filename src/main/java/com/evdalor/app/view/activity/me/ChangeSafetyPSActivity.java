/*
 * First step of setting the security code. The user requests an SMS code for the logged-in phone
 * number, types it in, and on a match moves on to ChangeSafetyPS2Activity carrying the code reply.
 * The code button sends the request and starts a countdown bound to the same button. The reply
 * arrives in onHttpSuccess and is kept in phoneCode, which the confirm button compares with the
 * input. The countdown is cancelled when the activity is destroyed.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdalor.app.R;
import com.evdalor.app.presenter.SmsRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.PhoneCode;
import com.evdalor.app.util.SmsCountDownTimer;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.util.HashMap;

/**
 * 设置安全码第一步：向登录手机号发验证码并核对，通过后到ChangeSafetyPS2Activity输入新的安全码
 */
public class ChangeSafetyPSActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.edit_verify_code)
    ClearEditText editVerifyCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_send)
    TextView btnSend;
    private SmsRequest presenter;
    /**
     * Last code reply from the server. While it is null, confirming always reports a wrong code.
     */
    private PhoneCode phoneCode = null;
    private SmsCountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_safety_ps;
    }

    @Override
    protected void initPresenter() {
        presenter = new SmsRequest(this, this);
        // Created here, tied to btnCode, so it already exists by the time the first click arrives.
        countDownTimer = new SmsCountDownTimer(90000, 1000, btnCode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("设置安全密码");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangeSafetyPSActivity.class));
    }

    @OnClick({R.id.btn_code, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                String phone = Login.getInstance().getDATA().getPhone();
                // Numbers shorter than 11 characters are rejected, so the masking below can safely
                // read characters 8 to 10. Longer numbers pass the check.
                if (phone == null || phone.length() < 11) {
                    ToastUtil2.show("手机号码格式不对");
                    return;
                }
                showLoading();
                HashMap<String, Object> params = new HashMap<>();
                params.put("phone", phone);
                params.put("state", 5);
                params.put("action", 1);
                params.put("scode_id", "");
                params.put("scode", "");
                // Masks the middle digits: 12345678901 shows as "123*****901".
                tvNumber.setText("正在向 " + phone.substring(0, 3) + "*****" + phone.substring(8, 11) + " 发送验证码");
                presenter.requestPhoneCode(params);
                // The countdown starts without waiting for the reply. onHttpFailure does not stop
                // it.
                countDownTimer.start();
                break;
            case R.id.btn_send:
                // String.equals is exact: no trimming and case-sensitive, so a trailing space in
                // the input counts as a mismatch.
                if (phoneCode != null && phoneCode.getDATA().equals(editVerifyCode.getText().toString())) {
                    // The code reply is handed to the second step. This screen then closes, so
                    // pressing back there does not return here.
                    ChangeSafetyPS2Activity.start(this, phoneCode);
                    finish();
                } else {
                    ToastUtil2.show("验证码错误！！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // Only reply 302 is handled. It is the only place the loading indicator is hidden on
        // success.
        if (what == 302) {
            hideLoading();
            phoneCode = (PhoneCode) msg.obj;
            ToastUtil2.show(phoneCode.getMESSAGE());
        }
    }

    @Override
    public void onHttpFailure(int what, String error) {
        super.onHttpFailure(what, error);
        hideLoading();
        ToastUtil2.show(error);
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the countdown does not keep running once the activity is gone. The null
        // check covers a destroy that happens before initPresenter ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
