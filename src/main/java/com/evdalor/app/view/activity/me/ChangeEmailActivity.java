/*
 * Lets the user change the stored email address. The screen is prefilled from the cached login
 * data. A submit tap checks the text and sends it with the session token through RecordRequest. A
 * successful reply writes the new address back into the cached Login and persists it. The mode
 * passed by start() sets the title, and mode "1" is the one whose submit sends the update request.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.util.HashMap;

public class ChangeEmailActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_text)
    ClearEditText etText;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Mode string read from the "str" extra in initView; "1" and "2" are the values the code
     * branches on.
     */
    private String type = "";
    private RecordRequest presenter;
    /**
     * Request map reused for every submit: the token is put once in initView and the email entry
     * is overwritten on each tap, so repeated submits send the latest text.
     */
    private HashMap<String, Object> params = new HashMap<>();
    private String token = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_email;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new RecordRequest(this, this);
        // start() is the caller that sets this extra.
        type = getIntent().getStringExtra("str");
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        //初始化editext
        etText.setText(Login.getInstance().getDATA().getEmail());
        token = Login.getInstance().getDATA().getToken();
        params.put("token",token);
        if(type.equals("1")){
            txtTitle.setText("设置邮箱");
        }else if (type.equals("2")) {
            txtTitle.setText("修改用户昵称");
        }
        // Submit checks the text with AmountValidator.isEmail before any request; invalid text
        // only shows a toast, and loading is never shown.
        tvSubmit.setOnClickListener(view -> {
            if(type.equals("1")){
                if(AmountValidator.isEmail(etText.getText().toString())){
                    showLoading();
                    params.put("emali",etText.getText().toString());
                    presenter.updateEmail(params);
                }else{
                    ToastUtil2.show(this,"邮箱格式不正确");
                }
            }else if(type.equals("2")){

            }
        });

    }
    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // Only the reply tagged 414 is handled here. The cached Login gets the new address only
        // when CODE is "201", but the server message is toasted and loading hidden for any CODE.
        if (what == 414) {
            Bean bean = (Bean) msg.obj;
            if(bean.getCODE().equals("201")){
                Login logins = Login.getInstance();
                logins.getDATA().setEmail(etText.getText().toString());
                // Persisting the singleton keeps the new address after restart; the value written
                // is the edit box text at reply time.
                DataCache.save(Login.sharedPreferences, logins);
                Log.e(TAG, "onHttpSuccess: "+Login.getInstance().getDATA().getEmail() );
                finish();
            }
            ToastUtil2.show(bean.getMESSAGE());
            hideLoading();
        }
    }

    @Override
    public void onHttpFailure(int what, String error) {
        super.onHttpFailure(what, error);
        // Any failed request shows its error and clears the loading indicator started on submit.
        ToastUtil2.show(error);
        hideLoading();
    }
    /**
     * Entry point; type becomes the "str" extra, e.g. start(ctx, "1") opens the email form.
     */
    public static void start(Context context,String type){
        context.startActivity(new Intent(context,ChangeEmailActivity.class).putExtra("str",type));
    }
}
