/*
 * Screen for applying for a joint-name bank card: the user picks front and back ID-card photos,
 * chooses a delivery address, a payment method and an amount, then uploads the lot and pays
 * through WeChat or Alipay. initData reads the launch extras that start() puts, and initView uses
 * them to leave the form blank or prefill it from a BankEnity. Picked photos come back through
 * onActivityResult, are compressed with Tiny and stored in the two-slot imageFiles list, which the
 * pay button uploads with the form map. The server reply in onSuccess launches the matching
 * payment SDK, and the Alipay outcome returns through payHandler on the main thread.
 */
package com.evdalor.app.view.activity.wealth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.image.loader.ImageLoader;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdalor.app.R;
import com.evdalor.app.presenter.ItemRequest;
import com.evdalor.app.presenter.PhotoRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.alipay.AuthResult;
import com.evdalor.app.model.entity.alipay.PayResult;
import com.evdalor.app.model.entity.wall.BankEnity;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.PhotoPicker;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.UriPathResolver;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.me.AddressMegActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行开卡
 */

public class BankOpenningActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Application instance whose shared getItems() list is read in onActivityResult for request
     * codes 0 and 1.
     */
    private MyApplication app;
    @BindView(R.id.imgIDCard1)
    ImageView imgIDCard1;
    @BindView(R.id.imgIDCard2)
    ImageView imgIDCard2;
    @BindView(R.id.et_real_name)
    ClearEditText etRealName;
    @BindView(R.id.etIdCard)
    ClearEditText etIdCard;
    @BindView(R.id.idcard_rl)
    RelativeLayout idcardRl;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.hint_start)
    TextView hintStart;
    @BindView(R.id.name_phone)
    EditText namePhone;
    @BindView(R.id.place)
    EditText place;
    @BindView(R.id.deliver_place_ll)
    LinearLayout deliverPlaceLl;
    @BindView(R.id.repImage)
    ImageView repImage;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.edit_approve_code)
    EditText editApproveCode;
    @BindView(R.id.btnRecharge)
    Button btnRecharge;
    @BindView(R.id.checkbox_wechat)
    CheckBox checkboxWechat;
    @BindView(R.id.layout_wechat)
    LinearLayout layoutWechat;
    @BindView(R.id.checkbox_alipay)
    CheckBox checkboxAlipay;
    @BindView(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.ly_text)
    LinearLayout lyText;
    /**
     * Sends the form map together with imageFiles when the pay button is pressed; built in
     * initData with this activity passed as both arguments.
     */
    private PhotoRequest submitter;
    /**
     * Stays 0 until getAddressEvent or the prefilled BankEnity supplies an id; sent as address_id,
     * so 0 goes out when no address was chosen.
     */
    private int addressId = 0;
    /**
     * 0 means no method chosen and blocks submission; the WeChat row sets 5 and the Alipay row 6,
     * and the value is sent as pay_type.
     */
    private int payType = 0;
    /**
     * Index 0 holds the front photo and index 1 the back; a slot stays null until filled by a pick
     * or by the prefill.
     */
    private List<File> imageFiles = new ArrayList<>();
    /**
     * Side tapped last, 1 for front and 2 for back; while it is still 0, a finished compression
     * matches neither branch and stores nothing.
     */
    private int cardSide = 0;
    private ItemRequest cardHelper;
    /**
     * Used by wechatPay; onSuccess registers it with the appid from the server reply before
     * sending the request.
     */
    private IWXAPI wxApi;
    /**
     * From the "type" extra: 0 hides lyText, 1 prefills the form from bankInfo when it is
     * non-null.
     */
    private int openType = 0;
    private BankEnity bankInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_opening;
    }

    @Override
    protected void initData() {
        app = (MyApplication) context.getApplicationContext();
        submitter = new PhotoRequest(this, this);
        // Defaults to 0 when the extra is absent, which gives the blank form.
        openType = getIntent().getIntExtra("type", 0);
        // Null when the caller passed no entity; the prefill branch checks for that before reading
        // it.
        bankInfo = (BankEnity) getIntent().getSerializableExtra("bankEnity");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 两个位置分别对应身份证正面、反面
        imageFiles.add(null);
        // Both slots must exist before the prefill or onActivityResult call set(0) or set(1); on
        // an empty list those calls would throw IndexOutOfBoundsException.
        imageFiles.add(null);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("申请联名卡");
        if (openType == 0) {
            lyText.setVisibility(View.GONE);
        } else if (openType == 1) {
            if (bankInfo != null) {
                lyText.setVisibility(View.VISIBLE);
                // Each image URL is the entity's base url with the stored path appended directly,
                // with no separator added.
                ImageLoader.with(BankOpenningActivity.this).load(bankInfo.getUrl() + bankInfo.getDATA().getCard_front_path()).into(imgIDCard1);
                // The slot keeps what ImageLoader.getFile returns for the same URL until a new
                // pick for that side replaces it.
                imageFiles.set(0, ImageLoader.getFile(BankOpenningActivity.this, bankInfo.getUrl() + bankInfo.getDATA().getCard_front_path()));
                ImageLoader.with(BankOpenningActivity.this).load(bankInfo.getUrl() + bankInfo.getDATA().getCard_opposite_path()).into(imgIDCard2);
                imageFiles.set(1, ImageLoader.getFile(BankOpenningActivity.this, bankInfo.getUrl() + bankInfo.getDATA().getCard_opposite_path()));
                addressId = bankInfo.getDATA().getAddress_id();
                namePhone.setText(bankInfo.getDATA().getName() + " " + bankInfo.getDATA().getPhone() + "\n" + bankInfo.getDATA().getAddress());
                hintStart.setVisibility(View.GONE);
            }
        } else if (openType == 2) {

        }
        wxApi = WXAPIFactory.createWXAPI(BankOpenningActivity.this, null);
        cardHelper = new ItemRequest(BankOpenningActivity.this, BankOpenningActivity.this);
        // cardSide is recorded before the picker opens because the result callback reads it to
        // choose the slot and the ImageView to update.
        imgIDCard1.setOnClickListener(v -> {
            cardSide = 1;
            new PhotoPicker(BankOpenningActivity.this).showPickerDialogCompat();
        });
        imgIDCard2.setOnClickListener(v -> {
            cardSide = 2;
            new PhotoPicker(BankOpenningActivity.this).showPickerDialogCompat();
        });

        layoutWechat.setOnClickListener(v -> {
            // Selecting one row unchecks the other, so at most one checkbox is on and payType
            // matches it.
            checkboxWechat.setChecked(true);
            checkboxAlipay.setChecked(false);
            payType = 5;
        });
        layoutAlipay.setOnClickListener(v -> {
            checkboxWechat.setChecked(false);
            checkboxAlipay.setChecked(true);
            payType = 6;
        });


        // Replaces the title set earlier in this method, so this is the text shown.
        txtTitle.setText("联名卡申请");
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*支付方式*/
                if (payType == 0) {
                    ToastUtil2.show("请选择支付的方式");
                } else {
                    // Both checks run on the trimmed text, so surrounding spaces are ignored.
                    if (!AmountValidator.isValidAmount(editApproveCode.getText().toString().trim())) {
                        ToastUtil2.show("输入金额有误");
                        return;
                    }
                    if (TextUtils.isEmpty(editApproveCode.getText().toString().trim())) {
                        ToastUtil2.show("请输入金额");
                        return;
                    }
                    // For WeChat the submission stops with a toast before anything is uploaded
                    // when WeChat is not installed.
                    if (payType == 5) {
                        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.appContext, null);
                        api.registerApp("app_id");
                        if (!MyApplication.getInstance().isWeChatInstalled(MyApplication.appContext)) {
                            ToastUtil2.show("请先安装微信");
                            return;
                        }
                    }
                    // The loading view stays up until onSuccess for request code 317 or onError
                    // hides it.
                    showLoading();

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", Login.getInstance().getDATA().getToken());
                    map.put("pay_type", payType);
                    map.put("money", editApproveCode.getText().toString().trim());
                    map.put("address_id", addressId);
                    // Both slots are passed, including any still null, together with the token,
                    // pay_type, money string and address_id.
                    submitter.uploadPhotos(map, imageFiles);

                }
            }
        });
        // startActivity gives no result back here; this screen learns the chosen address only
        // through getAddressEvent.
        deliverPlaceLl.setOnClickListener(v -> {
            Intent intent = new Intent(BankOpenningActivity.this, AddressMegActivity.class);
            intent.putExtra("finish", 1);
            startActivity(intent);
        });
        // Same action as the delivery-place row, so either area opens the address screen.
        startLocation.setOnClickListener(v -> {
            Intent intent = new Intent(BankOpenningActivity.this, AddressMegActivity.class);
            intent.putExtra("finish", 1);
            startActivity(intent);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 0:
            // Codes 0 and 1 take the path from the first entry of the application's shared item
            // list rather than from the Intent, and do not check resultCode.
            case 1: {
                if (app.getItems().size() > 0) {
                    String filePath = app.getItems().get(0).getPath();
                    // 调用压缩
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    options.quality = 60;
                    // The slot is chosen by cardSide when compression finishes; the slot gets the
                    // compressed outfile while the preview loads the original filePath.
                    Tiny.getInstance().source(filePath).asFile().withOptions(options).compress((isSuccess, outfile, t) -> {
                        if (isSuccess) {
                            if (cardSide == 1) {
                                imageFiles.set(0, new File(outfile));
                                Log.e("文件大小", "" + imageFiles.get(0).length());
                                ImageLoader.with(BankOpenningActivity.this).load(filePath).into(imgIDCard1);
                            } else {
                                if (cardSide == 2) {
                                    imageFiles.set(1, new File(outfile));
                                    Log.e("文件大小1", "" + imageFiles.get(1).length());
                                    ImageLoader.with(BankOpenningActivity.this).load(filePath).into(imgIDCard2);
                                }
                            }
                        }
                    });
                    // Cleared right after compression starts so the next pick begins with an empty
                    // list; filePath was already copied out above.
                    app.getItems().clear();
                }
            }
            break;
            case 2: {
                // Code 2 needs RESULT_OK and a non-null Intent, and turns the returned content Uri
                // into a file path.
                if (resultCode == RESULT_OK && data != null) {
                    String filePath = UriPathResolver.getPath(BankOpenningActivity.this, data.getData());
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    // 90 * 2 sets the size option to 180, alongside quality 60; case 0 and 1 set
                    // only the quality.
                    options.size = (90 * 2);
                    options.quality = 60;
                    Tiny.getInstance().source(filePath).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            if (isSuccess) {

                                if (cardSide == 1) {
                                    imageFiles.set(0, new File(outfile));
                                    Log.e("文件大小0", "" + imageFiles.get(0).length());
                                    // Unlike codes 0 and 1, the preview here shows the compressed
                                    // outfile.
                                    ImageLoader.with(BankOpenningActivity.this).load(outfile).into(imgIDCard1);
                                } else {
                                    if (cardSide == 2) {
                                        imageFiles.set(1, new File(outfile));
                                        Log.e("文件大小1", "" + imageFiles.get(1).length());
                                        ImageLoader.with(BankOpenningActivity.this).load(outfile).into(imgIDCard2);
                                    }
                                }
                            }
                        }
                    });
                }
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void onSuccess(int requestCode, Message response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case 317:
                hideLoading();
                ShoppingPay shoppingPay = (ShoppingPay) response.obj;
                // Type 1 carries WeChat fields in DATA1; any other type passes DATA as a string
                // order to Alipay.
                if (shoppingPay.getType() == 1) {
                    // Registration with the server-supplied appid comes before wechatPay so the
                    // request goes out under that app id.
                    wxApi.registerApp(shoppingPay.getDATA1().getAppid());

                    wechatPay(shoppingPay.getDATA1());
                } else {
                    aliPay(shoppingPay.getDATA().toString());

                }
                break;

        }
    }


    @Override
    public void onError(int responseCode, String error) {
        // Any error hides the loading view and shows the message as a toast, whatever the response
        // code.
        super.onError(responseCode, error);
        hideLoading();
        ToastUtil2.show(error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressEvent(Address add) {
        namePhone.setText(add.getName() + " " + add.getPhone() + "\n" + add.getProvince() + " " + add.getCity()
                + " " + add.getCounty() + "," + add.getDetail());
        place.setText(add.getProvince() + " " + add.getCity() + " " + add.getCounty() + "," + add.getDetail());
        // The id chosen here replaces any id taken from the prefill and is what the next
        // submission sends.
        addressId = add.getAddress_id();
        hintStart.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through the generated binding, then registration lets
        // getAddressEvent receive events.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so EventBus no longer delivers to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Launch helper: type 0 opens a blank form, type 1 prefills from bankEnity, which goes in as a
     * Serializable extra read back in initData.
     */
    public static void start(Context context, int type, BankEnity bankEnity) {
        Intent intent = new Intent(context, BankOpenningActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bankEnity", bankEnity);
        context.startActivity(intent);
    }


    /**
     * 调起微信支付
     *
     * @param ShoppingPay
     */
    private void wechatPay(ShoppingPay.DATA1Bean ShoppingPay) {

        // Copies the server's order fields into a PayReq; packageValue is the fixed "Sign=WXPay"
        // and the numeric timestamp is turned into a String.
        PayReq req = new PayReq();
        req.appId = ShoppingPay.getAppid();
        req.partnerId = ShoppingPay.getPartnerid();
        req.prepayId = ShoppingPay.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = ShoppingPay.getNoncestr();
        req.timeStamp = String.valueOf(ShoppingPay.getTimestamp());
        req.sign = ShoppingPay.getSign();
        wxApi.sendReq(req);
    }

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there, where toasts and finish() are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    // Built from the map aliPay sends with what 1; a status other than "9000" ends
                    // this case with no message.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil2.show("支付成功");
                        // Posts the string "refresh" so EventBus subscribers elsewhere can reload
                        // before this screen closes.
                        EventBus.getDefault().post("refresh");
                        finish();
                    }
                    break;
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(BankOpenningActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(BankOpenningActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     *
     * @param orderInfo
     */
    public void aliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread, and the result
        // map is passed to payHandler rather than touching views here.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(BankOpenningActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            // what 1 routes the result to the PayResult branch of payHandler.
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
