/*
 * Shows the order confirmation screen for cart items passed in by intent, loads the user's default
 * address, and leads the user through submitting the order and paying for it. Control moves
 * through server replies in onDataResult. The pay button submits the order, or reuses one already
 * saved. A saved order triggers a follow-up request, a returned balance record opens a bottom pay
 * sheet, and the chosen methods plus an encoded security code are sent once the password dialog
 * reports input. The pay sheet's listeners share remainingMoney, the six pay check boxes and
 * submitButton, which updatePayAmounts, updateSubmitState and toggleChannels read and change
 * together. A payment reply either finishes to OrderSucceedActivity or hands off to the WeChat or
 * Alipay SDK.
 */
package com.evdalor.app.view.activity.wall;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.belroria.greendao.gen.ShopCarBeanDao;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdalor.app.R;
import com.evdalor.app.presenter.RecordRequest;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.alipay.AuthResult;
import com.evdalor.app.model.entity.alipay.PayResult;
import com.evdalor.app.model.entity.greendao.ShopCarBean;
import com.evdalor.app.model.entity.me.SearchAddressNew;
import com.evdalor.app.model.entity.wall.SaveOrderNew;
import com.evdalor.app.model.entity.wall.SearchEshopUserMoneyBean;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.util.PayDialog.PayPasswordDialog;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.dao.DaoManager;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.LoginActivity;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.me.About2Activity;
import com.evdalor.app.view.activity.me.AddressMegActivity;
import com.evdalor.app.view.activity.me.ChangeSafetyPSActivity;
import com.evdalor.app.view.adapter.GoodsOrderAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PayPasswordListener so that the password dialog created from the pay sheet reports
 * input, cancel and forgot-password back to this activity.
 */
