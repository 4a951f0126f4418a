/*
 * Runs a two-step login-password reset for the logged-in user's phone. Tapping the code button
 * requests an SMS code through SmsRequest and starts a 90 second countdown that locks that button.
 * The PhoneCode reply is kept and compared locally with the typed code. A match hides the code
 * panel, shows the password panel and relabels the send button, whose label then selects the
 * second step. That step checks both password fields and sends the encrypted new password with the
 * phone and the code's scode_id; the reset reply closes the screen.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdalor.app.R;
import com.evdalor.app.presenter.SmsRequest;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.PhoneCode;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.util.HashMap;

public class ChangePasswordActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.edit_verify_code)
    ClearEditText editVerifyCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.edit_phone)
    ClearEditText editPhone;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.ly_getPhoneCode)
    LinearLayout lyGetPhoneCode;
    @BindView(R.id.etPassword1)
    ClearEditText etPassword1;
    @BindView(R.id.etPassword2)
    ClearEditText etPassword2;
    @BindView(R.id.ly_setPassword)
    LinearLayout lySetPassword;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    /**
     * Set from the 302 reply. It holds both the code compared in the verify step and the scode_id
     * sent with the reset, so the reset step depends on a code request having succeeded.
     */
    private PhoneCode phoneCode = null;
    private SmsRequest presenter;
    /**
     * Filled from the cached login when a code is requested and reused for the reset request.
     */
    private String phone = "";
    private boolean codeSent = false;
    /**
     * Created in initPresenter and cancelled in onDestroy.
     */
    VerifyCountDownTimer countDownTimer;

    @Override
    protected void initPresenter() {
        presenter = new SmsRequest(this, this);
        // The watchers touch the bound edit fields and send button, so the views must already be
        // bound when this runs.
        addTextWatchers();
        // 90 000 ms in total with a tick every 1000 ms, so the code button counts down from 90
        // seconds.
        countDownTimer = new VerifyCountDownTimer(90000, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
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
        txtTitle.setText("修改登录密码");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @OnClick({R.id.btn_code, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                showLoading();
                // The phone comes from the cached login, not from the editPhone field.
                phone = Login.getInstance().getDATA().getPhone();
                // Accepts a phone of at least 11 characters; a shorter or null phone shows a
                // format toast and hides the loading shown just above.
                if (!(phone == null || phone.length() < 11)) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("phone", phone);
                    params.put("state",7);
                    params.put("action", 1);
                    params.put("scode_id", "");
                    params.put("scode", "");
                    // Masks the middle digits: for "12345678901" the text reads "123*****901";
                    // characters past the eleventh are not shown.
                    tvNumber.setText("正在向 "+phone.substring(0,3)+"*****"+phone.substring(8,11)+" 发送验证码");

                    presenter.requestPhoneCode(params);
                    codeSent = false;
                    // The countdown starts as soon as the request is sent, whatever its reply.
                    countDownTimer.start();
                } else {
                    hideLoading();
                    ToastUtil2.show("手机号码格式不对");
                    return;
                }
                break;
            case R.id.btn_send:
                // The button's label is the step state. The layout's initial verify label means
                // code checking. After a match it becomes the confirm label, so later taps run the
                // password branch.
                if (btnSend.getText().toString().equals("验证")) {
                    // The check is local, against the code returned in the 302 reply; with no
                    // reply yet phoneCode is null and the tap only shows the error toast.
                    if (phoneCode != null&&phoneCode.getDATA().equals(editVerifyCode.getText().toString())) {
                        lyGetPhoneCode.setVisibility(View.GONE);
                        lySetPassword.setVisibility(View.VISIBLE);
                        btnSend.setText("确认");
                    } else {
                        ToastUtil2.show("验证码错误！！");
                    }
                } else {
                    // Checks run in order on trimmed text: password empty, then shorter than 6,
                    // then AmountValidator.isValidPassword, then confirmation empty, then
                    // mismatch. The first failure stops the request.
                    if (TextUtils.isEmpty(this.etPassword1.getText().toString().trim())) {
                        ToastUtil2.show("密码不能为空");
                        return;
                    }
                    if (this.etPassword1.getText().toString().trim().length() < 6) {
                        ToastUtil2.show("密码长度不能少于6位");
                    } else {
                        // A false result returns without any toast from this class.
                        if (!AmountValidator.isValidPassword(this.etPassword1.getText().toString().trim())) {
                            return;
                        }
                        if (TextUtils.isEmpty(this.etPassword2.getText().toString().trim())) {
                            ToastUtil2.show("确认密码不能为空");
                        } else if (!this.etPassword1.getText().toString().trim().equals(this.etPassword2.getText().toString().trim())) {
                            ToastUtil2.show("两次输入的密码不符");
                        } else {
                            showLoading();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("phone", phone);
                            // PasswordUtil.encrypt is applied before sending. phoneCode is
                            // non-null here because this branch is reached only after a successful
                            // verify step.
                            params.put("new_password", PasswordUtil.encrypt(this.etPassword1.getText().toString()));
                            params.put("scode_id", phoneCode.getScode_id());
                            presenter.resetPassword(params);
                            codeSent = true;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // 302 is the code-request reply and 103 the reset reply; any other tag is ignored after
        // the superclass call.
        if (what == 302) {
            phoneCode = (PhoneCode) msg.obj;
            ToastUtil2.show(phoneCode.getMESSAGE());
            hideLoading();
        } else if (what == 103) {
            hideLoading();
            ToastUtil2.show(((Bean) msg.obj).getMESSAGE());
            finish();
        }
    }

    @Override
    public void onHttpFailure(int what, String error) {
        super.onHttpFailure(what, error);
        hideLoading();
        // A failure of either request clears loading and shows the error; a running countdown
        // keeps going.
        ToastUtil2.show(error);
    }

    /**
     * The code field's watcher enables the send button whenever the code is non-empty. The two
     * password watchers require all three fields to be non-empty. Each watcher runs only when its
     * own field changes, so the button state follows the rule of the field edited last.
     */
    public void addTextWatchers() {
        editVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editVerifyCode.getText().toString().equals("")) {
                    btnSend.setClickable(false);
                    btnSend.setBackgroundResource(R.drawable.submit_btn_bg_02);
                } else {
                    btnSend.setClickable(true);
                    btnSend.setBackgroundResource(R.drawable.submit_round_pink);
                }

            }
        });
        etPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editVerifyCode.getText().toString().equals("")
                        || etPassword1.getText().toString().equals("")
                        || etPassword2.getText().toString().equals("")) {
                    btnSend.setClickable(false);
                    btnSend.setBackgroundResource(R.drawable.submit_btn_bg_02);
                } else {
                    btnSend.setClickable(true);
                    btnSend.setBackgroundResource(R.drawable.submit_round_pink);
                }

            }
        });
        etPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editVerifyCode.getText().toString().equals("")
                        || etPassword1.getText().toString().equals("")
                        || etPassword2.getText().toString().equals("")) {
                    btnSend.setClickable(false);
                    btnSend.setBackgroundResource(R.drawable.submit_btn_bg_02);
                } else {
                    btnSend.setClickable(true);
                    btnSend.setBackgroundResource(R.drawable.submit_round_pink);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls that would write into btnCode after
        // the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static class so its callbacks can reach btnCode.
     */
    public class VerifyCountDownTimer extends CountDownTimer {

        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is clickable again with a retry label and a
            // fixed color.
            btnCode.setTextColor(0xff066799);
            btnCode.setText("重新获取");
            btnCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and greyed.
            btnCode.setClickable(false);
            btnCode.setTextColor(0xff999999);
            // Shows whole seconds left, padded to two digits: 9500 ms gives "09秒", and 45 000 ms
            // gives "45秒".
            if (millisUntilFinished / 1000 < 10) {
                btnCode.setText("0" + millisUntilFinished / 1000 + "秒");
            } else {
                btnCode.setText(millisUntilFinished / 1000 + "秒");
            }
        }
    }
}
