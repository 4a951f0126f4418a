/*
 * Shows a rejected enterprise verification and lets the user start again. On start it sends the
 * logged-in user's id and token to the presenter to look up the verification status. When a reply
 * arrives with code 415, it fills the name, licence number and reason fields and loads the three
 * uploaded images. Resubmitting opens EnterpriseAttestActivity and closes this screen, and any
 * failure is shown as a toast.
 */
package com.evdalor.app.view.activity.me;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.model.api.ApiUrls;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.me.SearchEP;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.util.HashMap;

/**
 * 企业认证未通过：显示提交的资料和原因，可重新提交
 */
public class EnterpriseAttestFialActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mane)
    EditText mane;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.image_btn)
    ImageView imageBtn;
    @BindView(R.id.license_bnt)
    ImageView licenseBnt;
    @BindView(R.id.card_front)
    ImageView cardFront;
    @BindView(R.id.card_reverse)
    ImageView cardReverse;
    @BindView(R.id.faile_reason)
    TextView faileReason;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Created in initView, with this activity passed as both constructor arguments; every lookup
     * on this screen goes through it.
     */
    private RecordRequest presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_attestation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
        }
        txtTitle.setText("企业认证");
        submit.setText("重新提交");
        // The screen is finished right after the form is opened, so pressing back from the form
        // does not return to this stale rejected view.
        submit.setOnClickListener(v -> {
            EnterpriseAttestActivity.start(this, 0);
            finish();
        });

        presenter = new RecordRequest(this, this);
        HashMap<String, Object> params = new HashMap<>();
        // Assumes a logged-in session: if Login.getInstance().getDATA() returned null here,
        // initView would throw before any request is sent.
        params.put("id", Login.getInstance().getDATA().getId());
        params.put("token", Login.getInstance().getDATA().getToken());
        presenter.searchUserAuthenStatus(params);
    }

    @Override
    public void onSuccess(int code, Message msg) {
        // The base class handles the reply first; this override only adds the screen-specific
        // filling.
        super.onSuccess(code, msg);
        // Any other success code is passed to the base class only and leaves the form untouched.
        if (code == 415) {
            SearchEP.DATABean data = ((SearchEP) msg.obj).getDATA();
            mane.setText(data.getEp_name());
            // String.valueOf turns whatever the getter returns into text, because setText needs a
            // CharSequence.
            editCode.setText(String.valueOf(data.getBusiness_license_number()));
            faileReason.setText(data.getEp_reson());
            // The reason row is made visible only here, so it keeps its layout visibility until a
            // 415 reply arrives.
            faileReason.setVisibility(View.VISIBLE);
            // Each image URL is ApiUrls.imageAuthUrl with the stored path appended directly, so
            // the path must fit the base as is. Glide loads it asynchronously into the view, tied
            // to this activity's lifecycle.
            Glide.with(this).load(ApiUrls.imageAuthUrl + data.getBusiness_license()).into(licenseBnt);
            Glide.with(this).load(ApiUrls.imageAuthUrl + data.getIdcard_facade()).into(cardFront);
            Glide.with(this).load(ApiUrls.imageAuthUrl + data.getIdcard_reverse()).into(cardReverse);
        }
    }

    @Override
    public void onFailure(int code, String error) {
        super.onFailure(code, error);
        // The presenter's error text is shown as given, after the base class's own failure
        // handling.
        ToastUtil2.show(error);
    }
}
