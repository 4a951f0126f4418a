/*
 * Lets the user draw a handwritten signature for one contract and upload it. initData reads the
 * contract id and order number from the Intent and the token from Login. The submit button checks
 * that something was drawn, writes the drawing to a PNG in the cache directory and passes it to
 * AttachmentRequest with those values. On a 207 reply it posts RefreshMyContractEvent, returns
 * RESULT_OK and closes; on an error it hides the loading indicator and shows the message.
 */
package com.evdalor.app.view.fragment.contract;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.treasure.RefreshMyContractEvent;
import com.evdalor.app.presenter.AttachmentRequest;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 合同签名：手写签名，上传后合同变为已签名
 * intent: cid 合同id，order_sn 合同订单号
 */
public class SignatureUserActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.signatureView)
    SignatureView signatureView;
    @BindView(R.id.btnClear)
    Button btnClear;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Holds -1 when the Intent carries no cid; the value is sent on as it is.
     */
    private int contractId;
    private String orderSn;
    private String token;
    private AttachmentRequest uploadHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_user;
    }

    @Override
    protected void initData() {
        // Read once at start, so the upload uses the token of the user signed in when the screen
        // opened.
        token = Login.getInstance().getDATA().getToken();
        contractId = getIntent().getIntExtra("cid", -1);
        orderSn = getIntent().getStringExtra("order_sn");
        uploadHelper = new AttachmentRequest(this, this);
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
        txtTitle.setText("签名");
    }

    @Override
    protected void setListeners() {
        // Clearing resets only the drawing and its signed flag.
        btnClear.setOnClickListener(v -> signatureView.clear());
        btnSubmit.setOnClickListener(v -> {
            // A tap with no movement leaves isSigned false, so at least one drag is needed before
            // upload.
            if (!signatureView.isSigned()) {
                ToastUtil2.show("请签名");
                return;
            }
            // The file name is fixed, so each save replaces the previous signature in the cache
            // directory.
            File file = new File(getCacheDir(), "signature.png");
            try {
                signatureView.save(file);
            } catch (IOException e) {
                ToastUtil2.show("签名保存失败");
                return;
            }
            // The loading indicator is shown only after the file is saved, so neither early return
            // leaves it showing.
            showLoading();
            uploadHelper.submitContract(file, token, contractId, orderSn);
        });
    }

    @Override
    public void handleMessage(int what, Message msg) {
        if (what == 207) {
            hideLoading();
            ToastUtil2.show("签名成功");
            // Posted before finish so MeContractFragment, if its view exists, reloads and shows
            // the newly signed contract.
            EventBus.getDefault().post(new RefreshMyContractEvent());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void handleError(int what, String error) {
        hideLoading();
        ToastUtil2.show(error);
    }
}
