/*
 * Shows one shop order, fetched by its order number, and runs the actions its state allows:
 * paying, deleting, confirming receipt, reviewing, tracking the parcel or returning to the mall.
 * initView sends the detail request. The 115 reply fills the screen in showOrderDetail and then
 * wires the buttons in bindClickListeners, whose handlers read the shared order field. Payment
 * runs from the balance query (118) to the wallet sheet in showPayDialog, the password dialog,
 * onPasswordInput and the pay request (119), which finishes in-app or hands off to the WeChat or
 * Alipay SDK. Tracking fills shipperInfo and courierNumber in queryExpress, then chains replies
 * 201 and 262 before opening ExpressDetailActivity.
 */
package com.evdalor.app.view.activity.wall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdalor.app.R;
import com.evdalor.app.presenter.ShopRequest;
import com.evdalor.app.presenter.ExpressRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.Order;
import com.evdalor.app.model.entity.WuliuLine;
import com.evdalor.app.model.entity.alipay.AuthResult;
import com.evdalor.app.model.entity.alipay.PayResult;
import com.evdalor.app.model.entity.greendao.ShopCarBean;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;
import com.evdalor.app.model.entity.mainpage.CourierShipperCodeBean;
import com.evdalor.app.model.entity.wall.AllOrder;
import com.evdalor.app.model.entity.wall.OrderSpec;
import com.evdalor.app.model.entity.wall.SaveOrderNew;
import com.evdalor.app.model.entity.wall.SearchEshopUserMoneyBean;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.util.PayDialog.PayPasswordDialog;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.home.ExpressDetailActivity;
import com.evdalor.app.view.activity.me.ChangeSafetyPSActivity;
import com.evdalor.app.view.adapter.GoodsOrderAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the password dialog's listener, so onPasswordInput, onPasswordCancel and
 * onForgetPassword receive its events. It overrides onHttpSuccess and onHttpError from the base
 * class to route request replies by their integer request code.
 */
