/*
 * Sets a new login password for the phone whose code id arrives with the launching intent.
 * initData reads the phone and scodeId extras. The OK button checks the typed password and sends
 * the phone, the encrypted password and scode_id through AgreementRequest. The reply returns
 * through onSuccess or onFailure, where code 303 counts as success: a dialog confirms the change
 * and closes the activity when OK is tapped, and the phone is cached. Any failure shows the
 * response text in a dialog.
 */
package com.evdalor.app.view.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.R;
import com.evdalor.app.presenter.AgreementRequest;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.cache.CacheManager;

import java.util.HashMap;

/**
 * 重置登陆密码
 */
public class ResetLoginPasswordActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.edit_input_password)
    EditText editInputPassword;

    @BindView(R.id.btn_ok)
    TextView btnOk;


    private AgreementRequest resetPresenter;
    private MaterialDialog.Builder dialogBuilder;
    private MaterialDialog progressDialog;

    private String phone = "";

    private String scodeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_login_password;
    }

    @Override
    protected void initData() {
        resetPresenter = new AgreementRequest(ResetLoginPasswordActivity.this, this);

        // getStringExtra returns null for a missing extra, replacing the "" defaults.
        phone = getIntent().getStringExtra("phone");
        scodeId = getIntent().getStringExtra("scodeId");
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

        txtTitle.setText("重设登陆密码");

    }

    @Override
    protected void initListener() {
        super.initListener();

        // Three checks run before any request: non-empty, at least six characters after trimming,
        // and AmountValidator.checkPassword. The first failure returns without sending.
        btnOk.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editInputPassword.getText().toString().trim())) {
                ToastUtil2.show("请输入密码");
                return;
            }

            if (editInputPassword.getText().toString().trim().length() < 6) {
                ToastUtil2.show("密码不能少于六位");
                return;
            }


            if (!AmountValidator.checkPassword(editInputPassword.getText().toString().trim())) {
                return;
            }

            // The dialog shown here is dismissed in the 303 branch and in onFailure.
            showLoading();

            String inputPws = editInputPassword.getText().toString().trim();

            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            // Only the encrypted form of the trimmed password is sent, and this page has no
            // confirmation field.
            map.put("new_password", PasswordUtil.encrypt(inputPws));
            map.put("scode_id", scodeId);
            resetPresenter.resetLoginPassword(map);
        });
    }

    @Override
    public void onSuccess(int code, Message msg) {
        super.onSuccess(code, msg);

        switch (code) {
            case 303:
                hideLoading();

                // The activity closes only when OK is tapped, while the phone is cached straight
                // after the dialog is shown.
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(
                        ResetLoginPasswordActivity.this).content("密码修改成功!").
                        positiveText("确定").onPositive((dialog1, which) ->
                {
                    finish();
                });
                dialog.show();

                //缓存 手机号
                CacheManager.get(context).put(
                        "phone", phone, 2592000);
                break;
        }
    }

    @Override
    public void onFailure(int code, String response) {
        super.onFailure(code, response);
        // A failure with any code shows the response text with a single OK button and leaves the
        // activity open.
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(
                ResetLoginPasswordActivity.this).content(response).positiveText(
                "确定");
        dialog.show();

        hideLoading();
    }

    @Override
    public void showLoading() {
        // The builder is made once and its content text is fixed, so every call shows the same
        // message.
        if (dialogBuilder == null) {
            dialogBuilder = new MaterialDialog.Builder(this);
            dialogBuilder.cancelable(false);
            dialogBuilder.title("等一下");
            dialogBuilder.content("正在请求数据...")
                    .progress(true, 0);
        }
        progressDialog = dialogBuilder.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog that showLoading showed last.
        progressDialog.dismiss();
    }
}
