/*
 * Sets the user's security password from a PayPwdEditText entry. The PhoneCode passed in by
 * start() supplies the scode_id. When the entry box reports a completed entry, the encrypted value
 * is sent with the current token through RecordRequest. A 400 reply stores the encrypted password
 * in the cached Login, persists it, shows the server message and closes the screen.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.PhoneCode;
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.PayPwdEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.util.HashMap;

public class ChangeSafetyPS2Activity extends SwipeBackAppCompatActivity {
    /**
     * Last completed entry. onFinish sets it and onClear empties it. The 400 handler encrypts it
     * again when the reply arrives, so it uses whatever value is held at that moment.
     */
    String password = "";
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.resetpassword_frame)
    PayPwdEditText resetpasswordFrame;
    @BindView(R.id.text_forgot)
    TextView textForgot;
    @BindView(R.id.layout_button_bottom)
    LinearLayout layoutButtonBottom;
    @BindView(R.id.btn_send)
    TextView btnSend;
    private RecordRequest presenter;
    private PhoneCode phoneCode;
    private String token = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_safety_ps2;
    }


    @Override
    protected void initPresenter() {
        // Must be supplied through start(); onFinish reads its scode_id for every request.
        phoneCode = (PhoneCode) getIntent().getSerializableExtra("phoneCode");
        presenter = new RecordRequest(this, this);
        resetpasswordFrame.setStyle(R.drawable.password_btn_bg, 6, 0.3f, R.color.black, R.color.black, 20);
        // onFinish fires each time the box reports a completed entry, so a second entry sends a
        // second request with the new value.
        resetpasswordFrame.setOnTextFinishListener(new PayPwdEditText.PasswordFinishListener() {
            @Override
            public void onFinish(String str) {
                password = str;
                HashMap<String, Object> params = new HashMap<>();
                // The token is read at send time from the cached login rather than once at
                // startup.
                token = Login.getInstance().getDATA().getToken();
                params.put("token", token);
                params.put("security_password", PasswordUtil.encrypt(password));
                params.put("scode_id", phoneCode.getScode_id());
                presenter.resetPayPassword(params);
            }

            @Override
            public void onClear() {
                password = "";
            }
        });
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void start(Context context, PhoneCode phoneCode) {
        context.startActivity(new Intent(context, ChangeSafetyPS2Activity.class)
                .putExtra("phoneCode", phoneCode));
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // Only the reply tagged 400 is handled. It writes the encrypted password into the cached
        // Login and persists it with DataCache.save before closing.
        if (what == 400) {
            Bean bean = (Bean) msg.obj;
            Login logins = Login.getInstance();
            logins.getDATA().setSecurity_password(PasswordUtil.encrypt(password));
            DataCache.save(Login.sharedPreferences, logins);
            ToastUtil2.show(bean.getMESSAGE());
            finish();
        }
    }

    @Override
    public void onHttpFailure(int what, String error) {
        super.onHttpFailure(what, error);
        // A failure only shows the error; the screen stays open for another entry.
        ToastUtil2.show(error);
    }
}
