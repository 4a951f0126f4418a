/*
 * Runs a parcel-sending form with two modes, express and logistics, which share the sender and
 * recipient but keep separate goods type, weight, detail, image, carrier and fee fields. Other
 * screens report choices back through EventBus subscriptions. Each arrival rewrites a label and
 * recomputes whether submit is enabled by comparing the label texts with their placeholder
 * strings. Presenter replies come back through onMessageReceived, keyed by integer codes. A region
 * check leads to a price query, and an order create or update clears the form and calls
 * searchLogisticsUserMoney, whose 240 reply opens a payment sheet. The sheet deducts wallet balances in a
 * fixed order, sends any remainder to WeChat or Alipay, and collects a security code before
 * payment is submitted.
 */
package com.evdalor.app.view.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdalor.app.R;
import com.evdalor.app.presenter.EvaluationRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.WuliuPrice;
import com.evdalor.app.model.entity.alipay.AuthResult;
import com.evdalor.app.model.entity.alipay.PayResult;
import com.evdalor.app.model.entity.logistics.ExpressageAndPriceMessageEvent;
import com.evdalor.app.model.entity.logistics.GoodDetailStateEvent;
import com.evdalor.app.model.entity.logistics.LogisticsWeightEvent;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.model.entity.logistics.SendGoodsOrderJTBean;
import com.evdalor.app.model.entity.logistics.UpdataExpressOrderBean;
import com.evdalor.app.model.entity.logistics.UpdateOredrBean;
import com.evdalor.app.model.entity.wall.SearchEshopUserMoneyBean;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.util.PayDialog.PayPasswordDialog;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.CustomPopup;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.me.About2Activity;
import com.evdalor.app.view.activity.me.AddressMegActivity;
import com.evdalor.app.view.activity.me.CertificationActivity;
import com.evdalor.app.view.activity.me.ChangeSafetyPSActivity;
import com.evdalor.app.view.adapter.TextTagAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 寄件界面
 */
public class MailOldActivity extends SwipeBackAppCompatActivity implements CustomPopup.PopupListener, PayPasswordDialog.PayPasswordListener {


    /**
     * ButterKnife fills these view fields from the activity layout, so they stay null until
     * binding has run, and every method below that touches a label depends on that.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.express_logistics_select)
    LinearLayout expressLogisticsSelect;
    @BindView(R.id.express_logistics_typt)
    TextView expressLogisticsTypt;
    @BindView(R.id.express)
    LinearLayout express;
    @BindView(R.id.logistics)
    LinearLayout logistics;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.serve)
    TextView serve;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.deliver_place_ll)
    LinearLayout deliverPlaceLl;
    @BindView(R.id.hint_start)
    TextView hintStart;
    @BindView(R.id.first)
    TextView first;
    @BindView(R.id.name_phone)
    EditText namePhone;
    @BindView(R.id.place)
    EditText place;
    @BindView(R.id.hint_endPlace)
    TextView hintEndPlace;
    @BindView(R.id.take_name_phone)
    TextView takeNamePhone;
    @BindView(R.id.take_place)
    TextView takePlace;
    @BindView(R.id.take_place_ll)
    LinearLayout takePlaceLl;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    /**
     * Its text also acts as state: "未填写" means no detail yet and "已填写" means filled, and the
     * submit gating reads it directly.
     */
    @BindView(R.id.goods_detaile_select)
    TextView goodsDetaileSelect;
    @BindView(R.id.goods_detail)
    LinearLayout goodsDetail;
    /**
     * Its text is compared with "未选择" to decide whether submit may be enabled, and showTypeDialog
     * passes it to the adapter as the current choice.
     */
    @BindView(R.id.goods_type_select)
    public TextView goodsTypeSelect;
    @BindView(R.id.goods_type)
    LinearLayout goodsType;
    /**
     * Its text is the only weight state the submit gating sees, so any code that sets it to "未选择"
     * also blocks submission.
     */
    @BindView(R.id.goods_weight_select)
    public TextView goodsWeightSelect;
    @BindView(R.id.goods_weight)
    LinearLayout goodsWeight;
    /**
     * Shows the carrier or price text for the active mode, taken from expressInfo or
     * logisticsInfo.
     */
    @BindView(R.id.goods_price_select)
    TextView goodsPriceSelect;
    @BindView(R.id.goods_price)
    LinearLayout goodsPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Row that holds the computed fee. It is hidden while the fee for the active mode is unknown
     * ("") and shown with tvPrice once a fee exists.
     */
    @BindView(R.id.ly_price)
    LinearLayout lyPrice;
    /**
     * Sender region parts, filled either from a picked Address or by splitting an existing order's
     * address string. They are sent with a submit, and senderProvince is the start_address of
     * queryPrice.
     */
    private String senderProvince;
    private String senderCity;
    private String senderCounty;
    /**
     * Set just before the address picker opens, so getAddressEvent knows whether the returned
     * Address is the sender (selectSenderMode, 1) or the recipient (selectReceiverMode, 2).
     */
    private int addressTarget;
    private int typeExpress = 0;   //快递类型
    private int typeLogistics = 1;  //物流类型
    /**
     * Chooses which of the parallel express or logistics fields the event handlers write: 0 is
     * express and 1 is logistics.
     */
    public int currentType = typeExpress;
    private int selectSenderMode = 1;
    private int selectReceiverMode = 2;
    /**
     * A null image means no goods detail has been supplied for that mode. The mode switchers use
     * this to pick the "未填写" or "已填写" label.
     */
    private String expressGoodsImage;
    private String logisticsGoodsImage;
    /**
     * Equals 1 when the intent extra "modification" asks to edit an existing order. That turns on
     * fillOrder, the edit title, the submit calls, and finishing the activity when the payment
     * dialogs close.
     */
    private int modificationFlag;
    /**
     * List position received in the intent (-1 when absent) and echoed back in UpdateOredrBean
     * after an update succeeds.
     */
    private int position;
    private EvaluationRequest orderPresenter;
    /**
     * Set only in edit mode; its id identifies the order in updateExpressOrder.
     */
    private SearchOrderCursorBean.DATABean editingOrder;
    private int billingMethod = 0;  //价格计算方式  0->公斤  1->体积 2->公斤体积
    /**
     * 1 when a carrier name is present for the active mode and 0 otherwise. It is recomputed on
     * every submit.
     */
    private int enterpriseFlag = 0;
    private String longitude = "";
    private String latitude = "";
    /**
     * 0 means no party has been chosen. The submit gating needs both IDs to be non-zero.
     */
    private int senderId = 0;
    private int recipientId = 0;
    public ArrayList<String> expressTypeOptions;  // 快递物品类型选项
    public ArrayList<String> weightOptions;  // 快递物品的重量选项
    public String expressGoodsType = "未选择";  // 快递物品类型
    public String logisticsGoodsType = "未选择";  // 物流物品类型
    /**
     * True once the logistics weight label holds a real weight or size. showLogisticsMode uses it
     * to decide between the placeholder and a rebuilt label.
     */
    private boolean weightValid = false;
    public String expressGoodsWeight = "未选择";   //快递物品重量
    /**
     * A value starting with "0" counts as no weight entered, so size alone drives billing and
     * price. Any other value is a weight, optionally ending in "kg".
     */
    public String logisticsGoodsWeight = "0";   //物流物品重量
    private int goodsLength = 0;    //物流物品长度
    private int goodsWidth = 0;    //物流物品宽度
    private int goodsHeight = 0;    //物流物品高度
    private String expressGoodsDetail = "";   //快递物品详情
    private String logisticsGoodsDetail = "";   //物流物品详情
    /**
     * Label text for the carrier row of each mode; "非必选" is the default shown before a carrier is
     * chosen.
     */
    private String expressInfo = "非必选";
    private String logisticsInfo = "非必选";
    private String expressEnterpriseName = "";   //快递公司名称
    private String logisticsEnterpriseName = "";   //物流公司名称
    /**
     * Carrier user ID shared by both modes; 0 means no carrier, and the carrier name is then
     * cleared.
     */
    private int enterpriseUserId = 0;
    /**
     * Shared by the type picker and the payment sheet; whichever was opened last is the one the
     * cancel and back handlers dismiss.
     */
    public Dialog payDialog;
    private PayReq payReq;
    IWXAPI api;
    private CustomPopup addressPopup;
    public TextTagAdapter typeAdapter;
    private RecyclerView typeRecyclerView;
    private TextView cancelView;  //取消按钮
    /**
     * Both come from the create or update reply. expressPrice is parsed into the payment total,
     * and orderId is sent with the security code.
     */
    private String orderId;
    private String expressPrice;
    /**
     * An empty value stops queryPrice, so no price is requested until a recipient province is
     * known.
     */
    private String receiverProvince = "";

