/*
 * Collects a recruitment application: the signed-in user's masked real-name data, a chosen tool
 * type, three photos (ID front, ID reverse, license) and consent to the agreement. It then
 * compresses the photos and submits them through ApplicationRequest. When opened with a
 * RegUserEnity, it first downloads the earlier photos on a worker thread and shows the audit
 * description, so the application can be sent again. Login and real-name state decide which panel
 * is visible, both in initViews and again in onRestart. Picker results are routed by pickTarget,
 * which each photo tap sets, and server replies arrive in onRequestSuccess keyed by request code.
 */
package com.evdalor.app.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.R;
import com.evdalor.app.presenter.ApplicationRequest;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.RegUserEnity;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.util.PhotoImageLoader;
import com.evdalor.app.util.view.CompanyChooseDialog;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.me.About2Activity;
import com.evdalor.app.view.activity.me.CertificationActivity;
import com.evdalor.app.view.activity.LogoutHelper;
import com.zxy.tiny.Tiny;

import eo.cn.pictureselectortoll.PickConfig;
import eo.cn.pictureselectortoll.Picker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitMessageActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.lySubject)
    LinearLayout lySubject;
    @BindView(R.id.et_real_name)
    TextView etRealName;
    @BindView(R.id.ly_real_name)
    LinearLayout lyRealName;
    @BindView(R.id.et_real_phone)
    TextView etRealPhone;
    @BindView(R.id.ly_real_phone)
    LinearLayout lyRealPhone;
    @BindView(R.id.et_other_name)
    ClearEditText etOtherName;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.et_other_phone)
    EditText etOtherPhone;
    @BindView(R.id.lyUtil)
    LinearLayout lyUtil;
    @BindView(R.id.et_id)
    TextView etId;
    @BindView(R.id.ly_id)
    LinearLayout lyId;
    @BindView(R.id.card_front)
    ImageView cardFront;
    @BindView(R.id.card_reverse)
    ImageView cardReverse;
    @BindView(R.id.license_bnt)
    ImageView licenseBnt;
    @BindView(R.id.img_check)
    CheckBox imgCheck;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.lyContainer)
    LinearLayout lyContainer;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_util)
    TextView tvUtil;
    @BindView(R.id.ly_ok)
    LinearLayout lyOk;
    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ly_no_login)
    LinearLayout lyNoLogin;
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Created in initPresenter and used only by the submit branch; its replies come back through
     * onRequestSuccess and showError.
     */
    private ApplicationRequest presenter;
    private String otherName;
    private String token;
    /**
     * Rebuilt on every photo tap so each launch carries pickRequestCode, which onActivityResult
     * matches against.
     */
    private PickConfig pictureConfig;

    @Override
    protected void initPresenter() {
        // The extra is read under the same key that start() writes; it is null for a first-time
        // application, and initViews then skips the prefill.
        presenter = new ApplicationRequest(this, this);
        regUser = (RegUserEnity) getIntent().getSerializableExtra("regUserEnity");

    }

    @Override
    public void showError(int requestCode, String s) {
        // Any failed request clears the loading indicator; a null message just gets no toast.
        super.showError(requestCode, s);
        dismissLoading();
        if (s != null)
            ToastUtil2.show(s);
    }

    /**
     * EventBus delivers the posted boolean on the main thread, so the label can be changed
     * directly. Registration happens in initViews and ends in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StoreType(boolean type) {//通过  不通过
        this.answerPassed = type;
        tvSub.setText("答题通过");
    }

    @Override
    public void onRequestSuccess(int requestCode, Message msg) {
        super.onRequestSuccess(requestCode, msg);
        dismissLoading();
        // Request 241 opens AuditSuccessActivity. Request 254 closes this screen only when the
        // reply's CODE is "200"; any other code leaves the form open and shows no message.
        if (requestCode == 241) {
            Intent intent = new Intent(this, AuditSuccessActivity.class);
            startActivity(intent);
        } else if (requestCode == 254) {
            if (((RegUserEnity) msg.obj).getCODE().equals("200")) {
                ToastUtil2.show("资料提交成功,请等待审核..");
                finish();
            }
        }
    }

    private boolean initialized = false;
    /**
     * An empty string means "no photo yet". The submit branch refuses to send until all three
     * paths are non-empty, and they are filled either by the picker or by the background download.
     */
    private String cardFrontPath = "";
    private String cardReversePath = "";
    private String licensePath = "";
    /**
     * Holds one of the TYPE_ values below and is set just before the picker opens.
     * onActivityResult reads it to decide which image slot the returned path belongs to.
     */
    private int pickTarget = 0;
    private int TYPE_CARD_FRONT = 1;
    private int TYPE_CARD_REVERSE = 2;
    private int TYPE_LICENSE = 3;
    private boolean answerPassed = false;

    @Override
    public void onBackPressed() {

        // Back is intercepted: finish() runs only from the dialog callback, and
        // super.onBackPressed() is never called.
        new MaterialDialog.Builder(context)
                .content("是否离开？")
                .positiveText("确定").negativeText("取消")
                .onPositive((dialog, which) ->
                {
                    finish();
                }).show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow gets the same leave confirmation as the back key, and returning
        // true stops the default up handling.
        if (item.getItemId() == android.R.id.home) {
            new MaterialDialog.Builder(context).content("是否离开？").positiveText("确定").negativeText("取消")
                    .onPositive((dialog, which) -> finish()).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_message;
    }

    /**
     * Filled only when the user is real-name verified (type 1) in initViews. The submit branch
     * sends these values and checks phone with AmountValidator.
     */
    String idCard = "";
    String phone = "";

    @Override
    protected void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (regUser != null) {
            showLoading();
            // Download the previously submitted images so they can be shown and resubmitted
            new Thread(() -> {
                FutureTarget<File> future1 = Glide.with(RecruitMessageActivity.this).load(regUser.getUrl() + regUser.getDATA().getCard_front_path()).downloadOnly(500, 500);
                try {
                    final File file1 = future1.get();
                    String cardFrontPath = file1.getAbsolutePath();
                    // Views may only be touched on the main thread, so the downloaded file is
                    // shown via runOnUiThread. The path field itself is written from this worker
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(RecruitMessageActivity.this).load(file1).placeholder(R.mipmap.logo).error(R.mipmap.logo).into(cardFront);
                        }
                    });
                    RecruitMessageActivity.this.cardFrontPath = cardFrontPath;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                FutureTarget<File> futureReverse = Glide.with(RecruitMessageActivity.this).load(regUser.getUrl() + regUser.getDATA().getCard_reverse_path()).downloadOnly(500, 500);
                try {
                    final File fileReverse = futureReverse.get();
                    String cardFrontPath = fileReverse.getAbsolutePath();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(RecruitMessageActivity.this).load(fileReverse).placeholder(R.mipmap.logo).error(R.mipmap.logo).into(cardReverse);
                        }
                    });
                    RecruitMessageActivity.this.cardReversePath = cardFrontPath;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                FutureTarget<File> futureLicense = Glide.with(RecruitMessageActivity.this).load(regUser.getUrl() + regUser.getDATA().getCert_license_path()).downloadOnly(500, 500);
                try {
                    final File fileLicense = futureLicense.get();
                    String cardFrontPath = fileLicense.getAbsolutePath();
                    // Only the last download clears the loading indicator from the UI thread. If
                    // this third request fails, that call is skipped.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            Glide.with(RecruitMessageActivity.this).load(fileLicense).placeholder(R.mipmap.logo).error(R.mipmap.logo).into(licenseBnt);
                        }
                    });
                    RecruitMessageActivity.this.licensePath = cardFrontPath;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }).start();
            dismissLoading();
            // A prefilled (resubmitted) application counts as having passed the quiz, and the
            // audit description from the earlier submission is shown above the form.
            answerPassed = true;
            tvContent.setText(regUser.getDATA().getAudi_desc());
            tvContent.setVisibility(View.VISIBLE);
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);    // 左上角显示返回箭头
                actionBar.setDisplayShowTitleEnabled(false); // 不显示toolbar自带title
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);//更改为自定义返回箭头
            }
        }
        txtTitle.setText("鸟人招募");
        Login userEntity = Login.getInstance();
        String username = userEntity.getDATA().getUsername();
        // A null username is treated as not logged in: the login prompt replaces the form and
        // submit is made unclickable.
        if (username == null) {
            lyOk.setVisibility(View.GONE);
            lyNoLogin.setVisibility(View.VISIBLE);
            tvAttestation.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            tvSubmit.setClickable(false);
        } else {
            token = Login.getInstance().getDATA().getToken();
            int type = userEntity.getDATA().getIs_real_name();
            if (type == 0) {
                lyOk.setVisibility(View.GONE);
                lyNoLogin.setVisibility(View.VISIBLE);
                tvLogin.setVisibility(View.GONE);
                tvAttestation.setVisibility(View.VISIBLE);
                tvSubmit.setClickable(false);
            } else if (type == 1) {
                // Masking keeps only the ends. An 18-character ID becomes its first character, 16
                // asterisks and its last character. An 11-digit phone becomes 3 digits, 5
                // asterisks and 3 digits. The ID must have at least one character and the phone at
                // least three, or substring throws.
                idCard = userEntity.getDATA().getIdcard();
                phone = userEntity.getDATA().getPhone();
                etId.setText(idCard.substring(0, 1) + "****************" + idCard.substring(idCard.length() - 1, idCard.length()));
                etRealPhone.setText(phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3, phone.length()));
                lyOk.setVisibility(View.VISIBLE);
                lyNoLogin.setVisibility(View.GONE);
                etRealName.setText(userEntity.getDATA().getUsername());
                tvSubmit.setClickable(true);
            }
        }

        // The watchers below are what enable submit afterwards; the explicit setClickable(false)
        // here overrides the state set by the login branches above.
        addTextWatchers();
        tvSubmit.setClickable(false);
        imgCheck.setOnClickListener(v ->
        {
        });
        tvXieyi.setOnClickListener(v -> About2Activity.start(this, "https://web.example/Mall/app_html/registereduse.html"));
    }

    @Override
    protected void onRestart() {
        // Re-evaluates login and real-name state, since the user may come back from the login or
        // certification screens started by this activity. Unlike initViews, any non-zero type
        // counts as verified. The idCard and phone here are locals, so the fields used by submit
        // keep their initViews values.
        super.onRestart();
        Login userEntity = Login.getInstance();
        String username = userEntity.getDATA().getUsername();
        if (username == null) {
            lyOk.setVisibility(View.GONE);
            lyNoLogin.setVisibility(View.VISIBLE);
            tvAttestation.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            tvSubmit.setClickable(false);
        } else {
            token = Login.getInstance().getDATA().getToken();
            int type = userEntity.getDATA().getIs_real_name();
            if (type == 0) {
                lyOk.setVisibility(View.GONE);
                lyNoLogin.setVisibility(View.VISIBLE);
                tvLogin.setVisibility(View.GONE);
                tvAttestation.setVisibility(View.VISIBLE);
                tvSubmit.setClickable(false);
            } else {
                String idCard = userEntity.getDATA().getIdcard();
                String phone = userEntity.getDATA().getPhone();
                etId.setText(idCard.substring(0, 1) + "****************" + idCard.substring(idCard.length() - 1, idCard.length()));
                etRealPhone.setText(phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3, phone.length()));
                lyOk.setVisibility(View.VISIBLE);
                lyNoLogin.setVisibility(View.GONE);
                etRealName.setText(userEntity.getDATA().getUsername());
                tvSubmit.setClickable(true);
            }
        }
    }

    @OnClick({R.id.lySubject, R.id.lyUtil, R.id.card_front, R.id.card_reverse, R.id.license_bnt, R.id.tv_attestation, R.id.tv_login, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lySubject:
                // An empty masked phone means no verified user, so the quiz cannot be opened and
                // login starts instead. Otherwise the quiz page gets the user's phone as a query
                // parameter.
                if (etRealPhone.getText().toString().equals("")) {
                    LoginActivity.start(this);
                    return;
                }
                About3Activity.start(this, "https://web.example/Delivery/page/answer/index.html?phone=" + Login.getInstance().getDATA().getPhone(), "");
                break;
            case R.id.lyUtil:
                List<String> items = new ArrayList<>();
                items.add("货车");
                items.add("驾车");
                items.add("电瓶车");
                items.add("其他");
                items.add("取消");
                CompanyChooseDialog dialog = new CompanyChooseDialog(this, R.style.dialog, this, items);
                dialog.show();
                dialog.setOnItemClickListener(value ->
                {
                    // The last entry is the cancel item, which resets the label and the index to
                    // 0. Any other row stores its position plus one, so tapping "电瓶车" at position
                    // 2 stores 3. Zero keeps submit disabled in the text watchers.
                    if (value == items.size() - 1) {
                        tvUtil.setText("请选择工具");
                        selectedToolIndex = 0;
                    } else {
                        tvUtil.setText(items.get(value));
                        selectedToolIndex = value + 1;
                    }
                    dialog.dismiss();
                });//1货车  2驾车 3电瓶车  4：其他
                break;
            case R.id.card_front:
                pickTarget = TYPE_CARD_FRONT;
                // Each photo tap clears earlier picks and records its target before launching. All
                // three share pickRequestCode, so pickTarget alone tells the slots apart.
                selectedPaths.clear();
                pictureConfig = new PickConfig.Builder(new PhotoImageLoader())
                        .e(getResources().getColor(R.color.titleBlue))
                        .b(getResources().getColor(R.color.titleBlue))
                        .d(getResources().getColor(R.color.white))
                        .c(getResources().getColor(R.color.white))
                        .singleSelect()
                        .requestCode(pickRequestCode)
                        .c()
                        .build();
                Picker.open(this, pictureConfig);

                break;
            case R.id.card_reverse:
                pickTarget = TYPE_CARD_REVERSE;
                selectedPaths.clear();
                pictureConfig = new PickConfig.Builder(new PhotoImageLoader())
                        .e(getResources().getColor(R.color.titleBlue))
                        .b(getResources().getColor(R.color.titleBlue))
                        .d(getResources().getColor(R.color.white))
                        .c(getResources().getColor(R.color.white))
                        .singleSelect()
                        .requestCode(pickRequestCode)
                        .c()
                        .build();
                Picker.open(this, pictureConfig);
                break;
            case R.id.license_bnt:
                pickTarget = TYPE_LICENSE;
                selectedPaths.clear();
                pictureConfig = new PickConfig.Builder(new PhotoImageLoader())
                        .e(getResources().getColor(R.color.titleBlue))
                        .b(getResources().getColor(R.color.titleBlue))
                        .d(getResources().getColor(R.color.white))
                        .c(getResources().getColor(R.color.white))
                        .singleSelect()
                        .requestCode(pickRequestCode)
                        .c()
                        .build();
                Picker.open(this, pictureConfig);
                break;
            case R.id.tv_attestation:
                CertificationActivity.start(this);

                break;
            case R.id.tv_login:
                // Logs the current session out before opening the login screen, so the user signs
                // in again from scratch.
                LogoutHelper.logout();
                LoginActivity.start(this);
                break;
            case R.id.tv_submit:
                // Checks run in this order and stop at the first failure: phone format, all three
                // photos present, a tool chosen, real-name ID present, agreement checked. The
                // loading indicator is shown only once every check passes.
                otherName = etOtherName.getText().toString().trim();

                if (!AmountValidator.isPhoneNumber(phone)) {
                    ToastUtil2.show("请输入正确的电话号码");
                    return;
                }
                if (licensePath.equals("") || cardReversePath.equals("") || cardFrontPath.equals("")) {
                    ToastUtil2.show("请选择图片");
                    return;
                }
                if (tvUtil.getText().toString().equals("请选择工具")) {
                    ToastUtil2.show("请选择工具");
                    return;
                }
                if (etId.getText().toString().equals("")) {
                    ToastUtil2.show("请先实名...");
                    return;
                }
                if (!imgCheck.isChecked()) {
                    ToastUtil2.show("请先同意协议");
                    return;
                }
                showLoading();

                // The array order fixes the output order: outfile[0] is the license, [1] the ID
                // front, [2] the ID reverse. The submit call relies on exactly these positions.
                String[] pics = {licensePath, cardFrontPath, cardReversePath};

                final Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();//压缩图片
                options.size = 200.0F;
                Tiny.getInstance().source(pics).batchAsFile().withOptions(options).batchCompress((isSuccess, outfile, t) ->
                {
                    if (!isSuccess) {
                        dismissLoading();
                        ToastUtil2.show("图片压缩失败");
                        return;
                    }
                    Log.e("文件大小", new File(outfile[0]).length() + "/////" + new File(outfile[1]).length() + "//////" + new File(outfile[2]).length());
                    presenter.submitApplication(etRealName.getText().toString(), phone, idCard, "", selectedToolIndex, Login.getInstance().getDATA().getToken(), 2, new File(outfile[0]), new File(outfile[1]), new File(outfile[2]));
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to PermissionUtil before the framework's default handling.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shared request code for all three photo pickers, matched in onActivityResult.
     */
    private int pickRequestCode = 99;

    private ArrayList<String> selectedPaths = new ArrayList<>();
    private RegUserEnity regUser = null;
    /**
     * 0 means no tool chosen; 1–4 follow the dialog order (see the lyUtil branch). The value is
     * sent as-is in the application.
     */
    private int selectedToolIndex;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent changes nothing. Only the first returned path is
        // used, and an empty list keeps whatever path the slot already had.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && data != null) {
            selectedPaths = data.getStringArrayListExtra("select_result");
            if (pickTarget == TYPE_LICENSE) {
                if (selectedPaths.size() > 0) {
                    licensePath = selectedPaths.get(0);
                    Glide.with(this).load(licensePath).into(licenseBnt);
                }
            } else if (pickTarget == TYPE_CARD_FRONT) {
                if (selectedPaths.size() > 0) {
                    cardFrontPath = selectedPaths.get(0);
                    Glide.with(this).load(cardFrontPath).into(cardFront);
                }
            } else if (pickTarget == TYPE_CARD_REVERSE) {
                if (selectedPaths.size() > 0) {
                    cardReversePath = selectedPaths.get(0);
                    Glide.with(this).load(cardReversePath).into(cardReverse);
                }
            }
        }
    }


    private void addTextWatchers() {
        etOtherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher checks its own text plus the other field, the checkbox and the tool
                // index, so submit turns clickable only when all four hold. The background
                // drawable changes with it.
                if (s.length() > 0 && !etOtherPhone.getText().toString().equals("") && imgCheck.isChecked() && selectedToolIndex != 0) {
                    tvSubmit.setClickable(true);
                    tvSubmit.setBackgroundResource(R.drawable.submit_btn_bg_01);
                } else {
                    tvSubmit.setClickable(false);
                    tvSubmit.setBackgroundResource(R.drawable.submit_btn_bg_03);
                }
            }
        });
        etOtherPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the name watcher, with the roles of the two fields swapped.
                if (s.length() > 0 && !etOtherName.getText().toString().equals("") && imgCheck.isChecked() && selectedToolIndex != 0) {
                    tvSubmit.setClickable(true);
                    tvSubmit.setBackgroundResource(R.drawable.submit_btn_bg_01);
                } else {
                    tvSubmit.setClickable(false);
                    tvSubmit.setBackgroundResource(R.drawable.submit_btn_bg_03);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Pass null as regUserEnity for a fresh application, or an earlier submission to prefill its
     * photos and show its audit description.
     */
    public static void start(Context context, RegUserEnity regUserEnity) {
        Intent starter = new Intent(context, RecruitMessageActivity.class);
        starter.putExtra("regUserEnity", regUserEnity);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initViews, so StoreType is no longer called after
        // this activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
