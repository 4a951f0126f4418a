/*
 * Signs a user in by phone number and password, and links to registration, password recovery and
 * SMS login. The login button validates the input, encodes the password and sends it through
 * LoginRequest; the reply arrives in handleMessage as code 300. On success the login is stored, a
 * "car" event is posted, the phone number is cached for prefilling in onResume, and the push alias
 * is reset to the user id before the screen closes. An EventBus "finish" string also closes it.
 */
package com.evdalor.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.presenter.LoginRequest;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.cache.CacheManager;
import com.evdalor.app.util.cache.DataCache;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_password_show)
    ImageView ivPasswordShow;
    @BindView(R.id.txtForgot)
    TextView txtForgot;
    @BindView(R.id.txtRregister)
    TextView txtRregister;
    @BindView(R.id.imgSmsLogin)
    ImageView imgSmsLogin;

    private LoginRequest presenter;

    /**
     * One map is reused for every attempt; each click overwrites all four keys.
     */
    private HashMap<String, Object> loginParams = new HashMap<>();

    /**
     * Tracks which transformation the password field currently uses and is flipped on each tap of
     * the eye icon.
     */
    private boolean passwordVisible = false; //密码能否看见，默认是不可见

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second registration of the same subscriber, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        presenter = new LoginRequest(this, this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnLogin.setOnClickListener(view -> {
            // Both values are trimmed before checking, so "  12345 " counts as 5 characters and
            // fails the length check.
            final String phone = editPhone.getText().toString().trim();
            final String password = editPassword.getText().toString().trim();
            // The checks run in order and the first failure shows its toast and stops: empty
            // phone, bad phone format, empty password, then fewer than 6 characters.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil2.show("手机号码不能为空");
                return;
            }
            if (!AmountValidator.isPhone(phone)) {
                ToastUtil2.show("手机号码格式不正确");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil2.show("密码不能为空");
                return;
            }
            if (password.length() < 6) {
                ToastUtil2.show("密码长度不能少于6位");
                return;
            }
            showLoading("正在登陆...");
            loginParams.put("phone", phone);
            // Only the encoded password is sent; the two scode fields are sent empty for password
            // login.
            loginParams.put("password", PasswordUtil.encode(password));
            loginParams.put("scode", "");
            loginParams.put("scode_id", "");
            presenter.loginByPhone(loginParams);
        });

        txtRregister.setOnClickListener(view -> startActivity(new Intent(this, RegisterActivity.class)));

        txtForgot.setOnClickListener(v -> {
            startActivity(new Intent(this, FindPasswordActivity.class));
        });

        imgSmsLogin.setOnClickListener(view -> startActivity(new Intent(this, LoginMSMActivity.class)));

        //密码显示和隐藏
        ivPasswordShow.setOnClickListener(view -> {
            if (!passwordVisible) {
                ivPasswordShow.setImageResource(R.mipmap.login_password_open);
                passwordVisible = true;
                editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //如果选中，显示密码
            } else {
                ivPasswordShow.setImageResource(R.mipmap.login_password_closed);
                passwordVisible = false;
                editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance()); //设置密码
            }
            // Changing the transformation resets the cursor, so it is moved back to the end of the
            // text.
            editPassword.setSelection(editPassword.getText().length()); //将光标移至文字末尾
        });
        //输入框变化监听
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The eye icon is shown only while the field has text.
                if (s.length() > 0) {
                    ivPasswordShow.setVisibility(View.VISIBLE);
                } else {
                    ivPasswordShow.setVisibility(View.GONE);
                }
            }
        });
        imgClose.setOnClickListener(v -> finish());
    }

    @Override
    public void handleMessage(int requestCode, Message message) {
        super.handleMessage(requestCode, message);
        if (requestCode == 300) {
            hideLoading();
            Login login = (Login) message.obj;
            // The login is saved to preferences and set on the shared Login instance before the
            // user id is read below.
            DataCache.save(Login.sharedPreferences, login);
            Login.getInstance().setDATA(login.getDATA());
            EventBus.getDefault().post("car");
            //登陆成功后关闭当前界面
            CacheManager.get(context).put("phone", editPhone.getText().toString().trim(), 60 * 60 * 24 * 30); //缓存手机号
            int userId = Login.getInstance().getDATA().getId();
            // The alias is removed and then set to the user id as text, for example id 42 becomes
            // "42".
            MiPushClient.unsetAlias(this, userId + "", null);//先取消
            MiPushClient.setAlias(this, userId + "", null);//再设置
            finish();
        }
    }

    @Override
    public void handleError(int requestCode, String info) {
        super.handleError(requestCode, info);
        ToastUtil2.show(info);
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 读取手机缓存
        String phone1 = CacheManager.get(context).getString("phone");
        // The number is filled in only when the decoded cache value is not empty.
        String phone = PasswordUtil.decode(phone1, "0");
        if (AmountValidator.isNotEmpty(phone)) {
            editPhone.setText(phone);
        }
    }

    @Subscribe
    public void onEvent(String str) {
        // Any other string, including the "car" this activity posts itself, is ignored.
        if (str.equals("finish")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Convenience launcher that needs only a Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }
}