public class GoodsOrderActivity extends SwipeBackAppCompatActivity implements PayPasswordDialog.PayPasswordListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.name_phone_ll)
    LinearLayout namePhoneLl;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.e_num)
    TextView eNum;
    @BindView(R.id.e_jinfen)
    TextView eJinfen;
    @BindView(R.id.all_nomey)
    TextView allNomey;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.all_e)
    TextView allE;
    @BindView(R.id.consume)
    TextView consume;
    @BindView(R.id.consume_money)
    TextView consumeMoney;
    @BindView(R.id.prestore_money)
    TextView prestoreMoney;
    @BindView(R.id.carriage_nomey)
    TextView carriageNomey;
    @BindView(R.id.other_money)
    TextView otherMoney;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.edit_rmark)
    ClearEditText editRmark;
    @BindView(R.id.tvShop)
    TextView tvShop;
    @BindView(R.id.img_check)
    CheckBox imgCheck;
    /**
     * Items to order, replaced in initData by the list from the intent. Each item's ct_id groups
     * it by seller in buildOrderData, and its id joins car_id for cart orders.
     */
    private List<ShopCarBean> shopCarBeans = new ArrayList<>();
    private GoodsOrderAdapter adapter;
    private Address address;
    /**
     * Sum of price times quantity over shopCarBeans, built once in initView and later passed to
     * the pay sheet as its total.
     */
    private double totalMoney = 0;
    private Dialog payDialog;
    /**
     * Stays null until a successful order-save reply arrives. Once it is set, the pay button skips
     * submitting again, and onPasswordInput reads its order number and price.
     */
    private SaveOrderNew saveOrder = null;
    private RecordRequest addressPresenter;
    private ShopRequest orderPresenter;
    private ShoppingPay shoppingPay = null;
    private DecimalFormat decimalFormat;
    private PayPasswordDialog payPasswordDialog;
    /**
     * Fixed order: eJinfen, consumption, eShop, balance, wechat, alipay. onPasswordInput turns
     * each checked index i into code i+1, and the submit click reads index 4 as the WeChat box.
     */
    private CheckBox[] payCheckBoxes;
    private CheckBox eJinfenCheck, consumptionCheck, eShopCheck, balanceCheck, wechatCheck, alipayCheck;
    private TextView submitButton;
    /**
     * Value of the user's e-integral formatted to two decimals, taken before the 30% cap. It is
     * shown as the available amount whenever the first box is unchecked.
     */
    private String eIntegralMoney;
    private LinearLayout wechatLayout, alipayLayout;
    /**
     * From the is_special extra. 1 leaves only the E-shop row among the stored-value rows, 3 hides
     * all four so only WeChat and Alipay remain, and any other value hides just the E-shop row.
     */
    private int specialType;
    /**
     * Amount still owed after the checked stored-value methods. updatePayAmounts writes it and
     * updateSubmitState reads it; it drops to zero or below when the checked methods cover the
     * total.
     */
    private double remainingMoney;
    private PayReq payReq;
    IWXAPI wxApi;
    /**
     * From the type extra. 1 marks a checkout from the cart, which adds car_id to the order and
     * posts a refresh event after saving.
     */
    private int orderType = 0;
    private ShopCarBeanDao shopCarBeanDao;
    private boolean agreeEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields; they stay null until this runs, so any code touching
        // them must come after it.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order;
    }

    @Override
    protected void initData() {
        shopCarBeanDao = DaoManager.getInstance().getDaoSession().getShopCarBeanDao();
        wxApi = WXAPIFactory.createWXAPI(this, null);
        decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        addressPresenter = new RecordRequest(this, this);
        orderPresenter = new ShopRequest(this, this);
        // The shopCarBeanList extra must be present, since the adapter built below wraps this list
        // and initView iterates it.
        shopCarBeans = (List<ShopCarBean>) getIntent().getSerializableExtra("shopCarBeanList");
        specialType = getIntent().getIntExtra("is_special", 0);
        orderType = getIntent().getIntExtra("type", 0);
        adapter = new GoodsOrderAdapter(this, shopCarBeans);
        //获取默认地址
        if (Login.getInstance().getDATA() != null) {
            // Asks only for the default address; a type 401 reply fills the address fields.
            // Without a logged-in user no request is made and address stays null, so the pay
            // button refuses to continue.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("is_default", 1);
            map.put("token", Login.getInstance().getDATA().getToken());
            showLoading();
            addressPresenter.getAddressList(map);
        } else {
            ToastUtil2.showWithContext(this, "用户信息缺失，无法进入订单");
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation, and only the lambda passed below finishes the activity.
        new MaterialDialog.Builder(context).content("是否离开？").positiveText("确定").negativeText("取消")
                .onPositive((dialog, which) -> finish())
                .show();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for the Address events handled in onMoonEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                ab.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }

        // Adds price times quantity per item through BigDecimal so each step is exact in decimal.
        // For example, 12.5×2 then 3.3×3 gives 25.0 and then 34.9. The running total is turned
        // back into a double after each addition.
        for (ShopCarBean sb : shopCarBeans) {
            BigDecimal price = new BigDecimal(sb.getOrder_detail_price());
            BigDecimal num = new BigDecimal(sb.getOrder_detail_num());
            totalMoney = Double.parseDouble(new BigDecimal(totalMoney + "").add(price.multiply(num)) + "");
        }

        // Both labels show the raw double, so a total such as 34.9 appears without a second
        // decimal.
        allNomey.setText("￥ ：" + totalMoney);
        allE.setText(totalMoney + "");
        txtTitle.setText("下订单");
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        recycler.setAdapter(adapter);
        // Starts the address list with finish=1 and no result request, so a newly chosen address
        // can only reach this screen through onMoonEvent.
        addressRl.setOnClickListener(v -> {
            Intent intent = new Intent(GoodsOrderActivity.this, AddressMegActivity.class);
            intent.putExtra("finish", 1);
            startActivity(intent);
        });
        tvShop.setOnClickListener(v -> {
            About2Activity.start(this, "https://shop.example/Mall/app_html/shoppingmall.html");
        });
        imgCheck.setOnClickListener(v -> {
            if (agreeEnabled) {

            }
        });
    }

    /**
     * Runs on the main thread so it can write the text views directly. It overwrites address even
     * with null, which blocks the pay button until another address arrives. Unlike the
     * default-address display, the text here includes getSupplementary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Address n) {
        address = n;
        if (n != null) {
            userName.setText(n.getName());
            userPhone.setText(n.getPhone());
            userAddress.setText(n.getProvince() + " " + n.getCity() + " " + n.getCounty() + "," + n.getDetail() + n.getSupplementary());
        }
    }

    @OnClick({R.id.pay})
    public void onViewClicked() {
        // Checks agreement, address and login in that order, each stopping with a message or the
        // login screen. The first time, it sends the grouped order data through saveOrder.
        // Once saveOrder is set it sends only the token through getEshopUserMoney, the same request that
        // follows a successful save in onDataResult, so no second order is created.
        if (!imgCheck.isChecked()) {
            ToastUtil2.show("请同意商城协议!");
            return;
        }
        //提交支付订单
        if (address == null) {
            ToastUtil2.showWithContext(this, "请选择收货地址");
            return;
        }
        if (Login.getInstance().getDATA() == null) {
            LoginActivity.start(GoodsOrderActivity.this);
            return;
        }

        if (saveOrder == null) {
            showLoading();
            HashMap<String, Object> map1 = new HashMap<String, Object>();
            map1.put("token", Login.getInstance().getDATA().getToken());
            map1.put("address_id", address.getAddress_id());
            map1.put("order_data", buildOrderData(shopCarBeans));
            map1.put("order_remarks", editRmark.getText().toString());
            // Cart checkouts also send the cart ids joined by commas; ids 3 and 8 give "3,8" once
            // the trailing comma is cut.
            if (orderType == 1) {
                String carIds = "";
                for (ShopCarBean shopCarBean : shopCarBeans) {
                    carIds += shopCarBean.getId() + ",";
                }
                map1.put("car_id", carIds.substring(0, carIds.length() - 1));
            }
            orderPresenter.saveOrder(map1);
        } else {
            showLoading();
            HashMap<String, Object> map2 = new HashMap<String, Object>();
            map2.put("token", Login.getInstance().getDATA().getToken());
            //不提交新的订单，直接支付
            orderPresenter.getEshopUserMoney(map2);
        }

    }

    public static void start(Context context, List<ShopCarBean> shopCarBeans, int is_special, int type) {
        // Passes the list as a Serializable extra, so the list implementation must be
        // serializable, as ArrayList is.
        context.startActivity(new Intent(context, GoodsOrderActivity.class).putExtra("shopCarBeanList", (Serializable) shopCarBeans).putExtra("is_special", is_special)
                .putExtra("type", type));
    }

    public void payByAlipay(final String orderInfo) {

        // PayTask.payV2 blocks while the Alipay screen runs, so it is called on a new thread. The
        // result map is posted with what=1 to payHandler, which handles it on the thread that
        // created the handler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil2.show("支付成功");
                        OrderSucceedActivity.start(GoodsOrderActivity.this);
                        finish();
                    } else {
                        ToastUtil2.show("支付被取消");
                    }
                    break;
                }
                case 2: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且result_code 为“200”时视为授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(GoodsOrderActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(GoodsOrderActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void sendWechatPay(ShoppingPay shoppingPay) {
        // Copies the server's prepay fields into a PayReq. packageValue is the fixed value the
        // WeChat SDK expects for app payments, and the timestamp is converted because PayReq holds
        // it as a string.
        payReq = new PayReq();
        payReq.appId = shoppingPay.getDATA1().getAppid();
        payReq.partnerId = shoppingPay.getDATA1().getPartnerid();
        payReq.prepayId = shoppingPay.getDATA1().getPrepayid();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = shoppingPay.getDATA1().getNoncestr();
        payReq.timeStamp = String.valueOf(shoppingPay.getDATA1().getTimestamp());
        payReq.sign = shoppingPay.getDATA1().getSign();
        launchWechatPay(payReq);

    }

    private void launchWechatPay(PayReq payReq) {
        Log.i("进来没有--》》", "sendPayReq");
        // sendReq hands control to WeChat. The loading indicator is cleared by a delayed task
        // after 2000 ms whatever the payment outcome, since nothing in this activity receives the
        // WeChat result.
        wxApi.sendReq(payReq);
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, 2000);

    }

    public String buildOrderData(List<ShopCarBean> shopCarBeans) {

        // Builds the order_data JSON text by hand, with one key per ct_id mapped to an array of
        // that seller's items. Sellers are found through a HashSet, so key order follows HashSet
        // iteration while items inside a group keep list order. Items (ct 5, c 1), (ct 5, c 2),
        // (ct 7, c 4) give {"5":[{c_id 1...},{c_id 2...}],"7":[{c_id 4...}]}, with every value
        // quoted as a string. An empty list returns an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        //分组
        List<List<ShopCarBean>> listslist = new ArrayList<>();
        //得到有几个商家
        List<String> shopids = new ArrayList<>();
        for (int i = 0; i < shopCarBeans.size(); i++) {
            shopids.add(shopCarBeans.get(i).getCt_id());
        }
        HashSet<String> h = new HashSet<>(shopids);
        for (String rs : h) {
            List<ShopCarBean> beanList = new ArrayList<>();
            for (int i = 0; i < shopCarBeans.size(); i++) {
                if (shopCarBeans.get(i).getCt_id().equals(rs)) {
                    beanList.add(shopCarBeans.get(i));
                }
            }
            listslist.add(beanList);
        }

        // Punctuation depends on position: the opening brace comes at the first group, a closing
        // bracket after each group's last item, commas between items and between groups, and the
        // closing brace after the last group.
        for (int i = 0; i < listslist.size(); i++) {
            if (i == 0) {
                stringBuffer.append("{");
            }
            for (int j = 0; j < listslist.get(i).size(); j++) {
                if (j == 0) {
                    stringBuffer.append("\"" + listslist.get(i).get(j).getCt_id() + "\":[");
                }
                stringBuffer.append("{\"c_id\":\"" + listslist.get(i).get(j).getC_id() + "\",\"spec_id\":\"" + listslist.get(i).get(j).getC_spec_id() + "\",\"detail_id\":\""
                        + listslist.get(i).get(j).getC_spec_detail_id() + "\",\"num\":\"" + listslist.get(i).get(j).getOrder_detail_num() + "\"}");
                if (j == listslist.get(i).size() - 1) {
                    stringBuffer.append("]");
                }
                if (j == listslist.get(i).size() - 1 && i != listslist.size() - 1) {
                    stringBuffer.append(",");
                }
                if (j != listslist.get(i).size() - 1) {
                    stringBuffer.append(",");
                }
            }
            if (i == listslist.size() - 1) {
                stringBuffer.append("}");
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void onDataResult(int type, Message msg) {
        // Handles server replies by type code. 401 fills the default address, 118 opens the pay
        // sheet with the user's balances, 120 stores the saved order and sends the next request,
        // and 119 carries the payment outcome.
        super.onDataResult(type, msg);
        if (type == 401) {
            SearchAddressNew data = (SearchAddressNew) msg.obj;
            if (data != null) {
                // Only the first address of a 200 reply is used; an empty list leaves address
                // unset and the labels blank.
                if (data.getCODE().equals("200")&&data.getDATA().size() != 0) {
                        address = data.getDATA().get(0);
                        userName.setText(address.getName());
                        userPhone.setText(address.getPhone());
                        userAddress.setText(address.getProvince() + " " + address.getCity() + " " + address.getCounty() + "," + address.getDetail());

                }
            }
            dismissLoading();

        } else if (type == 118) {
            SearchEshopUserMoneyBean searchEshopUserMoneyBean = (SearchEshopUserMoneyBean) msg.obj;
            if (searchEshopUserMoneyBean != null && searchEshopUserMoneyBean.getCODE() == 200) {
                showPayDialog(totalMoney + "", searchEshopUserMoneyBean);
            } else {
                ToastUtil2.showWithContext(this, "查不到用户的各种金额，请联系后台");
            }
            dismissLoading();
        } else if (type == 120) {
            SaveOrderNew reply = (SaveOrderNew) msg.obj;
            if (reply != null && reply.getCODE().equals("200")) {
                saveOrder = reply;
                // For cart checkouts, posts the plain string "car" so subscribers can refresh. It
                // then sends getEshopUserMoney with only the token and keeps the loading indicator
                // showing.
                if (orderType == 1) {
                    //提交订单成功，通知购物车
                    EventBus.getDefault().post("car");
                }
                showLoading();
                HashMap<String, Object> map2 = new HashMap<String, Object>();
                map2.put("token", Login.getInstance().getDATA().getToken());
                orderPresenter.getEshopUserMoney(map2);
            } else {
                if (reply != null) {
                    ToastUtil2.showWithContext(this, reply.getMESSAGE());
                }
                dismissLoading();
            }

        } else if (type == 119) {
            shoppingPay = (ShoppingPay) msg.obj;
            if (shoppingPay != null) {
                // Type 0 with CODE 201 finishes to OrderSucceedActivity. Type 1 registers the
                // returned appid, saves order_id and the weixintm marker in preferences, then
                // opens WeChat. Type 2 passes DATA2 to payByAlipay. Each branch closes
                // payPasswordDialog, so this reply is expected only after the submit click has
                // created that dialog.
                if (shoppingPay.getType() == 0 && shoppingPay.getCODE().equals("201")) {
                    payPasswordDialog.closeDialog();
                    OrderSucceedActivity.start(GoodsOrderActivity.this);
                    finish();
                } else if (shoppingPay.getType() == 1) {
                    payPasswordDialog.closeDialog();
                    Log.e("输出", "" + wxApi.registerApp(shoppingPay.getDATA1().getAppid()));
                    PreferenceUtil.putString("order_id", saveOrder.getDATA().getOrder_no());
                    PreferenceUtil.putString("weixintm", "eshop");
                    sendWechatPay(shoppingPay);
                } else if (shoppingPay.getType() == 2) {
                    payPasswordDialog.closeDialog();
                    payByAlipay(shoppingPay.getDATA2());
                }
            }
            dismissLoading();

        }

    }

    @Override
    public void onDataError(int type, String msg) {
        // Clears the loading indicator first in every case. Type 119 errors go to the password
        // dialog so the user can re-enter the code without reopening the sheet; all other errors
        // are toasts.
        super.onDataError(type, msg);
        dismissLoading();
        if (type == 119) {
            payPasswordDialog.showError(msg);
        } else {
            ToastUtil2.showWithContext(this, msg);
        }

    }

    /**
     * 底部弹出界面
     */
    @SuppressLint("SetTextI18n")
    public void showPayDialog(String money, SearchEshopUserMoneyBean searchEshopUserMoneyBean) {
        // Builds a bottom sheet listing the stored-value methods plus WeChat and Alipay for the
        // amount money. payTotal stays fixed for the listeners below, while remainingMoney starts
        // at the same value and is recomputed on every change.
        payDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        double payTotal = remainingMoney = Double.parseDouble(money);
        // 填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_eshop_pay_layout, null);
        ImageView backImage = inflate.findViewById(R.id.back_img);
        TextView payMoney = inflate.findViewById(R.id.pay_money);

        TextView eShopLine = inflate.findViewById(R.id.eShop_line);
        //e金粉
        RelativeLayout eJinfenRl = inflate.findViewById(R.id.ejinfen_rl);
        eJinfenCheck = inflate.findViewById(R.id.ejinfen_optional);
        TextView eJinfenGold = inflate.findViewById(R.id.ejinfen_gold);
        //消费金
        RelativeLayout consumptionRl = inflate.findViewById(R.id.Consumption_rl);
        consumptionCheck = inflate.findViewById(R.id.Consumption_optional);
        TextView consumptionGold = inflate.findViewById(R.id.Consumption_gold);
        //E商币
        RelativeLayout eShopRl = inflate.findViewById(R.id.eShop_rl);
        eShopCheck = inflate.findViewById(R.id.eShop_optional);
        TextView eShopGold = inflate.findViewById(R.id.eShop_gold);
        //余额
        RelativeLayout balanceRl = inflate.findViewById(R.id.balance_rl);
        balanceCheck = inflate.findViewById(R.id.balance_optional);
        TextView balanceGold = inflate.findViewById(R.id.balance_gold);

        //微信
        wechatLayout = inflate.findViewById(R.id.layout_wechat);
        wechatCheck = inflate.findViewById(R.id.checkbox_wechat);

        //支付宝
        alipayLayout = inflate.findViewById(R.id.layout_alipay);
        alipayCheck = inflate.findViewById(R.id.checkbox_alipay);

        //提交按钮
        submitButton = inflate.findViewById(R.id.btn_submit);

        if (specialType == 1) {
            eShopLine.setVisibility(View.GONE);
            eJinfenRl.setVisibility(View.GONE);
            consumptionRl.setVisibility(View.GONE);
            balanceRl.setVisibility(View.GONE);
            eShopRl.setVisibility(View.VISIBLE);
        } else if (specialType == 3) {
            eShopLine.setVisibility(View.GONE);
            eJinfenRl.setVisibility(View.GONE);
            consumptionRl.setVisibility(View.GONE);
            balanceRl.setVisibility(View.GONE);
            eShopRl.setVisibility(View.GONE);
        } else {
            eShopRl.setVisibility(View.GONE);
        }

        payMoney.setText("支付合计:" + money);
        // The e-integral value is count times unit price, rounded to two decimals for display and
        // for the cap below.
        eIntegralMoney = decimalFormat.format(searchEshopUserMoneyBean.getDATA().getE_integral() * searchEshopUserMoneyBean.getDATA().getIntegral_price());
        eJinfenGold.setText("可用" + eIntegralMoney);
        consumptionGold.setText("可用" + decimalFormat.format(searchEshopUserMoneyBean.getDATA().getBalance_c()));
        eShopGold.setText("可用" + decimalFormat.format(searchEshopUserMoneyBean.getDATA().getSubsidy_money()));
        balanceGold.setText("可用" + decimalFormat.format(searchEshopUserMoneyBean.getDATA().getBalance()));
        double balance_c = searchEshopUserMoneyBean.getDATA().getBalance_c();
        double subsidy_money = searchEshopUserMoneyBean.getDATA().getSubsidy_money();
        double balance = searchEshopUserMoneyBean.getDATA().getBalance();
        // e金粉的可用额度不大于支付合计的30％
        CheckBox[] checkBoxes_third = new CheckBox[]{wechatCheck, alipayCheck};    //第三方支付不参与金额计算
        CheckBox[] checkBoxes = new CheckBox[]{eJinfenCheck, consumptionCheck, eShopCheck, balanceCheck};  //除第三方支付
        payCheckBoxes = new CheckBox[]{eJinfenCheck, consumptionCheck, eShopCheck, balanceCheck, wechatCheck, alipayCheck};

        // The first method may cover at most 30% of the total. With payTotal 200 and an e-integral
        // value of 80, doubles[0] becomes 60.00; with a value of 45 it stays 45. The other entries
        // are full balances. doubles lines up index by index with checkBoxes, textViews and
        // relativeLayouts.
        double thirtyPercent = payTotal * 0.3;
        double[] doubles;
        if (Double.parseDouble(eIntegralMoney) > thirtyPercent) {
            doubles = new double[]{Double.parseDouble(decimalFormat.format(thirtyPercent)), balance_c, subsidy_money, balance};
        } else {
            doubles = new double[]{Double.parseDouble(eIntegralMoney), balance_c, subsidy_money, balance};
        }
        TextView[] textViews = {eJinfenGold, consumptionGold, eShopGold, balanceGold};
        RelativeLayout[] relativeLayouts = {eJinfenRl, consumptionRl, eShopRl, balanceRl};
        if (balance_c == 0) {
            consumptionCheck.setClickable(false);
        }
        // Each row toggles its own box, so tapping the row or the box acts the same; the change
        // listeners below do the recalculation.
        eJinfenRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eJinfenCheck.isChecked()) {
                    eJinfenCheck.setChecked(false);
                } else {
                    eJinfenCheck.setChecked(true);
                }
            }
        });
        consumptionRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consumptionCheck.isChecked()) {
                    consumptionCheck.setChecked(false);
                } else {
                    consumptionCheck.setChecked(true);
                }
            }
        });
        eShopRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eShopCheck.isChecked()) {
                    eShopCheck.setChecked(false);
                } else {
                    eShopCheck.setChecked(true);
                }
            }
        });
        balanceRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balanceCheck.isChecked()) {
                    balanceCheck.setChecked(false);
                } else {
                    balanceCheck.setChecked(true);
                }
            }
        });

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wechatCheck.isChecked()) {
                    wechatCheck.setChecked(false);
                } else {
                    wechatCheck.setChecked(true);
                }
            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alipayCheck.isChecked()) {
                    alipayCheck.setChecked(false);
                } else {
                    alipayCheck.setChecked(true);
                }
            }
        });


        // Any change to a stored-value box reruns updatePayAmounts with the same fixed arrays and
        // total.
        eJinfenCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePayAmounts(checkBoxes, doubles, textViews, payTotal, payMoney, checkBoxes_third);
            }
        });
        consumptionCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                updatePayAmounts(checkBoxes, doubles, textViews, payTotal, payMoney, checkBoxes_third);
            }
        });
        eShopCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePayAmounts(checkBoxes, doubles, textViews, payTotal, payMoney, checkBoxes_third);
            }
        });
        balanceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePayAmounts(checkBoxes, doubles, textViews, payTotal, payMoney, checkBoxes_third);
            }
        });

        wechatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // WeChat and Alipay exclude each other: checking one unchecks the other, which
                // also fires that box's listener. On uncheck, any checked stored-value box still
                // counts as a selection before the submit state is set.
                boolean hasCheck = false;
                if (b) {
                    alipayCheck.setChecked(false);
                    hasCheck = true;
                } else {
                    alipayCheck.setClickable(true);
                    for (CheckBox checkBox : checkBoxes) {
                        if (checkBox.isChecked()) {
                            hasCheck = true;
                            break;
                        }
                    }
                }
                updateSubmitState(submitButton, hasCheck);
            }
        });

        alipayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                boolean hasCheck = false;
                if (b) {
                    wechatCheck.setChecked(false);
                    hasCheck = true;
                } else {
                    wechatCheck.setClickable(true);
                    for (CheckBox checkBox : checkBoxes) {
                        if (checkBox.isChecked()) {
                            hasCheck = true;
                            break;
                        }
                    }
                }
                updateSubmitState(submitButton, hasCheck);
            }
        });

        // A method with nothing available cannot be picked by tapping either its row or its box.
        for (int i = 0; i < doubles.length; i++) {
            if (doubles[i] == 0) {
                relativeLayouts[i].setClickable(false);
                checkBoxes[i].setClickable(false);  //可用额度为0的不可点击
            }
        }

        // 将布局设置给Dialog
        payDialog.setContentView(inflate);
        // Anchors the sheet to the bottom of the screen at full width and content height.
        Window dialogWindow = payDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        payDialog.show();

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        //点击支付按钮
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IWXAPI wxapi = WXAPIFactory.createWXAPI(MyApplication.appContext, null);
                wxapi.registerApp("app_id");

                if (wxapi.isWXAppInstalled()) {
                    wxapi.getWXAppSupportAPI();
                }
                //  先判断wx_check是否被选中
                if (payCheckBoxes[4].isChecked()) {
                    // Index 4 of payCheckBoxes is the WeChat box. If it is checked and WeChat is
                    // not installed, the sheet stays open with a message.
                    if (!MyApplication.getInstance().isWeChatInstalled(MyApplication.appContext)) {
                        ToastUtil2.show("请先安装微信");
                        return;
                    }
                }

                // Closes the sheet before asking for the security code. onPasswordInput still
                // reads the boxes through payCheckBoxes afterwards.
                payDialog.dismiss();
                payPasswordDialog = new PayPasswordDialog(GoodsOrderActivity.this, "输入安全码", GoodsOrderActivity.this);
                payPasswordDialog.show();
            }
        });
        // Must come after setOnClickListener, which makes the view clickable again; the button
        // stays inert until a method is chosen.
        submitButton.setClickable(false);
    }

    /********************
     * 动态更新各个支付方式的可用额度
     *
     * @param checkBoxes      非第三方支付复选框
     * @param userAmount      用户各种金额
     * @param amountTextViews 用户可用金额展示文本框
     * @param totalAmount     支付总额
     * @param paymentTextView 支付合计
     * @param thirdPartyCheckBoxes 第三方支付复选框
     ***********************/
    private void updatePayAmounts(CheckBox[] checkBoxes, double[] userAmount, TextView[] amountTextViews, double totalAmount, TextView paymentTextView, CheckBox[] thirdPartyCheckBoxes) {
        // Walks the stored-value boxes in fixed order, subtracting each checked amount from the
        // total. Example: total 100, available {20, 50, 0, 40}, first and last checked. 100-20
        // leaves 80 and shows -20.00, the unchecked second box shows its available 50.00, then
        // 80-40 leaves 40 and shows -40.00, giving 还需支付:40.00 with WeChat and Alipay enabled.
        remainingMoney = totalAmount;
        boolean hasCheck = false;
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                hasCheck = true;
                double temp = remainingMoney;
                remainingMoney = remainingMoney - userAmount[i];
                if (remainingMoney > 0) {   //可用额度低于剩余金额，则 该方式支付的额度置为可用全额
                    if (userAmount[i] > 0) {
                        amountTextViews[i].setText(decimalFormat.format(-userAmount[i]));
                    }
                } else {  //可用额度足够支付剩余金额，则 该方式只支付剩余金额，后面的支付方式取消勾选
                    // Once a checked method brings the remainder to zero or below, it shows only
                    // what was still owed: 80 owed against 90 available shows -80.00. Later boxes
                    // are then unchecked, and each setChecked(false) that changes a box fires its
                    // listener, which reruns this method.
                    if (i > 0) {
                        amountTextViews[i].setText(decimalFormat.format(-temp));
                    } else {
                        amountTextViews[i].setText(decimalFormat.format(-totalAmount));
                    }
                    for (int j = i + 1; j < checkBoxes.length; j++) {
                        checkBoxes[j].setChecked(false);
                        amountTextViews[j].setText("可用" + decimalFormat.format(userAmount[j]));
                    }
                }
            } else {
                // The first row's available text uses the uncapped eIntegralMoney, not doubles[0].
                if (i == 0) {
                    amountTextViews[i].setText("可用" + eIntegralMoney);
                } else {
                    amountTextViews[i].setText("可用" + decimalFormat.format(userAmount[i]));
                }
            }
        }
        // A negative remainder is shown as 0.00, and third-party options are enabled only while
        // money is still owed.
        if (remainingMoney > 0) {
            paymentTextView.setText("还需支付:" + decimalFormat.format(remainingMoney));
            toggleChannels(thirdPartyCheckBoxes, true); //第三方支付可用
        } else {
            paymentTextView.setText("还需支付:" + decimalFormat.format(Double.valueOf(0)));
            toggleChannels(thirdPartyCheckBoxes, false);   //第三方支付不可用
        }
        if (wechatCheck.isChecked() || alipayCheck.isChecked()) {
            hasCheck = true;
        }
        updateSubmitState(submitButton, hasCheck);
    }


    private void updateSubmitState(TextView textview, boolean hasCheck) {
        // The button is enabled when the stored-value boxes cover the total and hasCheck is true,
        // or, while money is still owed, only if WeChat or Alipay is checked. The pink and grey
        // backgrounds follow the same rule.
        if (remainingMoney <= 0) {
            if (hasCheck) {
                textview.setClickable(true);
                textview.setBackgroundResource(R.drawable.submit_round_pink);
            } else {
                textview.setClickable(false);
                textview.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        } else {
            if (wechatCheck.isChecked() || alipayCheck.isChecked()) {
                textview.setClickable(true);
                textview.setBackgroundResource(R.drawable.submit_round_pink);
            } else {
                textview.setClickable(false);
                textview.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        }
    }

    /**
     * @param checkBoxes 第三方支付（微信、支付宝）复选框
     * @param enabled    为true时可用余额不够，第三方支付可点击；为false时第三方支付取消勾选且不可点击
     */
    private void toggleChannels(CheckBox[] checkBoxes, boolean enabled) {
        // With enabled true, both third-party rows and boxes become clickable. With false, a
        // checked WeChat or Alipay box is cleared, which fires its listener, and both become
        // unclickable, so a fully covered total cannot also go to a third party.
        for (CheckBox checkBox : checkBoxes) {
            if (enabled) {  //可用额度不够支付
                if (!checkBox.isChecked()) {
                    if (checkBox.equals(wechatCheck)) {
                        if (wechatCheck.isChecked()) alipayCheck.setChecked(false);
                    } else if (checkBox.equals(alipayCheck)) {
                        if (alipayCheck.isChecked()) wechatCheck.setChecked(false);
                    }
                }
                wechatLayout.setClickable(true);
                alipayLayout.setClickable(true);
                wechatCheck.setClickable(true);
                alipayCheck.setClickable(true);
            } else {  //可用额度足够支付
                if (!checkBox.isChecked()) {
                    checkBox.setChecked(false);
                }
                if (wechatCheck.isChecked()) {
                    wechatCheck.setChecked(false);
                } else if (alipayCheck.isChecked()) {
                    alipayCheck.setChecked(false);
                }
                wechatLayout.setClickable(false);
                alipayLayout.setClickable(false);
                wechatCheck.setClickable(false);
                alipayCheck.setClickable(false);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }


    /*****************
     * PayPasswordListener
     *****************/

    @Override
    public void onPasswordInput(String password) {
        // An empty code only shows a message. Otherwise each checked box in payCheckBoxes adds its
        // index plus one, so e-integral with WeChat gives "1,5" once the trailing comma is
        // dropped. The code is passed through PasswordUtil.encode, and the order number and price
        // come from saveOrder, which must be set by this point.
        if (password.equals("")) {
            ToastUtil2.show( "安全码不能为空");
        } else {
            showLoading();
            StringBuffer payMethod = new StringBuffer();
            for (int i = 0; i < payCheckBoxes.length; i++) {
                if (payCheckBoxes[i].isChecked()) {
                    payMethod.append((i + 1) + ",");
                }
            }
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("pt_zf_fs", payMethod.deleteCharAt(payMethod.length() - 1).toString());
            map.put("body_desc", "商城支付");
            map.put("token", Login.getInstance().getDATA().getToken());
            map.put("security_password", PasswordUtil.encode(password));
            map.put("address_id", address.getAddress_id());
            map.put("sp_price", saveOrder.getDATA().getOrder_price());
            map.put("order_no", saveOrder.getDATA().getOrder_no());
            map.put("order_remarks", editRmark.getText().toString());
            orderPresenter.payOrder(map);
        }
    }

    @Override
    public void onPasswordCancel() {
        // Cancels only the password dialog. The pay sheet was already dismissed, so paying again
        // starts from the pay button.
        payPasswordDialog.cancel();
    }

    @Override
    public void onForgetPassword() {
        // Opens the security-code change screen without closing the password dialog here.
        ChangeSafetyPSActivity.start(GoodsOrderActivity.this);
    }
}