    /**
     * The order in checkBoxes sets each box's index: 0 to 3 are wallet sources, 4 is WeChat and 5
     * is Alipay. onPasswordInput sends each checked index plus one.
     */
    private CheckBox ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox;
    private CheckBox wechatCheckBox, alipayCheckBox;
    private CheckBox[] checkBoxes;
    private LinearLayout wechatLayout, alipayLayout;
    private DecimalFormat df;
    /**
     * Amount still owed after the checked wallet deductions. checkChange recomputes it, and
     * changeSubmitState reads it to decide what the payment sheet's submit needs.
     */
    private double payDialogMoney;
    private TextView submit;
    /**
     * Besides marking entry into the security-code step, it decides whether the payment sheet's
     * dismiss listener finishes the activity in edit mode.
     */
    private int passwordStage = 0;//1 表示已从支付页面进入安全码输入
    public PayPasswordDialog safetyPwDialog;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil2.showToast("支付成功");
                    } else {
                        ToastUtil2.showToast("支付失败");
                    }
                    break;
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(MailOldActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(MailOldActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Express weight received from the weight screen. queryPrice refuses to ask for an express
     * price while it is below 1.
     */
    private double weightKg = 0.00;//称重

    /**
     * An empty string means no fee is known for that mode. A mode switch then hides the price and
     * queries again instead of showing a cached value.
     */
    private String expressFee = "";//快递费
    private String logisticsFee = "";//物流费

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Two-decimal format used throughout the payment sheet, for example 3.456 is shown as
        // "3.46".
        df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // Created without an app id; registerApp is later called with the appid from the payment
        // reply, before the request is sent.
        api = WXAPIFactory.createWXAPI(this, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_old;
    }

    @Override
    protected void initData() {
        // The presenter takes this activity as its callback, so its replies and failures arrive in
        // onMessageReceived and showError.
        orderPresenter = new EvaluationRequest(this, this);
        weightOptions = new ArrayList<>();
        expressTypeOptions = new ArrayList<>();
        // List order matters because selectGoodsType and selectGoodsWeight receive an index into
        // these lists. Both modes use expressTypeOptions for goods type.
        expressTypeOptions.add("文件文档");
        expressTypeOptions.add("数码产品");
        expressTypeOptions.add("生活用品");
        expressTypeOptions.add("服饰");
        expressTypeOptions.add("贵重物品");
        expressTypeOptions.add("其他");
        weightOptions.add("2kg以下");
        weightOptions.add("2-5kg");
        weightOptions.add("5-10kg");
        weightOptions.add("10-20kg");
        weightOptions.add("20-50kg");
        weightOptions.add("50kg以上");
        modificationFlag = getIntent().getIntExtra("modification", 0);
        position = getIntent().getIntExtra("position", -1);
        // fillOrder sets modificationFlag-dependent state and currentType, which initView reads to
        // pick the title and the mode to render. It therefore has to run before initView.
        if (modificationFlag == 1) {
            editingOrder = (SearchOrderCursorBean.DATABean) getIntent().getSerializableExtra("dataBean");
            fillOrder(editingOrder);
        }
    }

    @Override
    public void showError(int error, String msg) {
        super.showError(error, msg);
        dismissLoading();
        // Error 246 marks the sender field with an error. queryPrice returns early while that
        // error is set, until a 246 reply with CODE "201" clears it. Both fees are dropped and the
        // price row is hidden.
        if (error == 246) {
            namePhone.setError(msg);
            expressFee = "";
            logisticsFee = "";
            lyPrice.setVisibility(View.INVISIBLE);
        }else if(247 == error){
            expressFee = "";
            logisticsFee = "";
            lyPrice.setVisibility(View.INVISIBLE);
            ToastUtil2.showToast(msg);
        } else if (error == 239) {
            safetyPwDialog.showError(msg);
        } else {
            ToastUtil2.showToast(msg);
        }
    }

    @Override
    public void onMessageReceived(int what, Message msg) {
        super.onMessageReceived(what, msg);
        dismissLoading();
        // Code 228 carries the created order. Its price and id are saved before resetForm runs,
        // because the payment sheet and the password step read them afterwards.
        if (what == 228) {  //创建用户订单
            SendGoodsOrderJTBean sendGoodsOrderJTBean = (SendGoodsOrderJTBean) msg.obj;
            if (sendGoodsOrderJTBean != null && null != sendGoodsOrderJTBean.getDATA()) {
                expressPrice = sendGoodsOrderJTBean.getDATA().getExpress_price();
                orderId = sendGoodsOrderJTBean.getDATA().getOrder_id();
                orderPresenter.searchLogisticsUserMoney(Login.getInstance().getDATA().getToken());
                // resetForm clears the backing fields but not the views, so the labels are set
                // back to the exact placeholder strings the submit gating compares against.
                resetForm();
                hintStart.setVisibility(View.VISIBLE);
                place.setText("");
                namePhone.setText("");
                hintEndPlace.setVisibility(View.VISIBLE);
                takeNamePhone.setText("");
                takePlace.setText("");
                goodsDetaileSelect.setText("未填写");
                goodsTypeSelect.setText("未选择");
                goodsWeightSelect.setText("未选择");
                goodsPriceSelect.setText("非必选");
                // Submit is disabled because the cleared form no longer meets the gating rules.
                submitBtn.setClickable(false);
                submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_03);
            } else {
                ToastUtil2.showToast("服务器繁忙");
            }
        } else if (what == 232) {
            // Code 232 carries the updated order. The posted event holds the list position so that
            // a listener can refresh that row, and the form is then cleared the same way as after
            // a create.
            UpdataExpressOrderBean updataExpressOrderBean = (UpdataExpressOrderBean) msg.obj;
            EventBus.getDefault().post(new UpdateOredrBean(position));
            expressPrice = updataExpressOrderBean.getDATA().getExpress_price();
            orderId = updataExpressOrderBean.getDATA().getOrder_id();
            orderPresenter.searchLogisticsUserMoney(Login.getInstance().getDATA().getToken());
            resetForm();
            hintStart.setVisibility(View.VISIBLE);
            place.setText("");
            namePhone.setText("");
            hintEndPlace.setVisibility(View.VISIBLE);
            takeNamePhone.setText("");
            takePlace.setText("");
            goodsDetaileSelect.setText("未填写");
            goodsTypeSelect.setText("未选择");
            goodsWeightSelect.setText("未选择");
            goodsPriceSelect.setText("非必选");
            submitBtn.setClickable(false);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_03);
        } else if (what == 246) {
            // Code 246 replies to the sender-region check. CODE "201" clears the error set by
            // showError, and the price is requested whether or not that happened.
            Bean b = (Bean)msg.obj;
            if(b.getCODE().equals("201")){
                namePhone.setError(null);
            }
            queryPrice();
        } else if (what==247) {//计算价格
            WuliuPrice wuliuPrice = (WuliuPrice) msg.obj;
        } else if (what == 240) {
            // Code 240 brings the wallet balances; the sheet uses the expressPrice saved from the
            // preceding create or update reply.
            SearchEshopUserMoneyBean searchEshopUserMoneyBean = (SearchEshopUserMoneyBean) msg.obj;
            showPayDialog(expressPrice, searchEshopUserMoneyBean);
        } else if (what == 239) {
            // Code 239 is the payment reply. The security-code dialog closes, then type 0 only
            // shows the message, type 1 starts WeChat pay and type 2 starts Alipay.
            ShoppingPay shoppingPay = (ShoppingPay) msg.obj;
            safetyPwDialog.dismissDialog();
            if (shoppingPay.getType() == 0) {
                ToastUtil2.showToast(shoppingPay.getMESSAGE());
            } else if (shoppingPay.getType() == 1) {
                // The app id from the reply is registered before sendReq, because the WeChat SDK
                // needs the app registered before a request is sent.
                api.registerApp(shoppingPay.getDATA1().getAppid());
                PreferenceUtil.put("weixintm", "logistics");
                PreferenceUtil.put("pageNum", "3");
                PreferenceUtil.put("notice", "false");
                sendPayReq(shoppingPay);
            } else if (shoppingPay.getType() == 2) {
                startPay(shoppingPay.getDATA2());
            }
        }
    }

    //微信支付
    private void sendPayReq(ShoppingPay shoppingPay) {
        // Copies the server-signed fields into a PayReq. packageValue is the fixed "Sign=WXPay"
        // that the WeChat pay SDK expects, and the timestamp is converted to text because PayReq
        // holds it as a String.
        payReq = new PayReq();
        payReq.appId = shoppingPay.getDATA1().getAppid();
        payReq.partnerId = shoppingPay.getDATA1().getPartnerid();
        payReq.prepayId = shoppingPay.getDATA1().getPrepayid();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = shoppingPay.getDATA1().getNoncestr();
        payReq.timeStamp = String.valueOf(shoppingPay.getDATA1().getTimestamp());
        payReq.sign = shoppingPay.getDATA1().getSign();
        senWxPayRequest(payReq);
    }

    private void senWxPayRequest(PayReq payReq) {
        Log.i("进来没有--》》", "sendPayReq");
        // sendReq only hands the request to WeChat and returns no result here. The loading view is
        // therefore shown and then closed by a 2000 ms timer, whatever the outcome.
        api.sendReq(payReq);
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 2000);
    }

    //阿里支付
    public void startPay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
        // map is posted as what 1 to mHandler to reach the main thread, and true asks the SDK to
        // show its own loading UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MailOldActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressEvent(Address event) {
        // Sender: namePhone shows the name, phone, region and detail, and place shows the detail
        // alone. The region is then checked on the server, and that check's 246 reply triggers the
        // price query.
        if (addressTarget == selectSenderMode) {
            senderId = event.getAddress_id();
            namePhone.setText(event.getName() + " " + event.getPhone() + "\n" + event.getProvince() + " " + event.getCity() + " " + event.getCounty() + "," + event.getDetail());
            place.setText(event.getDetail());
            hintStart.setVisibility(View.GONE);
            senderProvince = event.getProvince();
            senderCity = event.getCity();
            senderCounty = event.getCounty();
            updateSenderRegion(event);
        } else if (addressTarget == selectReceiverMode) {
            // Recipient: only the province is needed for pricing. It is normalised from null to ""
            // so that queryPrice's empty check works, and the price is then requested directly.
            recipientId = event.getAddress_id();
            takeNamePhone.setText(event.getName() + " " + event.getPhone());
            takePlace.setText(event.getProvince() + " " + event.getCity() + " " + event.getCounty() + "," +
                    event.getDetail());
            hintEndPlace.setVisibility(View.GONE);
            receiverProvince = event.getProvince() == null ? "" : event.getProvince();
            queryPrice();
        }

        // This check can only enable submit, never disable it, so an earlier enabled state
        // survives even if a later event leaves a field incomplete.
        if (senderId != 0 && recipientId != 0 && !goodsDetaileSelect.getText().toString().equals("未填写") && !goodsTypeSelect.getText().toString().equals("未选择") && !goodsWeightSelect.getText().toString().equals("未选择")) {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logisticsWeight(LogisticsWeightEvent event) {
        // Type "1" is an express weight. A value starting with "0" is ignored; otherwise, for
        // example, "3" becomes weightKg 3.0 and the label "3.0kg" before a price query.
        if (event.getType().equals("1")){
            if (!event.getGoods_weight().startsWith("0")){
                weightKg = Double.parseDouble(event.getGoods_weight());
                setGoodsWeight(""+weightKg);
            }
        }else {
            logisticsGoodsWeight = event.getGoods_weight();
            // Integer.parseInt throws NumberFormatException if a dimension is not a whole number,
            // so the weight screen has to send plain integers, including "0" for a missing size.
            goodsLength = Integer.parseInt(event.getGoods_length());
            goodsWidth = Integer.parseInt(event.getGoods_width());
            goodsHeight = Integer.parseInt(event.getGoods_height());
            // Label cases: weight "0" with any zero dimension gives "未选择"; weight "0" with 30, 20
            // and 10 gives "(30x20x10)cm"; weight "12" without a size gives "12"; and weight "12"
            // with a size gives "(30x20x10)cm  12".
            if (logisticsGoodsWeight.startsWith("0")) {
                if (goodsLength == 0 || goodsWidth == 0 || goodsHeight == 0) {
                    weightValid = false;
                    goodsWeightSelect.setText("未选择");
                } else {
                    weightValid = true;
                    goodsWeightSelect.setText("(" + goodsLength + "x" + goodsWidth + "x" + goodsHeight + ")cm");
                }
            } else {
                if (goodsLength == 0 || goodsWidth == 0 || goodsHeight == 0) {
                    weightValid = true;
                    goodsWeightSelect.setText(logisticsGoodsWeight);
                } else {
                    weightValid = true;
                    goodsWeightSelect.setText("(" + goodsLength + "x" + goodsWidth + "x" + goodsHeight + ")cm  " + logisticsGoodsWeight);
                }
            }

            // Unlike the other event handlers, this one also disables submit, because a changed
            // logistics weight can make the form incomplete again.
            if (senderId != 0 && recipientId != 0 && !goodsDetaileSelect.getText().toString().equals("未填写") && !goodsTypeSelect.getText().toString().equals("未选择") && !goodsWeightSelect.getText().toString().equals("未选择")) {
                submitBtn.setClickable(true);
                submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
            } else {
                submitBtn.setClickable(false);
                submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
            queryPrice();
        }
    }

    private void updateSenderRegion(Address address) {
        // The loading view opened here closes when the reply reaches onMessageReceived or
        // showError, since both call dismissLoading. A null county is sent as "".
        showLoading();
        HashMap<String, Object> temp = new HashMap<String, Object>();
        temp.put("sender_province", address.getProvince());
        temp.put("sender_city", address.getCity());
        temp.put("sender_district", address.getCounty() == null ? "" : address.getCounty());
        orderPresenter.searchSenderAddress(temp);
    }

    public void showDownPop(View parent){
        // Returns early while the popup is showing, so repeated taps do not stack several popups.
        if(addressPopup!=null&&addressPopup.isShowing()){
            return;
        }
        addressPopup = new CustomPopup.PopupBuilder(this)
                .setContentView(R.layout.address_change_layout)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setPopupListener(this)
                .setFocusable(true)
                .build();
        addressPopup.showAsDropDown(parent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodDetail(GoodDetailStateEvent event) {
        // The detail and image are stored for the active mode only, but the label is set to "已填写"
        // either way; a later mode switch rebuilds the label from that mode's image.
        if (currentType == typeExpress) {
            expressGoodsDetail = event.getGoods_detail();
            expressGoodsImage = event.getGoods_image();

        } else {
            logisticsGoodsDetail = event.getGoods_detail();
            logisticsGoodsImage = event.getGoods_image();
        }
        goodsDetaileSelect.setText("已填写");
        if (senderId != 0 && recipientId != 0 && !goodsDetaileSelect.getText().toString().equals("未填写") && !goodsTypeSelect.getText().toString().equals("未选择") && !goodsWeightSelect.getText().toString().equals("未选择")) {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void expressageAndPriceEvent(ExpressageAndPriceMessageEvent event) {
        // The carrier ID is shared across modes, while the name is kept per mode. A 0 ID clears
        // the name, so the next submit sends enterpriseFlag 0.
        enterpriseUserId = event.getEnterpriseUserId();
        if (currentType == typeExpress) {
            expressInfo = event.getExpressageInfo();
            goodsPriceSelect.setText(expressInfo);
            if (event.getEnterpriseUserId() == 0) {
                expressEnterpriseName = "";
            } else {
                expressEnterpriseName = expressInfo;
            }
        } else {
            logisticsInfo = event.getExpressageInfo();
            goodsPriceSelect.setText(logisticsInfo);
            if (event.getEnterpriseUserId() == 0) {
                logisticsEnterpriseName = "";
            } else {
                logisticsEnterpriseName = logisticsInfo;
            }
        }
        if (senderId != 0 && recipientId != 0 && !goodsDetaileSelect.getText().toString().equals("未填写") && !goodsTypeSelect.getText().toString().equals("未选择") && !goodsWeightSelect.getText().toString().equals("未选择")) {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
        }
    }

    public void selectGoodsType(int selectNum) {
        // Both modes index expressTypeOptions, so selectNum must be 0 to 5; anything outside that
        // range throws IndexOutOfBoundsException.
        if (currentType == 0) {
            expressGoodsType = expressTypeOptions.get(selectNum).toString();
        } else {
            logisticsGoodsType = expressTypeOptions.get(selectNum).toString();
        }
        goodsTypeSelect.setText(expressTypeOptions.get(selectNum).toString());
        if (senderId != 0 && recipientId != 0 && !goodsDetaileSelect.getText().toString().equals("未填写") && !goodsTypeSelect.getText().toString().equals("未选择") && !goodsWeightSelect.getText().toString().equals("未选择")) {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
        }
    }

    public void setGoodsWeight(String weight){
        // "kg" is appended to the number text, so "3.0" becomes "3.0kg". The express price is then
        // requested again.
        expressGoodsWeight = weight+"kg";
        goodsWeightSelect.setText(expressGoodsWeight);
        if (senderId != 0 && recipientId != 0 && !goodsDetaileSelect.getText().toString().equals("未填写") && !goodsTypeSelect.getText().toString().equals("未选择") && !goodsWeightSelect.getText().toString().equals("未选择")) {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
        }
        queryPrice();
    }

    public void selectGoodsWeight(int selectNum) {
        // Sets the express weight label from a preset range. Unlike setGoodsWeight, it does not
        // query a price.
        expressGoodsWeight = weightOptions.get(selectNum).toString();
        goodsWeightSelect.setText(weightOptions.get(selectNum).toString());
        if (senderId != 0 && recipientId != 0 && !goodsDetaileSelect.getText().toString().equals("未填写") && !goodsTypeSelect.getText().toString().equals("未选择") && !goodsWeightSelect.getText().toString().equals("未选择")) {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                ab.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        // In edit mode, fillOrder has loaded the fields but not the labels. The matching mode
        // switcher renders them, and a currentType other than 0 or 1 renders neither.
        if (modificationFlag == 1) {
            submitBtn.setClickable(true);
            txtTitle.setText("修改订单");
            if (currentType == 0) {
                showExpressMode();
            } else if (currentType == 1) {
                showLogisticsMode();
            }
        } else {
            txtTitle.setText("寄快件");
            submitBtn.setClickable(false);
        }
        // The serve text opens an in-app page through About2Activity.
        serve.setOnClickListener(v ->
                About2Activity.start(MailOldActivity.this, "https://shop.example/Mall/app_html/registereduse.html"));
    }

    @OnClick({R.id.deliver_place_ll,R.id.express, R.id.logistics, R.id.submit_btn, R.id.goods_detail, R.id.goods_type, R.id.goods_weight, R.id.goods_price, R.id.start_location, R.id.take_place_ll, R.id.end_location,R.id.name_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deliver_place_ll:
                // The target is set after startActivity, which still works because the picker's
                // Address event can only arrive later on the main thread.
                Intent intent = new Intent(this, AddressMegActivity.class);
                intent.putExtra("finish",1);
                startActivity(intent);
                addressTarget = selectSenderMode;
                refreshSubmitState();
                break;
            case R.id.express:
                // Switching mode shows the cached fee for that mode if there is one. Otherwise the
                // price row is hidden and a new query is started.
                showExpressMode();
                if(expressFee.equals("")){
                    lyPrice.setVisibility(View.INVISIBLE);
                    queryPrice();
                }else {
                    lyPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("￥"+expressFee);
                }
                break;
            case R.id.logistics:
                showLogisticsMode();
                if(logisticsFee.equals("")){
                    lyPrice.setVisibility(View.INVISIBLE);
                    queryPrice();
                }else {
                    lyPrice.setVisibility(View.VISIBLE);
                    tvPrice.setText("￥"+logisticsFee);
                }
                break;
            case R.id.goods_detail:
                if (currentType == 0) {
                    MailDetailActivity.start(this, expressGoodsImage, expressGoodsDetail);
                } else {
                    MailDetailActivity.start(this, logisticsGoodsImage, logisticsGoodsDetail);
                }
                refreshSubmitState();
                break;
            case R.id.goods_type:
                // refreshSubmitState runs as soon as the picker opens, before any choice is made,
                // so it reflects the state before the selection.
                showTypeDialog(expressTypeOptions, "goods_type");
                refreshSubmitState();
                break;
            case R.id.goods_weight:
                // The last argument tells the weight screen which mode it serves. It comes back as
                // the event type, "1" for express, which logisticsWeight branches on.
                if (currentType == typeExpress) {
                    MailLogistisWeightActivity.start(this, ""+weightKg, goodsLength, goodsWidth, goodsHeight, 1);
                } else {
                    MailLogistisWeightActivity.start(this, logisticsGoodsWeight, goodsLength, goodsWidth, goodsHeight, 0);
                }
                refreshSubmitState();
                break;
            case R.id.goods_price:
                Intent intentPrice = new Intent(this, MailPriceActivity.class);
                // The "state" extra is inverted relative to currentType: express sends 1 and
                // logistics sends 0.
                if (currentType == 0) {
                    intentPrice.putExtra("state", 1);
                } else {
                    intentPrice.putExtra("state", 0);
                }
                startActivity(intentPrice);
                break;
            case R.id.start_location:
            case R.id.name_phone:
                Intent addresIntent = new Intent(this, AddressMegActivity.class);
                addresIntent.putExtra("finish",1);
                startActivity(addresIntent);
                addressTarget = selectSenderMode;
                refreshSubmitState();
                break;
            case R.id.take_place_ll:
                Intent addresIntents = new Intent(this, AddressMegActivity.class);
                addresIntents.putExtra("finish",1);
                startActivity(addresIntents);
                addressTarget = selectReceiverMode;
                refreshSubmitState();
                break;
            case R.id.submit_btn:
                //判断是否个人认证
                if (Login.getInstance().getDATA()!=null&&Login.getInstance().getDATA().getIs_real_name() == 0){
                    CertificationActivity.start(this);
                    return;
                }

                if (currentType == typeExpress) {
                    if (expressEnterpriseName.equals("")) {
                        enterpriseFlag = 0;
                    } else {
                        enterpriseFlag = 1;
                    }
                    if (modificationFlag != 0) {
                        // Double.parseDouble needs expressFee to hold a number here; it throws on
                        // an empty fee.
                        orderPresenter.updateExpressOrder(Login.getInstance().getDATA().getToken(), editingOrder.getId(), senderId,
                                senderProvince, senderCity, senderCounty,
                                longitude, latitude, recipientId, typeExpress, expressGoodsType, 0, expressGoodsWeight, 0, 0, 0, expressGoodsDetail,expressGoodsImage, expressEnterpriseName, enterpriseFlag, enterpriseUserId,Double.parseDouble(expressFee));
                    }
                } else if (currentType == typeLogistics) {
                    if (logisticsEnterpriseName.equals("")) {
                        enterpriseFlag = 0;
                    } else {
                        enterpriseFlag = 1;
                    }
                    // Only goodsLength is checked for a size. For example, length 30 with weight
                    // "12" gives 2, length 30 with weight "0" gives 1, and length 0 gives 0.
                    if (goodsLength != 0 && !logisticsGoodsWeight.startsWith("0")) {
                        billingMethod = 2;
                    } else if (goodsLength != 0 && logisticsGoodsWeight.startsWith("0")) {
                        billingMethod = 1;
                    } else {
                        billingMethod = 0;
                    }
                    if (modificationFlag != 0) {
                        // The logistics submit sends the billing method, the dimensions and the
                        // logistics fee, which also has to be parsable.
                        orderPresenter.updateExpressOrder(Login.getInstance().getDATA().getToken(), editingOrder.getId(), senderId,
                                senderProvince, senderCity, senderCounty,
                                longitude, latitude, recipientId, typeLogistics, logisticsGoodsType, billingMethod, logisticsGoodsWeight, goodsLength, goodsWidth, goodsHeight, logisticsGoodsDetail, logisticsGoodsImage, logisticsEnterpriseName,enterpriseFlag, enterpriseUserId, Double.parseDouble(logisticsFee));
                    }
                }
                break;
        }
    }

    private void showExpressMode() {
        // Rebuilds every label from the express fields, and the detail label from whether an image
        // exists, then enables or disables submit in both directions.
        expressLogisticsSelect.setBackgroundResource(R.drawable.express_logistics01);
        currentType = typeExpress;
        expressLogisticsTypt.setText("快递公司");
        goodsWeightSelect.setText(expressGoodsWeight);
        goodsTypeSelect.setText(expressGoodsType);
        goodsPriceSelect.setText(expressInfo);
        if (expressGoodsImage == null) {
            goodsDetaileSelect.setText("未填写");
        } else {
            goodsDetaileSelect.setText("已填写");
        }
        if (senderId != 0 && recipientId != 0 && !goodsDetaileSelect.getText().toString().equals("未填写") && !goodsTypeSelect.getText().toString().equals("未选择") && !goodsWeightSelect.getText().toString().equals("未选择")) {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
        } else {
            submitBtn.setClickable(false);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_03);
        }
    }

    private void showLogisticsMode() {
        expressLogisticsSelect.setBackgroundResource(R.drawable.express_logistics02);
        expressLogisticsTypt.setText("物流公司");
        currentType = typeLogistics;
        goodsTypeSelect.setText(logisticsGoodsType);
        goodsPriceSelect.setText(logisticsInfo);
        // If the weight was never set validly, the label goes back to the placeholder. Otherwise
        // it is rebuilt with the same cases as logisticsWeight, except that a "0" weight with a
        // missing dimension leaves the previous text.
        if (!weightValid) {
            goodsWeightSelect.setText("未选择");
        } else {
            if (logisticsGoodsWeight.startsWith("0")) {    //0->体积  其余->公斤
                if (goodsLength != 0 && goodsWidth != 0 && goodsHeight != 0) {
                    goodsWeightSelect.setText("(" + goodsLength + "x" + goodsWidth + "x" + goodsHeight + ")cm");
                }
            } else {
                if (goodsLength == 0 || goodsWidth == 0 || goodsHeight == 0) {
                    goodsWeightSelect.setText(logisticsGoodsWeight);
                } else {
                    goodsWeightSelect.setText("(" + goodsLength + "x" + goodsWidth + "x" + goodsHeight + ")cm" + "  " + logisticsGoodsWeight);
                }
            }
        }
        if (logisticsGoodsImage == null) {
            goodsDetaileSelect.setText("未填写");
        } else {
            goodsDetaileSelect.setText("已填写");
        }
        if (senderId != 0 && recipientId != 0 && !goodsDetaileSelect.getText().toString().equals("未填写") && !goodsTypeSelect.getText().toString().equals("未选择") && !goodsWeightSelect.getText().toString().equals("未选择")) {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
        } else {
            submitBtn.setClickable(false);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_03);
        }
    }

    private void showTypeDialog(List data, String infoType) {
        // Reuses payDialog for a bottom sheet that fills the width and cannot be cancelled by back
        // or outside taps; only the cancel view closes it.
        payDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View v = LayoutInflater.from(this).inflate(R.layout.bottom_seleter_type, null);
        typeRecyclerView = v.findViewById(R.id.type_rv);
        cancelView = v.findViewById(R.id.cancel);
        payDialog.setContentView(v);
        Window dialogWindow = payDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        payDialog.setCancelable(false);
        payDialog.show();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });
        // This local variable hides the field and holds the label text, so the adapter can mark
        // the option that is currently chosen.
        String currentType;
        if (infoType.equals("goods_type")) {
            currentType = goodsTypeSelect.getText().toString();
        } else {
            currentType = goodsWeightSelect.getText().toString();
        }
        typeAdapter = new TextTagAdapter(MailOldActivity.this, data, infoType, currentType);
        // Three columns, so the six options take two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(MailOldActivity.this, 3);
        typeRecyclerView.setLayoutManager(layoutManager);
        typeRecyclerView.setAdapter(typeAdapter);
    }


    public static void startMailOldActivity(Context context) {
        Intent intent = new Intent(context, MailOldActivity.class);
        context.startActivity(intent);
    }

    public void refreshSubmitState() {
        // Unlike the inline checks elsewhere, this one ignores senderId and recipientId, also
        // rejects a price label of "未输入", and uses the pink background when enabled.
        if (goodsDetaileSelect.getText().toString().equals("未填写") || goodsTypeSelect.getText().toString().equals("未选择") || goodsWeightSelect.getText().toString().equals("未选择") || goodsPriceSelect.getText().toString().equals("未输入")) {
            submitBtn.setClickable(false);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_03);
        } else {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_round_pink);
        }
    }

    private void fillOrder(SearchOrderCursorBean.DATABean dataBean) {
        // Copies a server order into the fields for its express_type only. The labels are left for
        // the mode switcher that initView calls.
        billingMethod = dataBean.getBilling_method();
        enterpriseUserId = dataBean.getEnterpriseUserId();
        if (enterpriseUserId == 0) {
            enterpriseFlag = 0;
        } else {
            enterpriseFlag = 1;
        }
        longitude = dataBean.getLongitude();
        latitude = dataBean.getLatitude();
        senderId = dataBean.getSender_id();
        String temps = dataBean.getS_address();
        // Addresses are expected as "province city [county],detail". For example "A B C,x" gives
        // county C and "A B,x" gives county "". Fewer than two tokens before the comma throws
        // ArrayIndexOutOfBoundsException.
        String[] temps1 = temps.split(",");
        String afterProvince[] = temps1[0].split(" ");
        namePhone.setText(dataBean.getS_name() + " " + dataBean.getS_phone());
        // EditText is single-line by default, so it is made multi-line to hold the full address.
        place.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE); //EditText的默认属性是单行的 通过设置InputType多行显示
        place.setSingleLine(false);
        place.setText(dataBean.getS_address());
        hintStart.setVisibility(View.GONE);
        senderProvince = afterProvince[0];
        senderCity = afterProvince[1];
        if (afterProvince.length == 3) {
            senderCounty = afterProvince[2];
        } else {
            senderCounty = "";
        }
        recipientId = dataBean.getRecip_id();
        String temps2 = dataBean.getR_address();
        String[] temps3 = temps2.split(",");
        String afterReceiverProvince[] = temps3[0].split(" ");
        receiverProvince = afterReceiverProvince[0];
        takeNamePhone.setText(dataBean.getR_name() + " " + dataBean.getR_phone());
        takePlace.setText(dataBean.getR_address());
        hintEndPlace.setVisibility(View.GONE);
        currentType = dataBean.getExpress_type();
        if (currentType == 0) {
            // A stored price of 0 or less is treated as no fee, so the price row stays hidden and
            // a mode switch queries again.
            if(dataBean.getExpress_price()<=0){
                expressFee = "";
                lyPrice.setVisibility(View.INVISIBLE);
            }else {
                expressFee = Double.toString(dataBean.getExpress_price());
                lyPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("￥"+expressFee);
            }
            expressGoodsType = dataBean.getGoods_type();
            expressGoodsWeight = dataBean.getGoods_weight();
            expressGoodsImage = dataBean.getGoods_image();
            expressGoodsDetail = dataBean.getGoods_detail();
            if (enterpriseFlag == 1) {
                // The express carrier name comes from username, while the logistics branch reads
                // express_company.
                expressEnterpriseName = dataBean.getUsername();
                enterpriseUserId = dataBean.getEnterpriseUserId();
                expressInfo = expressEnterpriseName;
            } else {
                expressEnterpriseName = "";
                enterpriseUserId = 0;
                expressInfo = expressEnterpriseName;
            }
        } else if (currentType == 1) {
            if(dataBean.getExpress_price()<=0){
                logisticsFee = "";
                lyPrice.setVisibility(View.INVISIBLE);
            }else {
                logisticsFee = Double.toString(dataBean.getExpress_price());
                lyPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("￥"+logisticsFee);
            }
            logisticsGoodsType = dataBean.getGoods_type();
            // Loaded logistics weights are assumed valid so that showLogisticsMode rebuilds the
            // label instead of showing the placeholder.
            weightValid = true;
            logisticsGoodsWeight = dataBean.getGoods_weight();
            goodsLength = dataBean.getGoods_length();
            goodsWidth = dataBean.getGoods_width();
            goodsHeight = dataBean.getGoods_height();
            logisticsGoodsImage = dataBean.getGoods_image();
            logisticsGoodsDetail = dataBean.getGoods_detail();
            if (enterpriseFlag == 1) {
                logisticsEnterpriseName = dataBean.getExpress_company();
                enterpriseUserId = dataBean.getEnterpriseUserId();
                logisticsInfo = logisticsEnterpriseName;
            } else {
                logisticsEnterpriseName = "";
                enterpriseUserId = 0;
                logisticsInfo = logisticsEnterpriseName;
            }
        }
    }

    private void resetForm() {
        // Returns every form field to its initial default. orderId, expressPrice, weightKg,
        // receiverProvince and both fees are left alone, and the first two are kept because the
        // payment flow reads them next.
        lyPrice.setVisibility(View.GONE);
        billingMethod = 0;
        enterpriseFlag = 0;
        longitude = "";
        latitude = "";
        senderId = 0;
        senderProvince = null;
        senderCity = null;
        senderCounty = null;
        recipientId = 0;
        expressGoodsType = "未选择";
        logisticsGoodsType = "未选择";
        weightValid = false;
        expressGoodsWeight = "未选择";
        logisticsGoodsWeight = "0";
        goodsLength = 0;
        goodsWidth = 0;
        goodsHeight = 0;
        expressGoodsImage = null;
        logisticsGoodsImage = null;
        expressGoodsDetail = "";
        logisticsGoodsDetail = "";
        expressInfo = "非必选";
        logisticsInfo = "非必选";
        expressEnterpriseName = "";
        logisticsEnterpriseName = "";
        enterpriseUserId = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that EventBus releases the activity.
        EventBus.getDefault().unregister(this);
    }

    public void queryPrice(){
        // Stops while the sender field shows an error or no recipient province is known, because
        // the request needs both a valid start and an end.
        if(namePhone.getError()!=null){
            return;
        }
        if(receiverProvince.equals("")){
            return;
        }
        double weight;
        if(currentType==typeExpress){
            // The express weight has to be at least 1, so weightKg 0.5 means no query. The cached
            // express fee is cleared before a new request.
            if(weightKg<1){
                return;
            }
            weight = weightKg;
            expressFee = "";
        }else {
            if(logisticsGoodsWeight.startsWith("0")){
                if(goodsLength==0){
                    return;
                }
                // Integer arithmetic: 50x40x30 gives 60000/6000 = 10, and 10x10x10 gives 1000/6000
                // = 0.
                weight = goodsHeight*goodsWidth*goodsLength/6000;
            }else {
                // A stored weight such as "12kg" loses its suffix before parsing, giving 12.0; a
                // plain "12" is parsed directly.
                if(logisticsGoodsWeight.contains("kg")){
                    weight = Double.parseDouble(logisticsGoodsWeight.replace("kg", ""));
                }else {
                    weight = Double.parseDouble(logisticsGoodsWeight);
                }
            }
            logisticsFee = "";
        }
        if(weight<0){
            return;
        }
        showLoading();
        HashMap<String,Object> map = new HashMap<String, Object>();
        map.put("start_address", senderProvince);
        map.put("end_address", receiverProvince);
        map.put("weight", weight);
        // The login token goes with the route and weight, and the reply arrives as code 247 or as
        // error 247.
        map.put("token", Login.getInstance().getDATA().getToken());
        orderPresenter.ignoreEvaluation(map);
    }

    /************************************** 微信/支付宝支付 **************************************/
    public void showPayDialog(String expressPrice,SearchEshopUserMoneyBean bean) {
        payDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // expressPrice has to be numeric text, or parseDouble throws. totalMoney keeps the
        // original amount, because checkChange recomputes the remainder from it each time.
        payDialogMoney = Double.parseDouble(expressPrice);
        final double totalMoney = payDialogMoney;
        View dialogView;
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_eshop_pay_layout, null);
        ImageView backImage;
        TextView payMoney;
        TextView eShopLine,ejinfen_gold,Consumption_gold,eShop_gold,balance_gold;
        backImage = dialogView.findViewById(R.id.back_img);
        payMoney = dialogView.findViewById(R.id.pay_money);
        RelativeLayout ejinfen_rl,Consumption_rl,eShop_rl,balance_rl;
        eShopLine = dialogView.findViewById(R.id.eShop_line);
        ejinfen_rl = dialogView.findViewById(R.id.ejinfen_rl);
        // The e_integral row is always hidden, but its balance still takes part in the arrays and
        // the deduction order.
        ejinfen_rl.setVisibility(View.GONE);
        Consumption_rl = dialogView.findViewById(R.id.Consumption_rl);
        eShop_rl = dialogView.findViewById(R.id.eShop_rl);
        balance_rl = dialogView.findViewById(R.id.balance_rl);
        ejinfenCheckBox = dialogView.findViewById(R.id.ejinfen_optional);
        ejinfen_gold = dialogView.findViewById(R.id.ejinfen_gold);
        consumptionCheckBox = dialogView.findViewById(R.id.Consumption_optional);
        Consumption_gold = dialogView.findViewById(R.id.Consumption_gold);
        eShopCheckBox = dialogView.findViewById(R.id.eShop_optional);
        eShop_gold = dialogView.findViewById(R.id.eShop_gold);
        balanceCheckBox = dialogView.findViewById(R.id.balance_optional);
        balance_gold = dialogView.findViewById(R.id.balance_gold);
        wechatLayout = dialogView.findViewById(R.id.layout_wechat);
        wechatCheckBox = dialogView.findViewById(R.id.checkbox_wechat);
        alipayLayout = dialogView.findViewById(R.id.layout_alipay);
        alipayCheckBox = dialogView.findViewById(R.id.checkbox_alipay);
        submit = dialogView.findViewById(R.id.btn_submit);
        payMoney.setText("应付合计:"+expressPrice);
        // The integral value is its count times its unit price, rounded to two decimals and parsed
        // back, so 123 times 0.01 becomes 1.23 exactly.
        String e_integral = df.format(bean.getDATA().getE_integral()*bean.getDATA().getIntegral_price());
        ejinfen_gold.setText(e_integral);
        Consumption_gold.setText(df.format(bean.getDATA().getBalance_c()));
        eShop_gold.setText(df.format(bean.getDATA().getSubsidy_money()));
        balance_gold.setText(df.format(bean.getDATA().getBalance()));
        double ejinfen = Double.parseDouble(e_integral);
        double balanceC = bean.getDATA().getBalance_c();
        double eshop = bean.getDATA().getSubsidy_money();
        double balance = bean.getDATA().getBalance();
        // walletBoxes, money, gold and layout share the same index order, which is also the
        // deduction order in checkChange.
        CheckBox[] walletBoxes = {ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox};
        checkBoxes = new CheckBox[]{ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox, wechatCheckBox, alipayCheckBox};
        double money[] = {ejinfen, balanceC, eshop,  balance};
        TextView gold[] = {ejinfen_gold, Consumption_gold, eShop_gold, balance_gold};
        RelativeLayout layout[] = {ejinfen_rl, Consumption_rl, eShop_rl, balance_rl};

        if(balanceC == 0){
            // A zero consumption balance makes its box unclickable at once; the loop below then
            // does the same for every zero balance.
            consumptionCheckBox.setClickable(false);  //若可消费金额为0，则checkbox不可点击
        }
        // A tap on a row toggles its checkbox, which fires that box's change listener just like a
        // direct tap.
        ejinfen_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ejinfenCheckBox.isChecked()) {
                    ejinfenCheckBox.setChecked(false);
                } else {
                    ejinfenCheckBox.setChecked(true);
                }
            }
        });
        Consumption_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (consumptionCheckBox.isChecked()) {
                    consumptionCheckBox.setChecked(false);
                } else {
                    consumptionCheckBox.setChecked(true);
                }
            }
        });
        eShop_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eShopCheckBox.isChecked()) {
                    eShopCheckBox.setChecked(false);
                } else {
                    eShopCheckBox.setChecked(true);
                }
            }
        });
        balance_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (balanceCheckBox.isChecked()) {
                    balanceCheckBox.setChecked(false);
                } else {
                    balanceCheckBox.setChecked(true);
                }
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wechatCheckBox.isChecked()) {
                    wechatCheckBox.setChecked(false);
                } else {
                    wechatCheckBox.setChecked(true);
                }
            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alipayCheckBox.isChecked()) {
                    alipayCheckBox.setChecked(false);
                } else {
                    alipayCheckBox.setChecked(true);
                }
            }
        });
        // Any wallet change recomputes the remaining amount, the labels and which external payment
        // options are allowed.
        ejinfenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkChange(walletBoxes, money, gold, totalMoney, payMoney, new CheckBox[]{wechatCheckBox, alipayCheckBox});
            }
        });
        consumptionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkChange(walletBoxes, money, gold, totalMoney, payMoney, new CheckBox[]{wechatCheckBox, alipayCheckBox});
            }
        });
        eShopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkChange(walletBoxes, money, gold, totalMoney, payMoney, new CheckBox[]{wechatCheckBox, alipayCheckBox});
            }
        });
        balanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkChange(walletBoxes, money, gold, totalMoney, payMoney,  new CheckBox[]{wechatCheckBox, alipayCheckBox});
            }
        });
        // WeChat and Alipay exclude each other. Unchecking one only enables submit if a wallet box
        // is still checked, and changeSubmitState still demands an external option while money is
        // owed.
        wechatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                boolean flag = true;
                if (b) {
                    alipayCheckBox.setChecked(false);
                } else {
                    alipayCheckBox.setClickable(true);
                    flag = false;
                    for (CheckBox c : walletBoxes) {
                        if (c.isChecked()) {
                            flag = true;
                        }
                    }
                }
                changeSubmitState(submit, flag);
            }
        });
        alipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                boolean flag = true;
                if (b) {
                    wechatCheckBox.setChecked(false);
                } else {
                    wechatCheckBox.setClickable(true);
                    flag = false;
                    for (CheckBox c : walletBoxes) {
                        if (c.isChecked()) {
                            flag = true;
                        }
                    }
                }
                changeSubmitState(submit, flag);
            }
        });

        //金额为0的条目均不可点击
        for (int i = 0; i <money.length; i++) {
            if (money[i] == 0) {
                layout[i].setClickable(false);
                checkBoxes[i].setClickable(false);
            }
        }
        payDialog.setContentView(dialogView);
        Window dialogWindow = payDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度

        dialogWindow.setAttributes(lp);
        // The sheet cannot be cancelled, so it closes only through the back image or the submit
        // path.
        payDialog.setCancelable(false);
        payDialog.show();

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view8) {
                IWXAPI wxApi = WXAPIFactory.createWXAPI(MyApplication.appContext, null);
                wxApi.registerApp("app_id");
                if (wxApi.isWXAppInstalled()) {              //判断是否安装微信客户端
                    wxApi.getWXAppSupportAPI();            //判断手机安装的微信版本是否支持微信支付
                }
                // Index 4 is the WeChat box. Choosing it without WeChat installed stops at a
                // message and keeps the sheet open.
                if (checkBoxes[4].isChecked() && !MyApplication.getInstance().isWeChatInstalled(MyApplication.appContext)) {
                    ToastUtil2.showToast("请先安装微信");
                } else {
                    //输入安全码后进行支付
                    passwordStage = 1;
                    // passwordStage is set before dismiss so that the dismiss listener does not
                    // finish the activity in edit mode. Cancelling the security-code dialog then
                    // finishes it instead.
                    payDialog.dismiss();
                    safetyPwDialog = new PayPasswordDialog(MailOldActivity.this, "输入安全码", MailOldActivity.this);
                    safetyPwDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (modificationFlag == 1) {
                                if(passwordStage == 1){
                                    finish();
                                }
                            }
                        }
                    });
                    safetyPwDialog.show();
                }
            }
        });
        // Submit starts disabled; the checkbox listeners enable it once the selections can cover
        // the amount.
        submit.setClickable(false);
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // In edit mode, closing the sheet without reaching the security-code step ends the
                // activity.
                if (modificationFlag == 1) {
                    if(passwordStage == 0){
                        finish();
                    }
                }
            }
        });
    }

    private void checkChange(CheckBox[] checkBoxes, double[] money, TextView[] gold, double expressPrice, TextView payMoney, CheckBox[] checkBoxes1) {
        // Deducts the checked balances in array order from the total. For example, with a total of
        // 50, consumption 30 and balance 40 checked: 50-30 leaves 20 and the label shows -30.00,
        // then 20-40 goes to -20, so the balance label shows -20.00, the amount it actually
        // covers.
        payDialogMoney = expressPrice;
        boolean flag = false;
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                double payPriceTemp = payDialogMoney;
                payDialogMoney -= money[i];
                if (payDialogMoney > 0) {
                    gold[i].setText(df.format(-money[i]));
                } else {
                    // For the first box the amount still owed before deduction equals the total,
                    // so both branches show the amount that box actually covers.
                    if (i > 0) {
                        gold[i].setText(df.format(-payPriceTemp));
                    } else {
                        gold[i].setText(df.format(-expressPrice));
                    }
                    //已足额抵扣，取消后面的选项
                    for (int j = i + 1; j < checkBoxes.length; j++) {
                        checkBoxes[j].setChecked(false);
                        gold[j].setText("可用" + df.format(money[j]));
                    }
                }
                flag = true;
            } else {
                gold[i].setText("可用" + df.format(money[i]));
            }

        }
        // While money is still owed, WeChat and Alipay become clickable. When the balances cover
        // everything, they are cleared and locked and the label reads "还需支付:0.00".
        if (payDialogMoney > 0) {
            payMoney.setText("还需支付:" + df.format(payDialogMoney));
            //仍需支付，启用微信/支付宝
            setPayOptionsEnabled(checkBoxes1, true);
        } else {
            payMoney.setText("还需支付:" + df.format(0));
            setPayOptionsEnabled(checkBoxes1, false);
        }
        if (wechatCheckBox.isChecked() || alipayCheckBox.isChecked()) {
            flag = true;
        }
        changeSubmitState(submit, flag);
    }

    private void setPayOptionsEnabled(CheckBox[] checkBoxes,boolean isAdd) {
        // With isAdd true, both external options become clickable. With it false, whichever of
        // WeChat or Alipay is checked is cleared and both are locked, so a fully covered total
        // cannot also be sent externally.
        for (CheckBox checkBox : checkBoxes) {
            if (isAdd){
                if (!checkBox.isChecked()){
                    if (checkBox.equals(wechatCheckBox)){
                        if (wechatCheckBox.isChecked()){
                            alipayCheckBox.setChecked(false);
                        }
                    }else if (checkBox.equals(alipayCheckBox)){
                        if (alipayCheckBox.isChecked()){
                            wechatCheckBox.setChecked(false);
                        }
                    }
                }
                wechatLayout.setClickable(true);
                alipayLayout.setClickable(true);
                wechatCheckBox.setClickable(true);
                alipayCheckBox.setClickable(true);
            }else {
                if (!checkBox.isChecked()){
                    checkBox.setChecked(false);
                }
                if (wechatCheckBox.isChecked()){
                    wechatCheckBox.setChecked(false);
                }else if (alipayCheckBox.isChecked()){
                    alipayCheckBox.setChecked(false);
                }
                wechatLayout.setClickable(false);
                alipayLayout.setClickable(false);
                wechatCheckBox.setClickable(false);
                alipayCheckBox.setClickable(false);
            }
        }
    }

    private void changeSubmitState(TextView submit, boolean isEnabled) {
        // If money is still owed, submit needs WeChat or Alipay checked. If the balances cover it
        // all, isEnabled decides, meaning whether any box is checked.
        if (payDialogMoney > 0) {
            if (wechatCheckBox.isChecked() || alipayCheckBox.isChecked()) {
                submit.setClickable(true);
                submit.setBackgroundResource(R.drawable.submit_btn_bg_01);
            } else {
                submit.setClickable(false);
                submit.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        } else {
            if (isEnabled) {
                submit.setClickable(true);
                submit.setBackgroundResource(R.drawable.submit_btn_bg_01);
            } else {
                submit.setClickable(false);
                submit.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        }
    }

    //输入安全码确定
    @Override
    public void onPasswordInput(String password) {
        Map<String,Object> map = new HashMap<String,Object>();
        if(TextUtils.isEmpty(password)){
            ToastUtil2.showToast("安全码不能为空");
        }else{
            // Builds a comma list of the checked boxes' indices plus one. For example, consumption
            // (1) and WeChat (4) give "2,5".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < checkBoxes.length; i++) {
                if (checkBoxes[i].isChecked()) {
                    stringBuffer.append((i + 1) + ",");
                }
            }
            // Removing the trailing comma needs at least one checked box; with none, the index -1
            // throws. The sheet's submit only becomes clickable once a box is checked.
            String type = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
            // The payment reply comes back as code 239, or as error 239 shown inside this dialog.
            orderPresenter.payOrderByWallet(Login.getInstance().getDATA().getToken(),type,"物流/快递支付","",password,orderId);
        }
    }
    //关闭安全码对话框
    @Override
    public void onPasswordCancel() {
        // Cancelling triggers the dialog's cancel listener as well, and in edit mode the activity
        // ends here too.
        safetyPwDialog.cancel();
        if(modificationFlag == 1){
            finish();
        }
    }
    //忘记安全码
    @Override
    public void onForgetPassword() {
        ChangeSafetyPSActivity.start(this);
    }

    @Override
    public void onPopupClick(View v, int position) {

    }
}