public class OrderDetailsActivity extends SwipeBackAppCompatActivity implements PayPasswordDialog.PayPasswordListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Labels for the deductions applied to a paid order. For order states 2 to 5, showOrderDetail
     * writes each one with a leading minus sign.
     */
    @BindView(R.id.e_jinfen)
    TextView eJinfen;
    @BindView(R.id.consume_money)
    TextView consumeMoney;
    @BindView(R.id.prestore_money)
    TextView prestoreMoney;
    @BindView(R.id.carriage_nomey)
    TextView carriageNomey;
    @BindView(R.id.all_nomey)
    TextView allNomey;

    @BindView(R.id.e_num)
    TextView eNum;
    @BindView(R.id.consume)
    TextView consume;
    @BindView(R.id.bu_money)
    TextView buMoney;

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.edit_rmark)
    ClearEditText editRmark;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_waybill_no)
    TextView tvWaybillNo;
    @BindView(R.id.tv_consignment_time)
    TextView tvConsignmentTime;
    @BindView(R.id.tv_ok_time)
    TextView tvOkTime;

    /**
     * Detail rows toggled per order state in showOrderDetail. ly1 to ly4 are hidden when the
     * integral, consume, prestore or subsidy deduction is zero, and states 1 and 6 hide all nine.
     */
    @BindView(R.id.ly1)
    RelativeLayout ly1;
    @BindView(R.id.ly2)
    RelativeLayout ly2;
    @BindView(R.id.ly3)
    RelativeLayout ly3;
    @BindView(R.id.ly4)
    RelativeLayout ly4;
    @BindView(R.id.ly5)
    RelativeLayout ly5;
    @BindView(R.id.ly6)
    RelativeLayout ly6;
    @BindView(R.id.ly7)
    RelativeLayout ly7;
    @BindView(R.id.ly8)
    RelativeLayout ly8;
    @BindView(R.id.ly9)
    RelativeLayout ly9;

    /**
     * Action buttons whose labels and click behaviour follow the order state. btn1 always asks to
     * delete and stays visible only in state 5. btn2 and btn3 switch on the state when clicked.
     */
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.name_phone_ll)
    LinearLayout namePhoneLl;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.rl)
    LinearLayout rl;
    /**
     * Order on display: the first entry of the detail reply. It is set in showOrderDetail and read
     * by the button handlers and the pay and tracking replies, so none of those may run before the
     * 115 reply arrives.
     */
    private Order order;
    private PayPasswordDialog passwordDialog;
    @BindView(R.id.divider)
    View divider;
    /**
     * Order number read from the launching intent in initData and sent with the detail request.
     */
    private String orderNo = "";
    private GoodsOrderAdapter goodsAdapter;
    private ShopRequest orderPresenter;
    private ExpressRequest expressPresenter;
    private DecimalFormat decimalFormat;
    /**
     * One ShopCarBean per order line, built in showOrderDetail and given to GoodsOrderAdapter for
     * the goods list.
     */
    private List<ShopCarBean> cartItems = new ArrayList<>();
    private SaveOrderNew saveOrderInfo = null;
    private ShoppingPay shoppingPay = null;
    private Dialog eshopDialog;
    private TextView submitButton;
    /**
     * Special-type flag of the order. showPayDialog uses it: 1 shows only the subsidy row, 3 hides
     * all four wallet rows, and any other value hides just the subsidy row.
     */
    private int specialType = 0;
    /**
     * Integral value formatted to two decimals. It is used as the label text and parsed back into
     * the first entry of the wallet amounts, so it must stay a plain decimal string.
     */
    private String integralAmount;
    private LinearLayout layoutWeChat, layoutAliPay;


    @Override
    protected void initData() {
        // The WeChat API handle created here is later used by the 119 reply to register the
        // returned app id and send the pay request.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        expressPresenter = new ExpressRequest(this, this);
        // US symbols force a dot as the decimal separator on every device locale. Formatted
        // amounts such as integralAmount are parsed back with Double.parseDouble, which would
        // reject a comma.
        decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // Must use the same extra key that start writes.
        orderNo = getIntent().getStringExtra("order_no");
        orderPresenter = new ShopRequest(this, this);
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
        // The loading indicator stays up until the 115 reply or an error hides it.
        showLoading();
        txtTitle.setText("订单详情");
        //查询订单详情
        HashMap<String, Object> map = new HashMap<>();
        // The detail query needs the logged-in token plus the order number. Its reply comes back
        // to onHttpSuccess with request code 115.
        map.put("token", Login.getInstance().getDATA().getToken());
        map.put("order_no", orderNo);
        orderPresenter.getOrderList(map);
        // With nested scrolling off, the goods list scrolls as part of its parent rather than on
        // its own.
        recycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
    }

    /**
     * Launches this screen for a given order number, which initData reads back under the
     * "order_no" key.
     */
    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("order_no", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_order_detail;
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        // Order detail reply. Each line's spec must be parsed before showOrderDetail, which reads
        // getSpec().getData().
        if (requestCode == 115) {
            AllOrder orderResult = (AllOrder) msg.obj;
            if (orderResult.getCODE().equals("200")) {
                Gson gs = new Gson();
                for (Order order : orderResult.getDATA()) {
                    for (Order.DateilnListBean bean : order.getDetail_list()) {
                        // The raw spec field is wrapped so Gson can map it onto OrderSpec's data
                        // list. A spec string [ {...} ] becomes {"data":[ {...} ]}.
                        String spec = "{\"" + "data" + "\":" + bean.getOrder_detail_spec() + "}";

                        OrderSpec orderSpec = gs.fromJson(spec, OrderSpec.class);
                        bean.setSpec(orderSpec);
                    }
                }
                // Display comes before wiring, because the click handlers read the order field
                // that showOrderDetail sets.
                showOrderDetail(orderResult);
                bindClickListeners();
            } else {
                ToastUtil2.show(this, "查不到订单详情");
            }
            hideLoading();
        } else if (requestCode == 118) {
            // Wallet balance reply. On CODE 200 it opens the payment sheet for the current order
            // price, and any other result shows a toast instead.
            SearchEshopUserMoneyBean searchEshopUserMoneyBean = (SearchEshopUserMoneyBean) msg.obj;
            if (searchEshopUserMoneyBean != null && searchEshopUserMoneyBean.getCODE() == 200) {
                // The price is passed as text and parsed back to a double inside showPayDialog.
                showPayDialog(order.getOrder_price() + "", searchEshopUserMoneyBean);
            } else {
                ToastUtil2.show(this, "查不到用户的各种金额，请联系后台");
            }
            hideLoading();
        } else if (requestCode == 119) {
            // Pay reply. The kept shoppingPay holds the type that picks the finish path: 0
            // completes in-app when CODE is 201, 1 hands the DATA1 fields to WeChat, and 2 hands
            // the DATA2 order string to Alipay.
            shoppingPay = (ShoppingPay) msg.obj;
            if (shoppingPay != null) {
                if (shoppingPay.getType() == 0 && shoppingPay.getCODE().equals("201")) {
                    //支付成功
                    passwordDialog.dismissDialog();
                    OrderSucceedActivity.start(this);
                    // Posts both an integer and the string "order" on EventBus for listening
                    // screens, then closes this one after opening the success screen.
                    EventBus.getDefault().post(1);
                    EventBus.getDefault().post("order");
                    finish();
                } else if (shoppingPay.getType() == 1) {
                    //微信支付，唤起微信APP
                    passwordDialog.dismissDialog();
                    // The app id from the reply is registered before startWxPay sends the request
                    // through the same wxApi.
                    wxApi.registerApp(shoppingPay.getDATA1().getAppid());
                    //订单存本地
                    PreferenceUtil.put("order_id", order.getOrder_no());
                    PreferenceUtil.put("weixintm", "eshop");
                    EventBus.getDefault().post("order");
                    startWxPay(shoppingPay);
                } else if (shoppingPay.getType() == 2) {
                    //支付宝，唤起支付宝APP
                    passwordDialog.dismissDialog();
                    EventBus.getDefault().post("order");
                    payByAlipay(shoppingPay.getDATA2());
                }
            }
            hideLoading();
        } else if (requestCode == 114) {
            // Confirm-receipt reply. CODE 201 announces success, posts "order" and closes the
            // screen; any other code only hides the loading indicator.
            Bean result = (Bean) msg.obj;
            if (result.getCODE().equals("201")) {
                ToastUtil2.show(this, "确认收货成功");
                EventBus.getDefault().post("order");
                finish();
            }
            hideLoading();
        } else if (requestCode == 122) {
            // Same pattern as the receipt reply, but the toast shows the server's own message.
            Bean result = (Bean) msg.obj;
            if (result.getCODE().equals("201")) {
                ToastUtil2.show(this, result.getMESSAGE());
                EventBus.getDefault().post("order");
                finish();
            }
            hideLoading();
        } else if (requestCode == 201) {
            //物流订阅返回后查询物流轨迹
            courierDetails = (CourierDetailsBean) msg.obj;
            showLoading();
            // Loading stays on across this second request until the 262 reply hides it.
            expressPresenter.getCourierShipperCode(order.getExpressage_no());
        } else if (requestCode == 262) {
            hideLoading();
            // Track reply, converted into the CourierDetailsBean shape that ExpressDetailActivity
            // receives.
            WuliuLine wuliuLine = (WuliuLine) msg.obj;
            if (wuliuLine.getCODE().equals("200")) {
                courierDetails = new CourierDetailsBean();
                CourierDetailsBean.DataBean dataBean = new CourierDetailsBean.DataBean();
                List<CourierDetailsBean.DataBean.CourierInfoBean> list_wuliu = new ArrayList<CourierDetailsBean.DataBean.CourierInfoBean>();
                // Each track point maps its ftime to the accept time and its context text to the
                // accept station, keeping the server's order.
                for (WuliuLine.DATABean dlt : wuliuLine.getDATA()) {
                    CourierDetailsBean.DataBean.CourierInfoBean courierInfoBean = new CourierDetailsBean.DataBean.CourierInfoBean();
                    courierInfoBean.setAcceptTime(dlt.getFtime());
                    courierInfoBean.setAcceptStation(dlt.getContext());
                    list_wuliu.add(courierInfoBean);
                }
                dataBean.setCourierInfo(list_wuliu);
                courierDetails.setData(dataBean);

                // shipperInfo is filled by queryExpress. If it is null, the converted track list
                // is built but no screen opens.
                if (shipperInfo != null) {
                    Intent intents = new Intent(this, ExpressDetailActivity.class);
                    intents.putExtra("datas", courierDetails);
                    intents.putExtra("headDatas", shipperInfo);
                    intents.putExtra("courierNumber", courierNumber);
                    startActivity(intents);
                }
            } else {
                hideLoading();
                ToastUtil2.show(wuliuLine.getMESSAGE());
            }
        }
    }

    @Override
    public void onHttpError(int requestCode, String error) {
        super.onHttpError(requestCode, error);
        // Loading is hidden for every failed request. Pay errors (119) go into the still-open
        // password dialog so the user can retry there, and all others become toasts.
        hideLoading();
        if (requestCode == 119) {
            passwordDialog.showError(error);
        } else {
            ToastUtil2.show(this, error);
        }

    }

    @SuppressLint("ResourceAsColor")
    public void showOrderDetail(AllOrder orderResult) {
        // The detail reply carries a list, but only its first order is shown.
        order = orderResult.getDATA().get(0);
        specialType = order.getIs_special_type();//获取专属类型
        // Each order line becomes one ShopCarBean. Spec names are joined with a trailing semicolon
        // each, so specs named Red and XL give "Red;XL;".
        for (Order.DateilnListBean dltBean : order.getDetail_list()) {
            String specName = "";
            double c_detail_price = 0;
            // The unit price is the last spec with a positive price. Specs priced 0, 12.5 and 0
            // give 12.5, and if no spec is priced the line shows 0.0.
            for (OrderSpec.DataBean spec : dltBean.getSpec().getData()) {
                specName += spec.getC_spec_detail_name() + ";";
                if (spec.getC_spec_detail_price() > 0)
                    c_detail_price = spec.getC_spec_detail_price();
            }
            ShopCarBean bean = new ShopCarBean();
            bean.setOrder_detail_num(dltBean.getOrder_detail_num());//购买数量
            bean.setGoodTitle(dltBean.getC_name());//商品名
            bean.setC_detail_name(specName);//商品规格
            bean.setImgUrl(dltBean.getS_url());//图片
            // Price and state are stored as strings, so 12.5 becomes "12.5" with no fixed
            // decimals.
            bean.setOrder_detail_price("" + c_detail_price);//规格单价
            bean.setOrderType("" + order.getOrder_state());//订单状态
            cartItems.add(bean);
        }
        goodsAdapter = new GoodsOrderAdapter(this, cartItems);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(goodsAdapter);

        userName.setText(order.getName());
        userPhone.setText(order.getPhone());
        userAddress.setText(order.getAddress());
        allNomey.setText("" + order.getOrder_price());
        editRmark.setText(order.getOrder_remarks() == null ? "" : order.getOrder_remarks());
        tvOrderNo.setText(order.getOrder_no());
        tvOrderTime.setText(order.getOrder_create_time());

        // The after-sale callback hands back the order state for the clicked item.
        goodsAdapter.setAfterSaleListener(item -> orderResult.getDATA().get(0).getOrder_state());

        // States 1 to 6 set row visibility and button labels. Any other value leaves the layout's
        // defaults untouched.
        switch (orderResult.getDATA().get(0).getOrder_state()) {
            case 1://待付款
                ly1.setVisibility(View.GONE);
                ly2.setVisibility(View.GONE);
                ly3.setVisibility(View.GONE);
                ly4.setVisibility(View.GONE);
                ly5.setVisibility(View.GONE);
                ly6.setVisibility(View.GONE);
                ly7.setVisibility(View.GONE);
                ly8.setVisibility(View.GONE);
                ly9.setVisibility(View.GONE);
                // Only the unpaid state shows tv1 with the total due. The other listed states hide
                // it.
                tv1.setText("应付合计￥ " + order.getOrder_price());
                btn3.setText("立即支付");
                btn2.setText("删除订单");
                btn1.setVisibility(View.GONE);
                break;
            case 2:
                // The integral deduction is the ratio times the units paid, formatted to two
                // decimals. A ratio of 0.5 and 20 units show "-10.00"; a zero product hides ly1.
                if (order.getIntegral_ratio() * order.getIntegral_pay_num() > 0) {
                    String eJinfenNum = decimalFormat.format(order.getIntegral_ratio() * order.getIntegral_pay_num());
                    eJinfen.setText("-" + eJinfenNum);
                } else
                    ly1.setVisibility(View.GONE);
                if (order.getConsume_money() > 0) {
                    // Plain string concatenation: 5.5 shows as "-5.5", not "-5.50".
                    consumeMoney.setText("-" + order.getConsume_money());
                } else
                    ly2.setVisibility(View.GONE);
                //储值
                if (order.getPrestore_money() > 0) {
                    prestoreMoney.setText("-" + order.getPrestore_money());
                } else
                    ly3.setVisibility(View.GONE);
                //补贴
                if (order.getSubsidy_money() > 0) {
                    buMoney.setText("-" + order.getSubsidy_money());
                } else
                    ly4.setVisibility(View.GONE);
                // A paid but unshipped order shows its pay time and hides the shipping rows ly7
                // and ly8. It also hides the secondary buttons, so btn3 is the only action.
                tvPayTime.setText(order.getOrder_pay_time());
                ly8.setVisibility(View.GONE);
                ly7.setVisibility(View.GONE);
                btn3.setText("提醒发货");
                ly9.setVisibility(View.GONE);
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                break;
            case 3:
                if (order.getIntegral_ratio() * order.getIntegral_pay_num() > 0) {
                    String eJinfenNum = decimalFormat.format(order.getIntegral_ratio() * order.getIntegral_pay_num());
                    eJinfen.setText("-" + eJinfenNum);
                } else
                    ly1.setVisibility(View.GONE);
                if (order.getConsume_money() > 0) {
                    consumeMoney.setText("-" + order.getConsume_money());
                } else
                    ly2.setVisibility(View.GONE);
                //储值
                if (order.getPrestore_money() > 0) {
                    prestoreMoney.setText("-" + order.getPrestore_money());
                } else
                    ly3.setVisibility(View.GONE);
                //补贴
                if (order.getSubsidy_money() > 0) {
                    buMoney.setText("-" + order.getSubsidy_money());
                } else
                    ly4.setVisibility(View.GONE);
                tvPayTime.setText(order.getOrder_pay_time());
                // From state 3 on, the waybill number is shown. State 3 also shows the consignment
                // time and hides ly7.
                tvWaybillNo.setText(order.getExpressage_no());
                ly7.setVisibility(View.GONE);
                tvConsignmentTime.setText(order.getExpressage_time());
                btn3.setText("确认收货");
                btn2.setText("查看物流");
                btn1.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                break;
            case 4:
                if (order.getIntegral_ratio() * order.getIntegral_pay_num() > 0) {
                    String eJinfenNum = decimalFormat.format(order.getIntegral_ratio() * order.getIntegral_pay_num());
                    eJinfen.setText("-" + eJinfenNum);
                } else
                    ly1.setVisibility(View.GONE);
                if (order.getConsume_money() > 0) {
                    consumeMoney.setText("-" + order.getConsume_money());
                } else
                    ly2.setVisibility(View.GONE);
                //储值
                if (order.getPrestore_money() > 0) {
                    prestoreMoney.setText("-" + order.getPrestore_money());
                } else
                    ly3.setVisibility(View.GONE);
                //补贴
                if (order.getSubsidy_money() > 0) {
                    buMoney.setText("-" + order.getSubsidy_money());
                } else
                    ly4.setVisibility(View.GONE);
                tvPayTime.setText(order.getOrder_pay_time());
                tvWaybillNo.setText(order.getExpressage_no());
                // The completion-time label is cleared rather than filled.
                tvOkTime.setText("");
                btn3.setText("待评价");
                btn2.setText("查看物流");
                btn1.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                break;
            case 5:
                if (order.getIntegral_ratio() * order.getIntegral_pay_num() > 0) {
                    String eJinfenNum = decimalFormat.format(order.getIntegral_ratio() * order.getIntegral_pay_num());
                    eJinfen.setText("-" + eJinfenNum);
                } else
                    ly1.setVisibility(View.GONE);
                if (order.getConsume_money() > 0) {
                    consumeMoney.setText("-" + order.getConsume_money());
                } else
                    ly2.setVisibility(View.GONE);
                if (order.getPrestore_money() > 0) {
                    prestoreMoney.setText("-" + order.getPrestore_money());
                } else
                    ly3.setVisibility(View.GONE);
                //补贴
                if (order.getSubsidy_money() > 0) {
                    buMoney.setText("-" + order.getSubsidy_money());
                } else
                    ly4.setVisibility(View.GONE);
                tvPayTime.setText(order.getOrder_pay_time());
                tvWaybillNo.setText(order.getExpressage_no());
                tvOkTime.setText("");
                btn3.setText("查看评价");
                btn2.setText("查看物流");
                btn1.setText("删除订单");
                tv1.setVisibility(View.GONE);
                break;
            case 6:
                // State 6 hides every detail row and offers buy-again and delete.
                ly1.setVisibility(View.GONE);
                ly2.setVisibility(View.GONE);
                ly3.setVisibility(View.GONE);
                ly4.setVisibility(View.GONE);
                ly5.setVisibility(View.GONE);
                ly6.setVisibility(View.GONE);
                ly7.setVisibility(View.GONE);
                ly8.setVisibility(View.GONE);
                ly9.setVisibility(View.GONE);
                btn3.setText("重新购买");
                btn2.setText("删除订单");
                btn1.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                break;
        }


    }

    @SuppressLint("MissingPermission")
    private void dialPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in. The user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int PERMISSION_REQUEST_CODE, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to PermissionUtil is what delivers the onGranted or onDenied callback
        // registered in bindClickListeners.
        PermissionUtil.onRequestPermissionsResult(PERMISSION_REQUEST_CODE, permissions, grantResults);
        super.onRequestPermissionsResult(PERMISSION_REQUEST_CODE, permissions, grantResults);
    }

    /**
     * Wires the contact row and the three buttons. It must run after showOrderDetail, because the
     * handlers read the order field at click time, and it is called from the 115 reply right after
     * display.
     */
    public void bindClickListeners() {
        // 先申请拨号权限
        rl.setOnClickListener(v -> {
            //联系客服
            PermissionUtil.requestPermissions(OrderDetailsActivity.this, 4, new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtil.PermissionCallback() {
                @SuppressLint("MissingPermission")
                @Override
                public void onGranted() {
                    // Reached only after CALL_PHONE is granted under request code 4.
                    dialPhone("4000000000");
                }

                @Override
                public void onDenied() {
                    PermissionUtil.showPermissionDeniedDialog(OrderDetailsActivity.this);
                }
            });

        });

        // btn1 deletes after a confirm dialog. It sends the order id, not the order number, with
        // the token.
        btn1.setOnClickListener(v -> new MaterialDialog.Builder(OrderDetailsActivity.this)
                .title("确定删除订单？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    //确定
                    showLoading();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", Login.getInstance().getDATA().getToken());
                    map.put("order_id", order.getOrder_id());
                    orderPresenter.deleteOrder(map);
                })
                .onNegative((dialog, which) -> {
                })
                .show());

        // btn2's action depends on the state read at click time. States 1 and 6 delete, 2 shows a
        // toast, and 3 to 5 open tracking.
        btn2.setOnClickListener(v -> {
            Order order = OrderDetailsActivity.this.order;
            switch (order.getOrder_state()) {
                case 1:
                    new MaterialDialog.Builder(OrderDetailsActivity.this)
                            .title("确定删除订单？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                //确定
                                showLoading();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("token", Login.getInstance().getDATA().getToken());
                                map.put("order_id", OrderDetailsActivity.this.order.getOrder_id());
                                orderPresenter.deleteOrder(map);
                            })
                            .onNegative((dialog, which) -> {
                            })
                            .show();
                    break;
                case 2:
                    ToastUtil2.show(OrderDetailsActivity.this, "已经发货");
                    break;
                case 3:
                    //查询物流，先去到快递界面
                    queryExpress(OrderDetailsActivity.this.order);
                    break;
                // States 3, 4 and 5 all open tracking through queryExpress.
                case 4:
                    queryExpress(OrderDetailsActivity.this.order);
                    break;
                case 5:
                    queryExpress(OrderDetailsActivity.this.order);
                    break;
                case 6:
                    new MaterialDialog.Builder(OrderDetailsActivity.this)
                            .title("确定删除订单？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                //确定
                                showLoading();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("token", Login.getInstance().getDATA().getToken());
                                map.put("order_id", OrderDetailsActivity.this.order.getOrder_id());
                                orderPresenter.deleteOrder(map);
                            })
                            .onNegative((dialog, which) -> {
                            })
                            .show();
                    break;
            }
        });
        // btn3 runs the main action for the current state.
        btn3.setOnClickListener(v -> {
            Order order1 = OrderDetailsActivity.this.order;
            switch (order1.getOrder_state()) {
                case 1:
                    //查询可用金额后弹出支付框
                    showLoading();
                    // specialType is refreshed before the balance query, so showPayDialog picks
                    // the rows for this order.
                    specialType = order1.getIs_special_type();
                    HashMap<String, Object> map2 = new HashMap<>();
                    map2.put("token", Login.getInstance().getDATA().getToken());
                    // Only the token is sent. The 118 reply then opens the payment sheet.
                    orderPresenter.getEshopUserMoney(map2);

                    break;
                case 2:
                    // Shows a toast and sends no request.
                    ToastUtil2.show(OrderDetailsActivity.this, "已经提醒发货");
                    break;
                case 3:
                    //确认收货
                    new MaterialDialog.Builder(OrderDetailsActivity.this)
                            .title("确定收货吗？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                //确定
                                showLoading();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("token", Login.getInstance().getDATA().getToken());
                                map.put("order_id", order.getOrder_id());
                                // The reply arrives as request code 114, which closes the screen
                                // on success.
                                orderPresenter.confirmReceiving(map);
                            })
                            .onNegative((dialog, which) -> {
                            })
                            .show();
                    break;
                case 4:
                    // Review screen, opened with 0 in state 4 and 1 in state 5.
                    AppraisesActivity.start(OrderDetailsActivity.this, OrderDetailsActivity.this.order, 0);
                    break;
                case 5:
                    AppraisesActivity.start(OrderDetailsActivity.this, OrderDetailsActivity.this.order, 1);

                    break;
                // Posts "barMall" on EventBus and closes this screen.
                case 6:
                    // 回到商城
                    EventBus.getDefault().post("barMall");
                    finish();
                    break;
            }
        });
    }

    /**
     * 支付宝支付结果
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message codes that let payHandler tell an Alipay pay result from an auth result.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The handler is created with this activity on the main thread, so handleMessage runs there.
     * payByAlipay's worker thread posts its result here to touch the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil2.show("支付成功");
                        // On success the order-success screen opens and this one closes.
                        OrderSucceedActivity.start(OrderDetailsActivity.this);
                        finish();

                    } else {
                        // Any status other than 9000 is reported as cancelled.
                        ToastUtil2.show("支付被取消");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderDetailsActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderDetailsActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The WeChat pay request last built by startWxPay.
     */
    private PayReq req;
    IWXAPI wxApi;

    /**
     * 购物车支付宝支付
     *
     * @param npsPayStr
     */
    public void payByAlipay(final String npsPayStr) {
        // payV2 waits for the Alipay flow to finish, so it runs on its own thread. The returned
        // map is then sent to payHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(npsPayStr, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    private CourierShipperCodeBean shipperInfo;
    private String courierNumber = "";
    private CourierDetailsBean courierDetails;

    /**
     * 查询快递
     *
     * @param order
     */
    public void queryExpress(Order order) {
        // Builds a one-entry shipperInfo from the first order line, preferring getDateiln_list and
        // falling back to getDetail_list. It then asks ExpressRequest for the track, whose reply
        // is code 201. If both lists are null, the code is unset and courierNumber keeps its
        // earlier value.
        showLoading();
        shipperInfo = new CourierShipperCodeBean();
        List<CourierShipperCodeBean.DATABean> shipperList = new ArrayList<>();
        CourierShipperCodeBean.DATABean shipperBean = new CourierShipperCodeBean.DATABean();
        if (order.getDateiln_list() != null) {
            shipperBean.setShipperCode(order.getDateiln_list().get(0).getExpressage_code());
            shipperBean.setShipperName(order.getDateiln_list().get(0).getExpressage_name());
            //物流运送单号
            courierNumber = order.getDateiln_list().get(0).getExpressage_no();
        } else if (order.getDetail_list() != null) {
            shipperBean.setShipperCode(order.getDetail_list().get(0).getExpressage_code());
            shipperBean.setShipperName(order.getDetail_list().get(0).getExpressage_name());
            //物流运送单号
            courierNumber = order.getDetail_list().get(0).getExpressage_no();
        }
        shipperList.add(shipperBean);
        // The request passes the waybill number plus the shipper code of the single entry just
        // added.
        shipperInfo.setDATA(shipperList);
        //订阅物流信息
        expressPresenter.queryExpress(courierNumber, shipperList.get(0).getShipperCode());
    }

    /**
     * 设置微信支付
     *
     * @param mall
     */
    private void startWxPay(ShoppingPay mall) {
        // Copies the prepay fields from DATA1 into a PayReq. The timestamp is turned into a string
        // because PayReq holds it as text.
        req = new PayReq();
        req.appId = mall.getDATA1().getAppid();
        req.partnerId = mall.getDATA1().getPartnerid();
        req.prepayId = mall.getDATA1().getPrepayid();
        // The WeChat SDK expects this fixed package value for app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = mall.getDATA1().getNoncestr();
        req.timeStamp = String.valueOf(mall.getDATA1().getTimestamp());
        req.sign = mall.getDATA1().getSign();
        sendWxPayReq(req);

    }

    /**
     * 吊起微信支付
     *
     * @param req
     */
    private void sendWxPayReq(PayReq req) {
        Log.i("进来没有--》》", "sendPayReq");
        wxApi.sendReq(req);
        // Nothing here is told when WeChat returns, so the loading indicator is simply hidden
        // after 2000 ms.
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //2秒后关闭加载框
                hideLoading();
            }
        }, 2000);


    }

    /**
     * e支付Dialog
     */
    private CheckBox wechatBox, balanceBox, alipayBox, consumptionBox, eshopBox, integralBox;
    /**
     * Box order matters: onPasswordInput sends each checked box as its index plus one. That gives
     * integral 1, consumption 2, subsidy 3, balance 4, WeChat 5 and Alipay 6.
     */
    private CheckBox[] payBoxes;
    /**
     * Amount still owed after wallet deductions. It is shared by refreshPayAmounts, which
     * recomputes it, and setSubmitEnabled, which reads it.
     */
    private double payAmount;

    /**
     * Builds the bottom payment sheet. Wallet boxes take balances off the order total, WeChat and
     * Alipay cover the rest, and the submit button is enabled only once the selection can pay.
     * Confirming opens the password dialog.
     */
    public void showPayDialog(String money, SearchEshopUserMoneyBean bean) {
        eshopDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // money must be a plain decimal string, as the 118 reply gives from the order price.
        payAmount = Double.parseDouble(money);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_eshop_pay_layout, null);
        ImageView backImg = inflate.findViewById(R.id.back_img);
        TextView tvPayMoney = inflate.findViewById(R.id.pay_money);
        TextView eShopLine = inflate.findViewById(R.id.eShop_line);//e市场控制线

        RelativeLayout integralRl = inflate.findViewById(R.id.ejinfen_rl);
        RelativeLayout consumptionRl = inflate.findViewById(R.id.Consumption_rl);
        RelativeLayout eShopRl = inflate.findViewById(R.id.eShop_rl);
        RelativeLayout balanceRl = inflate.findViewById(R.id.balance_rl);

        integralBox = inflate.findViewById(R.id.ejinfen_optional);
        TextView integralGold = inflate.findViewById(R.id.ejinfen_gold);//e金分
        consumptionBox = inflate.findViewById(R.id.Consumption_optional);
        TextView consumptionGold = inflate.findViewById(R.id.Consumption_gold);//现金币
        eshopBox = inflate.findViewById(R.id.eShop_optional);
        TextView eshopGold = inflate.findViewById(R.id.eShop_gold);//补贴
        balanceBox = inflate.findViewById(R.id.balance_optional);
        TextView balanceGold = inflate.findViewById(R.id.balance_gold);//储值

        layoutWeChat = inflate.findViewById(R.id.layout_wechat);
        wechatBox = inflate.findViewById(R.id.checkbox_wechat);//微信
        layoutAliPay = inflate.findViewById(R.id.layout_alipay);
        alipayBox = inflate.findViewById(R.id.checkbox_alipay);//支付宝
        submitButton = inflate.findViewById(R.id.btn_submit);//确认支付

        if (specialType == 1) {
            //专属商品
            eShopLine.setVisibility(View.GONE);
            integralRl.setVisibility(View.GONE);
            consumptionRl.setVisibility(View.GONE);
            balanceRl.setVisibility(View.GONE);
            eShopRl.setVisibility(View.VISIBLE);
        } else if (specialType == 3) {
            eShopLine.setVisibility(View.GONE);
            integralRl.setVisibility(View.GONE);
            consumptionRl.setVisibility(View.GONE);
            balanceRl.setVisibility(View.GONE);
            eShopRl.setVisibility(View.GONE);
        } else {
            eShopRl.setVisibility(View.GONE);
        }

        tvPayMoney.setText("支付合计:" + money);

        // The integral value is the balance times its unit price. For example, 200 times 0.05
        // shows "可用10.00".
        double balance_eb = bean.getDATA().getE_integral() * bean.getDATA().getIntegral_price();
        integralAmount = decimalFormat.format(balance_eb);
        integralGold.setText("可用" + integralAmount);

        consumptionGold.setText("可用" + decimalFormat.format(bean.getDATA().getBalance_c()));
        eshopGold.setText("可用" + decimalFormat.format(bean.getDATA().getSubsidy_money()));
        balanceGold.setText("可用" + decimalFormat.format(bean.getDATA().getBalance()));

        // amount1 keeps the full price for the listeners, because refreshPayAmounts overwrites
        // payAmount and restarts from this value on every change.
        final double amount1 = payAmount;
        final TextView payMoney = tvPayMoney;

        double balance_c = bean.getDATA().getBalance_c();//消费现金币
        double subsidy_money = bean.getDATA().getSubsidy_money();//补贴
        double balance_chuzh = bean.getDATA().getBalance();//储值

        // The four arrays below are parallel by index (integral, consumption, subsidy, balance),
        // and refreshPayAmounts walks them in that order.
        final CheckBox[] walletBoxes = new CheckBox[]{integralBox, consumptionBox, eshopBox, balanceBox};
        final CheckBox[] payPlatBoxes = new CheckBox[]{wechatBox, alipayBox};
        payBoxes = new CheckBox[]{integralBox, consumptionBox, eshopBox, balanceBox, wechatBox, alipayBox};
        final double[] moneys = new double[]{Double.parseDouble(integralAmount), balance_c, subsidy_money, balance_chuzh};
        final TextView[] textGolds = new TextView[]{integralGold, consumptionGold, eshopGold, balanceGold};
        final RelativeLayout[] relayouts = new RelativeLayout[]{integralRl, consumptionRl, eShopRl, balanceRl};

        // With no consumption balance, that box cannot be tapped. The loop below also covers this
        // case through moneys[1].
        if (balance_c == 0) {
            consumptionBox.setClickable(false);
        }
        // Row taps flip the box. The flip fires the box's change listener, which recomputes the
        // totals.
        integralRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (integralBox.isChecked()) {
                    integralBox.setChecked(false);
                } else {
                    integralBox.setChecked(true);
                }

            }
        });
        consumptionRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consumptionBox.isChecked()) {
                    consumptionBox.setChecked(false);
                } else {
                    consumptionBox.setChecked(true);
                }
            }
        });

        eShopRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eshopBox.isChecked()) {
                    eshopBox.setChecked(false);
                } else {
                    eshopBox.setChecked(true);
                }
            }
        });
        balanceRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balanceBox.isChecked()) {
                    balanceBox.setChecked(false);
                } else {
                    balanceBox.setChecked(true);
                }
            }
        });
        layoutWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wechatBox.isChecked()) {
                    wechatBox.setChecked(false);
                } else {
                    wechatBox.setChecked(true);
                }
            }
        });
        layoutAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alipayBox.isChecked()) {
                    alipayBox.setChecked(false);
                } else {
                    alipayBox.setChecked(true);
                }
            }
        });

        // Each wallet box change recomputes all deductions, the remaining amount and the button
        // states.
        integralBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshPayAmounts(walletBoxes, moneys, textGolds, amount1, tvPayMoney, payPlatBoxes);
            }
        });
        consumptionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshPayAmounts(walletBoxes, moneys, textGolds, amount1, payMoney, payPlatBoxes);
            }
        });
        eshopBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshPayAmounts(walletBoxes, moneys, textGolds, amount1, payMoney, payPlatBoxes);
            }
        });
        balanceBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                refreshPayAmounts(walletBoxes, moneys, textGolds, amount1, payMoney, payPlatBoxes);
            }
        });
        // Checking WeChat unchecks Alipay, so at most one platform stays chosen. Unchecking
        // re-enables the submit button only if some wallet box is still checked.
        wechatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean isSelect = true;
                if (isChecked) {
                    alipayBox.setChecked(false);
                } else {

                    alipayBox.setClickable(true);
                    isSelect = false;
                    for (int i = 0; i < walletBoxes.length; i++) {
                        if (walletBoxes[i].isChecked()) {
                            isSelect = true;
                        }
                    }
                }
                setSubmitEnabled(submitButton, isSelect);
            }
        });
        // Mirror of the WeChat listener, with the two platforms swapped.
        alipayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean isSelect = true;
                if (isChecked) {

                    wechatBox.setChecked(false);
                } else {
                    wechatBox.setClickable(true);
                    isSelect = false;
                    for (int i = 0; i < walletBoxes.length; i++) {
                        if (walletBoxes[i].isChecked()) {
                            isSelect = true;
                        }
                    }
                }

                setSubmitEnabled(submitButton, isSelect);
            }
        });
        // Wallet rows whose balance is zero become untappable. This runs after setOnClickListener,
        // which makes a view clickable again, so moving it earlier would undo it.
        for (int i = 0; i < moneys.length; i++) {
            if (moneys[i] == 0) {
                relayouts[i].setClickable(false);
                walletBoxes[i].setClickable(false);
            }
        }

        // The sheet is pinned to the bottom at full width. Because it is not cancelable, only the
        // back image closes it.
        eshopDialog.setContentView(inflate);
        Window window = eshopDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        eshopDialog.setCancelable(false);
        eshopDialog.show();

        //关闭按钮
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eshopDialog.dismiss();
            }
        });

        //确认支付
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                IWXAPI wxapi = WXAPIFactory.createWXAPI(MyApplication.appContext, null);
                wxapi.registerApp("app_id");
                if (wxapi.isWXAppInstalled()) {
                    wxapi.getWXAppSupportAPI();
                }
                // payBoxes[4] is wechatBox. Choosing WeChat without the app installed stops here
                // with a toast, and the sheet stays open.
                if (payBoxes[4].isChecked() && !MyApplication.getInstance().isWeChatInstalled(MyApplication.appContext)) {
                    ToastUtil2.show("请先安装微信");
                    return;
                }
                eshopDialog.dismiss();
                //支付弹窗
                passwordDialog = new PayPasswordDialog(OrderDetailsActivity.this, allNomey.getText().toString().trim(), OrderDetailsActivity.this);
                passwordDialog.show();
            }
        });

        // Set after setOnClickListener, which would otherwise leave the button clickable before
        // any choice is made.
        submitButton.setClickable(false);

    }

    /**
     * Subtracts each checked wallet balance in order until the price is covered. With price 100,
     * integral 30, consumption 50 and balance 40, the labels show -30.00, -50.00 and -20.00, the
     * remaining amount is 0.00, and the platform boxes are disabled.
     */
    private void refreshPayAmounts(CheckBox[] walletBoxes, double[] moneys, final TextView[] textGolds,
                                   double amount1, TextView tvPayMoney, CheckBox[] payPlatBoxes) {
        payAmount = amount1;

        boolean isSelect = false;
        for (int i = 0; i < walletBoxes.length; i++) {
            if (walletBoxes[i].isChecked()) {
                isSelect = true;
                // currentPayAmount is the amount owed before this box, so the box that reaches
                // zero shows only the part it actually covers.
                double currentPayAmount = payAmount;
                payAmount -= moneys[i];
                if (payAmount > 0) {
                    if (moneys[i] > 0) {
                        textGolds[i].setText(decimalFormat.format(-moneys[i]));
                    }
                } else {
                    // For the first box currentPayAmount equals amount1, so both branches show the
                    // covered amount. Price 8 with integral 10 shows -8.00.
                    if (i > 0) {
                        textGolds[i].setText(decimalFormat.format(-currentPayAmount));
                    } else {
                        textGolds[i].setText(decimalFormat.format(-amount1));
                    }
                    // Later boxes are unchecked once the price is covered. Each setChecked(false)
                    // on a checked box fires its listener, which runs this method again with that
                    // box cleared.
                    for (int j = i + 1; j < walletBoxes.length; j++) {
                        walletBoxes[j].setChecked(false);
                        textGolds[j].setText("可用" + decimalFormat.format(moneys[j]));
                    }
                }
            } else {
                // Unchecked boxes go back to showing their available balance.
                if (i == 0) {
                    textGolds[i].setText("可用" + integralAmount);
                } else {
                    textGolds[i].setText("可用" + decimalFormat.format(moneys[i]));
                }
            }
        }
        // A remaining amount opens the WeChat and Alipay choices. A covered price unchecks and
        // locks them.
        if (payAmount > 0) {
            tvPayMoney.setText("还需支付:" + decimalFormat.format(payAmount));
            setPayBoxesClickable(payPlatBoxes, true);
        } else {
            tvPayMoney.setText("还需支付:" + decimalFormat.format(0));
            setPayBoxesClickable(payPlatBoxes, false);
        }
        // A checked platform counts as a selection even when no wallet box is checked.
        if (wechatBox.isChecked() || alipayBox.isChecked()) {
            isSelect = true;
        }
        setSubmitEnabled(submitButton, isSelect);
    }

    /**
     * When wallets cover the price (payAmount zero or below), the button follows isSelect.
     * Otherwise a platform must be checked. The background switches between the two drawables to
     * match.
     */
    private void setSubmitEnabled(TextView submitButton, boolean isSelect) {
        if (payAmount <= 0) {
            if (isSelect) {
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.submit_round_pink);
            } else {
                submitButton.setClickable(false);
                submitButton.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        } else {
            if (wechatBox.isChecked() || alipayBox.isChecked()) {
                submitButton.setClickable(true);
                submitButton.setBackgroundResource(R.drawable.submit_round_pink);
            } else {
                submitButton.setClickable(false);
                submitButton.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        }
    }

    /**
     * With clickable true, both platform rows and boxes become tappable. With false, any checked
     * platform box is unchecked and all four views are locked.
     */
    private void setPayBoxesClickable(CheckBox[] cs, boolean clickable) {
        for (CheckBox c : cs) {
            if (clickable) {
                if (!c.isChecked()) {
                    if (c.equals(wechatBox)) {
                        if (wechatBox.isChecked()) {
                            alipayBox.setChecked(false);
                        }
                    } else if (c.equals(alipayBox)) {
                        if (alipayBox.isChecked()) {
                            wechatBox.setChecked(false);
                        }
                    }
                }
                layoutWeChat.setClickable(true);
                layoutAliPay.setClickable(true);
                wechatBox.setClickable(true);
                alipayBox.setClickable(true);
            } else {
                if (!c.isChecked()) {
                    c.setChecked(false);
                }
                // Unchecking here fires that box's own listener, which updates the submit button
                // again.
                if (wechatBox.isChecked()) {
                    wechatBox.setChecked(false);
                } else if (alipayBox.isChecked()) {
                    alipayBox.setChecked(false);
                }
                layoutWeChat.setClickable(false);
                layoutAliPay.setClickable(false);
                wechatBox.setClickable(false);
                alipayBox.setClickable(false);
            }
        }

    }

    /**
     * Called by the password dialog. An empty code shows a toast and sends nothing; otherwise the
     * request is built from the checked boxes and the shared order.
     */
    @Override
    public void onPasswordInput(String password) {
        if (password.equals("")) {
            ToastUtil2.show("安全码不能为空");
            return;
        } else {
            showLoading();
        }


        // Codes are the one-based indexes of checked boxes. Integral plus WeChat gives "1,5".
        StringBuffer payStyles = new StringBuffer();
        for (int i = 0; i < payBoxes.length; i++) {
            if (payBoxes[i].isChecked()) {
                payStyles.append((i + 1) + ",");
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        // The trailing comma is removed, so at least one box must be checked when this runs.
        map.put("pt_zf_fs", payStyles.deleteCharAt(payStyles.length() - 1).toString());
        map.put("body_desc", "商城支付");//body_desc 商品描述
        map.put("token", Login.getInstance().getDATA().getToken());
        // The safety code is sent in encoded form, and the reply comes back as request code 119.
        map.put("security_password", PasswordUtil.encode(password));
        map.put("address_id", order.getAddress_id());//收货地址
        map.put("sp_price", order.getOrder_price());//订单价格
        map.put("order_no", order.getOrder_no());
        // The remark is sent empty, even though editRmark shows the order's stored remark.
        map.put("order_remarks", "");//留言备注
        orderPresenter.payOrder(map);

    }

    @Override
    public void onPasswordCancel() {
        // Cancelling only closes the password dialog. The payment sheet was already dismissed on
        // submit.
        passwordDialog.cancel();
    }

    @Override
    public void onForgetPassword() {
        // Opens the screen for changing the safety password.
        ChangeSafetyPSActivity.start(OrderDetailsActivity.this);
    }
}
