/*
 * Collects a company name, a license code and three uploaded photos, then submits them through the
 * presenter. A tap on a photo slot records the slot in pickType and opens a picker.
 * onActivityResult hands the chosen file to uploadFile, and handleMessage stores the server name
 * from the reply under whichever slot pickType names at that moment. Submit refuses to send until
 * all three names and both text fields are filled. When started with stateType 0, the screen first
 * queries the presenter and pre-fills the form, including the three names.
 */
package com.evdalor.app.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdalor.app.R;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.api.ApiUrls;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.me.ImageLoading;
import com.evdalor.app.model.entity.me.SearchEP;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.util.PhotoItem;
import com.evdalor.app.util.PhotoPicker;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.UriPathResolver;
import com.evdalor.app.util.cache.DataCache;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.HashMap;

public class EnterpriseAttestActivity extends SwipeBackAppCompatActivity {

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
    @BindView(R.id.tvContent)
    TextView tvContent;
    /**
     * Tags stored in pickType to mark the slot a pick belongs to; they are only compared against
     * pickType and are never sent.
     */
    private final int licenseType = 3;
    private final int cardFrontType = 4;
    private final int cardReverseType = 5;
    /**
     * Server-side names of the uploaded images, set by an upload reply or by the pre-fill; an
     * empty string means no image yet, which submit rejects.
     */
    private String licenseUrl = "";
    private String idCardFrontUrl = "";
    private String idCardReverseUrl = "";
    private MyApplication application;
    // which image slot the next uploaded picture belongs to
    private int pickType = 0;
    /**
     * Copied from the intent in initView; only the value 0 triggers the pre-fill query.
     */
    private int stateType = 0;
    /**
     * Uploads, the pre-fill query and the final submit all go through this one instance, built in
     * initData.
     */
    private RecordRequest presenter;

    @Override
    protected void initData() {
        // The application object holds the list of picked PhotoItems that onActivityResult reads
        // for request codes 0 and 1.
        application = (MyApplication) context.getApplicationContext();
        presenter = new RecordRequest(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_attestation;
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
        txtTitle.setText("企业认证");
        // Defaults to 1 when the extra is absent, so only a caller that passes 0 through start
        // gets the form pre-filled.
        stateType = getIntent().getIntExtra("stateType", 1);
        if (stateType == 0) {
            showLoading();
            // With no token the method returns before building the query, so nothing is sent.
            if (Login.getInstance().getDATA().getToken() == null) {
                dismissLoading();
                return;
            }
            showLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", Login.getInstance().getDATA().getId());
            params.put("token", Login.getInstance().getDATA().getToken());
            presenter.searchUserAuthenStatus(params);
        }
    }

    /**
     * The three photo taps differ only in the pickType they set before opening the same picker;
     * image_btn is bound here but has no case, so it ends in default and does nothing.
     */
    @OnClick({R.id.card_front, R.id.card_reverse, R.id.license_bnt, R.id.submit, R.id.image_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_front:
                pickType = cardFrontType;
                new PhotoPicker(this).showPickerDialogCompat();
                break;
            case R.id.card_reverse:
                pickType = cardReverseType;
                new PhotoPicker(this).showPickerDialogCompat();
                break;
            case R.id.license_bnt:
                pickType = licenseType;
                new PhotoPicker(this).showPickerDialogCompat();
                break;
            case R.id.submit:
                // Checks run in a fixed order (license, ID front, ID back, name, code), and the
                // first empty one shows a toast and returns, so at most one prompt appears per
                // tap; text is not trimmed, so a lone space passes.
                if (licenseUrl.equals("")) {
                    ToastUtil2.show("请上传营业执照");
                    return;
                }
                if (idCardFrontUrl.equals("")) {
                    ToastUtil2.show("请上传身份照正面");
                    return;
                }
                if (idCardReverseUrl.equals("")) {
                    ToastUtil2.show("请上传身份照反面");
                    return;
                }
                if (mane.getText().toString().equals("")) {
                    ToastUtil2.show("公司名字");
                    return;
                }
                if (editCode.getText().toString().equals("")) {
                    ToastUtil2.show("营业代码");
                    return;
                }
                // ep_type and business_tax always go out as empty strings; the three image values
                // are the server names kept from uploads or the pre-fill, not local file paths.
                showLoading();
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", Login.getInstance().getDATA().getId());
                params.put("token", Login.getInstance().getDATA().getToken());
                params.put("ep_type", "");
                params.put("business_tax", "");
                params.put("ep_name", mane.getText().toString());
                params.put("business_license_number", editCode.getText().toString());
                params.put("business_license", licenseUrl);
                params.put("idcard_facade", idCardFrontUrl);
                params.put("idcard_reverse", idCardReverseUrl);
                presenter.saveUserAuthen(params);
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for other screens; stateType becomes the intent extra read in initView.
     */
    public static void start(Context context, int stateType) {
        context.startActivity(new Intent(context, EnterpriseAttestActivity.class)
                .putExtra("stateType", stateType));
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Codes 0 and 1 take the photo from the application's item list, code 2 resolves it from
        // the returned URI, and any other code reaches only the super call at the end.
        switch (requestCode) {
            case 0:
            case 1:
                // Only the first picked item is used; path is read before the list is cleared, so
                // clearing it does not affect the job already started, and the next pick begins
                // from an empty list.
                if (application.getItems().size() > 0) {
                    String path = application.getItems().get(0).getPath();
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    // The callback gets a success flag and an output path; only on success is
                    // loading shown and the output file uploaded, and a failure shows no message.
                    Tiny.getInstance().source(path).asFile().withOptions(options).compress((isSuccess, outFile, t) -> {
                        if (isSuccess) {
                            showLoading();
                            presenter.uploadFile(new File(outFile));
                        }
                    });
                    application.getItems().clear();
                }
                break;
            case 2:
                // Needs RESULT_OK and a non-null intent, otherwise nothing is uploaded;
                // on this path the item list is cleared only after a successful callback.
                if (resultCode == RESULT_OK && data != null) {
                    String path = UriPathResolver.resolve(this, data.getData());
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(final boolean isSuccess, String outfile, Throwable t) {
                            if (isSuccess) {
                                showLoading();
                                presenter.uploadFile(new File(outfile));
                                application.getItems().clear();
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void handleMessage(int event, Message event_msg) {
        super.handleMessage(event, event_msg);
        switch (event) {
            case 410: {
                ImageLoading data = (ImageLoading) event_msg.obj;
                // A reply without code "200" is skipped here, so no slot changes and only the
                // final dismissLoading runs.
                if (data != null && data.getCODE().equals("200")) {
                    // The slot is decided by pickType when the reply arrives. Example: tap
                    // card_reverse (pickType 5), the upload returns DATA "a.jpg", cardReverse then
                    // loads imageAuthUrl + "a.jpg", and idCardReverseUrl becomes "a.jpg"; with
                    // pickType still 0 the name is dropped but the toast still shows.
                    if (pickType == licenseType) {
                        Glide.with(this)
                                .load(ApiUrls.imageAuthUrl + data.getDATA())
                                .placeholder(R.mipmap.default_logo)
                                .animate(R.anim.slide_in_left)
                                .into(licenseBnt);
                        licenseUrl = data.getDATA();
                    } else if (pickType == cardFrontType) {
                        Glide.with(this)
                                .load(ApiUrls.imageAuthUrl + data.getDATA())
                                .placeholder(R.mipmap.default_logo)
                                .animate(R.anim.slide_in_left)
                                .into(cardFront);
                        idCardFrontUrl = data.getDATA();
                    } else if (pickType == cardReverseType) {
                        Glide.with(this)
                                .load(ApiUrls.imageAuthUrl + data.getDATA())
                                .placeholder(R.mipmap.default_logo)
                                .animate(R.anim.slide_in_left)
                                .into(cardReverse);
                        idCardReverseUrl = data.getDATA();
                    }
                    ToastUtil2.show(data.getMESSAGE());
                    dismissLoading();
                }
                break;
            }
            case 411: {
                Bean data = (Bean) event_msg.obj;
                // Only code "201" counts as success here: the cached Login is marked is_enterprise
                // 1 and written to Login.sharedPreferences before the screen closes.
                if (data != null && data.getCODE().equals("201")) {
                    Login login = Login.getInstance();
                    login.getDATA().setIs_enterprise(1);
                    DataCache.save(Login.sharedPreferences, login);
                    ToastUtil2.show(data.getMESSAGE());
                    finish();
                }
                break;
            }
            case 415: {
                SearchEP data = (SearchEP) event_msg.obj;
                if (data.getCODE().equals("200")) {
                    // Setting the three names from the earlier submission lets submit pass its
                    // image checks without new uploads.
                    licenseUrl = data.getDATA().getBusiness_license();
                    idCardFrontUrl = data.getDATA().getIdcard_facade();
                    idCardReverseUrl = data.getDATA().getIdcard_reverse();
                    Glide.with(this)
                            .load(ApiUrls.imageAuthUrl + licenseUrl)
                            .placeholder(R.mipmap.default_logo)
                            .animate(R.anim.slide_in_left)
                            .into(licenseBnt);
                    Glide.with(this)
                            .load(ApiUrls.imageAuthUrl + idCardFrontUrl)
                            .placeholder(R.mipmap.default_logo)
                            .animate(R.anim.slide_in_left)
                            .into(cardFront);
                    Glide.with(this)
                            .load(ApiUrls.imageAuthUrl + idCardReverseUrl)
                            .placeholder(R.mipmap.default_logo)
                            .animate(R.anim.slide_in_left)
                            .into(cardReverse);
                    File imgFile = new File(ApiUrls.imageAuthUrl + data.getDATA().getBusiness_license());

                    mane.setText(data.getDATA().getEp_name());
                    // ep_reson is shown in tvContent, which is made visible only on this path.
                    tvContent.setText(data.getDATA().getEp_reson());
                    tvContent.setVisibility(View.VISIBLE);
                    // Concatenating with "" turns the value into a String for setText.
                    editCode.setText(data.getDATA().getBusiness_license_number() + "");
                }
                break;
            }
        }
        dismissLoading();
    }

    @Override
    public void onError(int type, String errorMsg) {
        super.onError(type, errorMsg);
        ToastUtil2.show(errorMsg);
        dismissLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BindView fields stay null until ButterKnife.bind runs here, after super.onCreate has
        // returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
