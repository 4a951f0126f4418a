/*
 * Shows one logistics order in detail and lets its sender act on it: accept a quote, revoke,
 * cancel, finish, edit, delete, rate, track, call or pay. Order data arrives either as serialized
 * extras or, given only an order id, from a server query whose reply is mapped into detailsInfo.
 * fillDetailViews then renders the order and updateActionButtons picks buttons by state. Actions
 * pass through one reused confirm dialog to DetailRequest calls, whose replies reach onResponse by
 * request code. Payment fetches balances, splits the amount across wallet sources in a bottom
 * sheet, then asks for a security code before the server's reply picks wallet, WeChat or Alipay
 * settlement.
 */
package com.evdalor.app.view.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdalor.app.R;
import com.evdalor.app.presenter.CountRequest;
import com.evdalor.app.presenter.DetailRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.CommonBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.alipay.AuthResult;
import com.evdalor.app.model.entity.alipay.PayResult;
import com.evdalor.app.model.entity.logistics.DetailPaySucceedEvent;
import com.evdalor.app.model.entity.logistics.ExpressEvaluateEvent;
import com.evdalor.app.model.entity.logistics.GoodDetailEvent;
import com.evdalor.app.model.entity.logistics.GoodsDetailsPageInfoBean;
import com.evdalor.app.model.entity.logistics.InviteBeanEvent;
import com.evdalor.app.model.entity.logistics.LogisticsPaySucceedEvent;
import com.evdalor.app.model.entity.logistics.SearchOrderCursorBean;
import com.evdalor.app.model.entity.mainpage.CourierDetailsBean;
import com.evdalor.app.model.entity.mainpage.CourierShipperCodeBean;
import com.evdalor.app.model.entity.wall.SearchEshopUserMoneyBean;
import com.evdalor.app.model.entity.wall.ShoppingPay;
import com.evdalor.app.util.NumberUtil;
import com.evdalor.app.util.PayDialog.PayPasswordDialog;
import com.evdalor.app.util.PermissionUtil;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.watcherImgview.ImageWatcher;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.me.ChangePasswordActivity;
import com.evdalor.app.view.adapter.PhotoAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function : 物流管理-物流数据详情页面
 */


public class GoodsDetailsPageAcitivity extends SwipeBackAppCompatActivity implements PayPasswordDialog.PayPasswordListener {
    /**
     * Message code that payHandler reads as an Alipay payment result; startAlipayPay tags its
     * result message with it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message code for which payHandler parses an AuthResult and shows its auth code in a toast.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Thumbnail views handed to ImageWatcher.show as zoom origins; fillDetailViews adds one view
     * per image, up to three.
     */
    List<ImageView> imageViews = new ArrayList<>();
    /**
     * Full image URLs shown by the watcher, copied from imageList in fillDetailViews so their
     * order matches the thumbnails in imageViews.
     */
    List<String> imageUrlList = new ArrayList<>();
    //view
    @BindView(R.id.text_tile)
    TextView textTile;
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.before_image_upload_im)
    ImageView beforeImageUploadIm;
    @BindView(R.id.before_image_upload_im1)
    ImageView beforeImageUploadIm1;
    @BindView(R.id.before_image_upload_im2)
    ImageView beforeImageUploadIm2;
    @BindView(R.id.image_watcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.place)
    TextView place;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.take_name_phone)
    TextView takeNamePhone;
    @BindView(R.id.take_place)
    TextView takePlace;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.goods_weight)
    TextView goodsWeight;
    @BindView(R.id.goods_remark)
    TextView goodsRemark;
    @BindView(R.id.send_type_rl)
    RelativeLayout sendTypeRl;
    @BindView(R.id.send_type)
    TextView sendType;
    @BindView(R.id.offer)
    TextView offer;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.express_type_tv)
    TextView expressTypeTv;
    @BindView(R.id.Wait_ll)
    LinearLayout WaitLl;
    @BindView(R.id.already_ll)
    LinearLayout alreadyLl;
    @BindView(R.id.accomplish_ll)
    LinearLayout accomplishLl;
    @BindView(R.id.reason_btn)
    Button reasonBtn;
    @BindView(R.id.modification_btn)
    Button modificationBtn;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.evaluate_btn)
    Button evaluateBtn;
    @BindView(R.id.logistics_btn)
    Button logisticsBtn;
    @BindView(R.id.pay_state_tv)
    TextView payStateTv;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.order_rl)
    RelativeLayout orderRl;
    @BindView(R.id.waybill_rl)
    RelativeLayout waybillRl;
    @BindView(R.id.waybill_tv)
    TextView waybillTv;
    @BindView(R.id.release_rl)
    RelativeLayout releaseRl;
    @BindView(R.id.release_time_tv)
    TextView releaseTimeTv;
    @BindView(R.id.receive_rl)
    RelativeLayout receiveRl;
    @BindView(R.id.receive_time_tv)
    TextView receiveTimeTv;
    //取消
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.cancel_time_tv)
    TextView cancelTimeTv;
    @BindView(R.id.cancel_order_rl)
    RelativeLayout cancelOrderRl;
    @BindView(R.id.cancel_order_tv)
    TextView cancelOrderTv;
    //支付
    @BindView(R.id.pay_time_rl)
    RelativeLayout payTimeRl;
    @BindView(R.id.change_pri_tv)
    TextView changePriTv;
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.embrace_rl)
    RelativeLayout embraceRl;
    @BindView(R.id.embrace_time_tv)
    TextView embraceTimeTv;
    @BindView(R.id.completion_rl)
    RelativeLayout completionRl;
    @BindView(R.id.completion_time_tv)
    TextView completionTimeTv;
    //修改价格
    @BindView(R.id.change_pri_time_rl)
    RelativeLayout changePriTimeRl;
    @BindView(R.id.change_pri_time_tv)
    TextView changePriTimeTv;

    @BindView(R.id.price_diff_rl)
    RelativeLayout priceDiffRl;
    @BindView(R.id.price_diff_state_tv)
    TextView priceDiffStateTv;
    @BindView(R.id.price_diff_money)
    TextView priceDiffMoney;
    @BindView(R.id.invite_btn)
    Button inviteBtn;
    @BindView(R.id.revocation_btn)
    Button revocationBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.contacts_btn)
    Button contactsBtn;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.finish_btn)
    Button finishBtn;
    /**
     * Created only when the page is opened by order id; its detail query answers with request code
     * 246.
     */
    private CountRequest orderPresenter;
    /**
     * Issues the action, balance, payment and courier requests of this page; replies come back
     * through onResponse and onFailure.
     */
    private DetailRequest detailsPresenter;
    /**
     * Set to true when initData has to fetch the order by id because no dataBean extra was passed.
     */
    private boolean loadedFromServer;
    private DecimalFormat decimalFormat;
    private PhotoAdapter imageAdapter;
    /**
     * Bottom payment sheet, rebuilt on each showPayDialog call and dismissed before the
     * security-code dialog opens.
     */
    private Dialog bottomPayDialog;
    private TextView submitBtn;
    /**
     * The order of this array fixes the payment type codes: index plus one is sent, so ejinfen 1,
     * consumption 2, subsidy 3, balance 4, WeChat 5, Alipay 6. Submit also reads index 4 as the
     * WeChat box.
     */
    private CheckBox[] payCheckBoxes;
    private CheckBox ejinfenCheckBox, wechatCheckBox, alipayCheckBox, consumptionCheckBox,
            eShopCheckBox, balanceCheckBox;
    private LinearLayout wechatLayout, alipayLayout;
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that PayTask.payV2 returned in startAlipayPay; the
                    // cast is unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil2.show("支付成功");
                        // Success reports back and closes the page the same way a wallet-only
                        // payment does in onResponse.
                        finishAfterPaySuccess();
                    } else {
                        ToastUtil2.show("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The auth code from AuthResult is shown in both outcomes.
                        Toast.makeText(GoodsDetailsPageAcitivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(GoodsDetailsPageAcitivity.this,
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
     * Source of everything fillDetailViews renders; either deserialized from the dataBean extra or
     * built from orderData in the 246 reply, where position is set to -1.
     */
    private GoodsDetailsPageInfoBean detailsInfo;
    private List<String> imageList = new ArrayList<>();
    /**
     * Raw comma-split image names from getImg_url, before the base path is prefixed.
     */
    private String[] imageUrls;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    /**
     * Session token from Login, sent with the order, balance and payment requests.
     */
    private String token;
    /**
     * Sent alongside the token only when revoking an order.
     */
    private int userId;
    private CourierDetailsBean courierDetails;
    /**
     * Raw server order, used for the price, waybill number, refusal reason, evaluation data and
     * the edit screen. It comes from the searchOrderDataBean extra or from the 246 reply, and may
     * be null when only dataBean was passed.
     */
    private SearchOrderCursorBean.DATABean orderData;
    /**
     * Confirmation dialog created on first use and reused with confirmDialogView for every action.
     */
    AlertDialog alertDialog;

    /**
     * Rebuilt by startWechatPay for each WeChat pay reply.
     */
    private PayReq payReq;
    /**
     * Created in initData; startWechatPay's caller registers the reply's app id on it before the
     * request is sent.
     */
    IWXAPI wxApi;
    /**
     * Recreated on every submit from the payment sheet; onResponse and onFailure use it for code
     * 239, so it must exist before a payment reply or failure arrives.
     */
    private PayPasswordDialog payPasswordDialog;
    /**
     * -1 when no order_id extra was given; any other value means the page loads its order by id.
     */
    private int orderId;
    /**
     * Inflated once; each showConfirmDialog call replaces its texts and click listeners.
     */
    private View confirmDialogView;

    /**
     * Amount still owed after the checked wallet sources are deducted. showPayDialog resets it,
     * recalculatePayAmounts updates it and setSubmitEnabled reads it; zero or below means the
     * wallet sources cover the order.
     */
    private double pendingAmount;

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; the @Subscribe methods close or update
        // this page on events posted elsewhere.
        EventBus.getDefault().register(this);
        // Two-decimal pattern used for every amount in the payment sheet, for example 12.5 becomes
        // 12.50.
        decimalFormat = new DecimalFormat("0.00");
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // Login data is read without a null check, so the page requires a logged-in session.
        token = Login.getInstance().getDATA().getToken();
        userId = Login.getInstance().getDATA().getId();
        // Both serialized extras are optional and either may be null.
        detailsInfo = (GoodsDetailsPageInfoBean) getIntent().getSerializableExtra("dataBean");
        orderData = (SearchOrderCursorBean.DATABean) getIntent().getSerializableExtra("searchOrderDataBean");
        orderId = getIntent().getIntExtra("order_id", -1);
        detailsPresenter = new DetailRequest(this, this);
        // The fetch runs only when no dataBean came and an id did; the reply arrives in onResponse
        // as code 246, which then renders the page.
        if (detailsInfo == null && orderId != -1) {
            loadedFromServer = true;
            orderPresenter = new CountRequest(this, this);
            showLoading();
            orderPresenter.getOrderCursorDetail(token, orderId);
        }
    }

    @Override
    public void onFailure(int requestCode, String result) {
        super.onFailure(requestCode, result);
        hideLoading();
        Log.e("tm", result);
        // Failures of the wallet payment request (code 239) are shown inside the open
        // security-code dialog so the user can retry there; every other failure becomes a toast.
        if (requestCode == 239) {
            payPasswordDialog.showError(result);
        } else {
            ToastUtil2.show(result);
        }
    }

    @Override
    public void onResponse(int requestCode, Message msg) {
        super.onResponse(requestCode, msg);
        hideLoading();
        // Codes 234, 237, 236, 233 and 243 answer the confirm-dialog actions and are handled
        // alike: show the server message, post GoodDetailEvent with the list position and page
        // state, then close the page.
        if (requestCode == 234) {
            CommonBean bean = (CommonBean) msg.obj;
            ToastUtil2.show(bean.getMESSAGE());
            // GoodDetailEvent takes position first and page state second; finishAfterPaySuccess
            // passes the same two values to DetailPaySucceedEvent in the opposite order.
            EventBus.getDefault().post(new GoodDetailEvent(detailsInfo.getPosition(), detailsInfo.getPageState()));
            finish();
        } else if (requestCode == 237) {
            CommonBean bean = (CommonBean) msg.obj;
            ToastUtil2.show(bean.getMESSAGE());
            EventBus.getDefault().post(new GoodDetailEvent(detailsInfo.getPosition(), detailsInfo.getPageState()));
            finish();
        } else if (requestCode == 236) {
            CommonBean bean = (CommonBean) msg.obj;
            ToastUtil2.show(bean.getMESSAGE());
            EventBus.getDefault().post(new GoodDetailEvent(detailsInfo.getPosition(), detailsInfo.getPageState()));
            finish();
        } else if (requestCode == 233) {
            CommonBean bean = (CommonBean) msg.obj;
            ToastUtil2.show(bean.getMESSAGE());
            EventBus.getDefault().post(new GoodDetailEvent(detailsInfo.getPosition(), detailsInfo.getPageState()));
            finish();
        } else if (requestCode == 201) {
            // First half of the tracking chain started by logisticsBtn: keep the courier details,
            // then ask for the shipper code of the same waybill number. Both results are needed
            // before ExpressDetailActivity opens on code 225.
            courierDetails = (CourierDetailsBean) msg.obj;
            this.detailsPresenter.getCourierShipperCode(orderData.getReturn_order_on());

        } else if (requestCode == 225) {
            CourierShipperCodeBean headBean = (CourierShipperCodeBean) msg.obj;
            // A null shipper reply opens nothing and shows no message.
            if (headBean != null) {
                Intent intent = new Intent(GoodsDetailsPageAcitivity.this, ExpressDetailActivity.class);
                intent.putExtra("datas", courierDetails);
                intent.putExtra("headDatas", headBean);
                intent.putExtra("courierNumber", orderData.getReturn_order_on());
                GoodsDetailsPageAcitivity.this.startActivity(intent);
            }

        } else if (requestCode == 240) {
            // Balance reply to payBtn; the sheet is offered for expressPrice, which
            // fillDetailViews set.
            SearchEshopUserMoneyBean moneyBean = (SearchEshopUserMoneyBean) msg.obj;
            showPayDialog(expressPrice, moneyBean);
        } else if (requestCode == 239) {
            ShoppingPay payBean = (ShoppingPay) msg.obj;
            // The reply type selects the settlement route: type 0 is treated as already paid and
            // closes the page, type 1 carries WeChat order data in DATA1, and type 2 carries an
            // Alipay order string in DATA2. Each route closes the password dialog first.
            if (payBean.getType() == 0) {
                payPasswordDialog.close();
                ToastUtil2.show(payBean.getMESSAGE());
                finishAfterPaySuccess();
            } else if (payBean.getType() == 1) {
                payPasswordDialog.close();
                wxApi.registerApp(payBean.getDATA1().getAppid());
                // Before control moves to WeChat, preferences record the payment source, the page
                // state, and whether the page was opened by order id (position -1 gives notice
                // true).
                PreferenceUtil.putString("weixintm", "logistics");
                PreferenceUtil.putString("pageNum", "" + detailsInfo.getPageState());
                if (detailsInfo.getPosition() == -1) {
                    PreferenceUtil.putString("notice", "true");
                } else {
                    PreferenceUtil.putString("notice", "false");
                }
                startWechatPay(payBean);
            } else if (payBean.getType() == 2) {
                payPasswordDialog.close();
                startAlipayPay(payBean.getDATA2());
            }


        } else if (requestCode == 243) {

            CommonBean bean = (CommonBean) msg.obj;
            ToastUtil2.show(bean.getMESSAGE());

            EventBus.getDefault().post(new GoodDetailEvent(detailsInfo.getPosition(), detailsInfo.getPageState()));
            finish();

        } else if (requestCode == 246) { // 订单详情
            // Only the first order in the reply is used. Its fields are copied into a new
            // detailsInfo so the rest of the page reads one shape of data whichever way it was
            // opened.
            SearchOrderCursorBean bean = (SearchOrderCursorBean) msg.obj;

            if (bean != null) {
                if (bean.getDATA() != null) {
                    List<SearchOrderCursorBean.DATABean> data = bean.getDATA();
                    orderData = data.get(0);
                    detailsInfo = new GoodsDetailsPageInfoBean();
                    detailsInfo.setS_name_phone(orderData.getS_phone());
                    detailsInfo.setS_place(orderData.getS_address());
                    detailsInfo.setR_name_phone(orderData.getR_phone());
                    detailsInfo.setR_place(orderData.getR_address());
                    detailsInfo.setGoods_type(orderData.getGoods_type());
                    detailsInfo.setGoods_weight(orderData.getGoods_weight());
                    detailsInfo.setGoods_remark(orderData.getGoods_detail());
                    detailsInfo.setSend_type(orderData.getUsername());
                    detailsInfo.setExpress_type(orderData.getExpress_type());
                    detailsInfo.setPay_money(orderData.getExpress_price());
                    detailsInfo.setOrder_num(orderData.getOrder_id());
                    detailsInfo.setWaybill_num(orderData.getReturn_order_on());
                    detailsInfo.setRelease_time(orderData.getOrder_time());
                    detailsInfo.setReceive_time(orderData.getOrder_taking_time());
                    detailsInfo.setPay_time(orderData.getPayment_time());
                    detailsInfo.setEmbrace_time(orderData.getEmbrace_parts_time());
                    detailsInfo.setCompletion_time(orderData.getCompletion_time());
                    detailsInfo.setImg_url(orderData.getGoods_image());
                    // Page state mapping, for example: state 0 or 1 gives 0, state 9 with
                    // pri_diff_state 0 gives 3, the other cases of states 2, 3, 8, 9 and 10 give
                    // 1, and states 4, 5, 6 and 11 give 2. Any other state leaves the page state
                    // as the new bean holds it.
                    if (orderData.getState() == 0 || orderData.getState() == 1) {
                        //待接单
                        detailsInfo.setPageState(0);
                    } else if (orderData.getState() == 2 || orderData.getState() == 3 || orderData.getState() == 8 | orderData.getState() == 9 | orderData.getState() == 10) {
                        //已接单
                        if (orderData.getState() == 9) {
                            if (orderData.getPri_diff_state() == 0) {
                                //已经修改价钱为差价还没付款
                                detailsInfo.setPageState(3);
                            } else {
                                detailsInfo.setPageState(1);
                            }
                        } else {
                            detailsInfo.setPageState(1);
                        }

                    } else if (orderData.getState() == 4 || orderData.getState() == 5 || orderData.getState() == 6 || orderData.getState() == 11) {
                        //已完成
                        detailsInfo.setPageState(2);
                    }
                    // Position -1 marks an order opened by id rather than from a list row; it
                    // travels on in events, the notice preference and the evaluate and edit
                    // intents.
                    detailsInfo.setPosition(-1);
                    detailsInfo.setState(orderData.getState());
                    detailsInfo.setId(orderData.getId());
                    // The order id is stored both as a number (order_num) and as a string;
                    // payOrderByWallet sends the string form.
                    detailsInfo.setOrder_id(orderData.getOrder_id() + "");
                    detailsInfo.setPhone(orderData.getPhone());
                    detailsInfo.setPayState(orderData.getPay_status());
                    detailsInfo.setLenght(orderData.getGoods_length());
                    detailsInfo.setWidth(orderData.getGoods_width());
                    detailsInfo.setHeight(orderData.getGoods_height());
                    detailsInfo.setPrice_diff(orderData.getPrice_diff());
                    detailsInfo.setPri_diff_state(orderData.getPri_diff_state());
                    detailsInfo.setPri_diff_time(orderData.getPri_diff_time());
                    detailsInfo.setPri_modify_time(orderData.getPri_modify_time());
                    // Cancel time for states 4 and 11 and refuse time for state 5 all come from
                    // update_time; fillDetailViews picks the label by state.
                    if (orderData.getState() == 4) {
                        detailsInfo.setCancel_time(orderData.getUpdate_time());
                    } else if (orderData.getState() == 5) {
                        detailsInfo.setRefuse_time(orderData.getUpdate_time());
                    } else if (orderData.getState() == 11) {
                        detailsInfo.setCancel_time(orderData.getUpdate_time());
                    }
                    detailsInfo.setDrawback_tiem(orderData.getRefund_time());
                    // When the page was opened by id, rendering happens here, and initViews skips
                    // it.
                    fillDetailViews();
                }
            }
        }
    }

    /**
     * Any posted InviteBeanEvent closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InviteBeanEvent(InviteBeanEvent eventBean) {
        finish();
    }

    /**
     * Copies the prepay fields from DATA1 into a PayReq; the timestamp arrives as a number and is
     * sent as a string.
     */
    private void startWechatPay(ShoppingPay payBean) {
        payReq = new PayReq();
        payReq.appId = payBean.getDATA1().getAppid();//微信appid
        payReq.partnerId = payBean.getDATA1().getPartnerid();//商户号
        payReq.prepayId = payBean.getDATA1().getPrepayid();//预支付交易会话ID
        payReq.packageValue = "Sign=WXPay";//扩展字段,这里固定填写Sign=WXPay
        payReq.nonceStr = payBean.getDATA1().getNoncestr();//随机字符串
        payReq.timeStamp = String.valueOf(payBean.getDATA1().getTimestamp());//时间戳
        payReq.sign = payBean.getDATA1().getSign();//签名
        sendWechatRequest(payReq);
    }

    /**
     * The loading overlay is hidden after a fixed 2000 ms rather than on WeChat's answer;
     * sendReq's result is not handled here.
     */
    private void sendWechatRequest(PayReq req) {
        Log.i("进来没有--》》", "sendPayReq");
        wxApi.sendReq(req);
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 2000);    //2秒后
    }

    /**
     * payV2 returns only when the Alipay flow ends, so it runs on a new thread. Its result map
     * goes to payHandler with SDK_PAY_FLAG so that the toast and finish run on the main thread.
     */
    public void startAlipayPay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsDetailsPageAcitivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExpressEvaluateEvent(ExpressEvaluateEvent eventBean) {

        // Keeps orderData in step with a finished evaluation so the next tap on evaluateBtn passes
        // the updated rating to ExpressEvaluateActivity.
        orderData.setIs_evaluate(eventBean.getIs_evaluate());//这个商品是否已经评价
        orderData.setStar_level(eventBean.getStar_level());
        orderData.setService_feeling(eventBean.getService_feeling());
        orderData.setService_label(eventBean.getService_label());
        evaluateBtn.setText("查看评价");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPaySucceedEvent(LogisticsPaySucceedEvent event) {
        // Any LogisticsPaySucceedEvent closes the page without posting DetailPaySucceedEvent.
        finish();
    }
    private void finishAfterPaySuccess() {
        // Shared exit for Alipay success and wallet-only payment: announce the paid order's page
        // state and position, then close.
        EventBus.getDefault().post(new DetailPaySucceedEvent(detailsInfo.getPageState(), detailsInfo.getPosition()));
        finish();
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        textTile.setText("查看详情");
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // orderId is assigned in initData. -1 means the data came as extras and can be rendered
        // now; otherwise rendering waits for the 246 reply.
        if (orderId == -1) {
            fillDetailViews();
        }
    }

    /**
     * Amount offered in the payment sheet, taken from orderData when present and otherwise from
     * detailsInfo's pay money.
     */
    private double expressPrice;

    private void fillDetailViews() {
        if (orderData != null) {
            expressPrice = orderData.getExpress_price();
        } else {
            expressPrice = detailsInfo.getPay_money();
        }
        // getImg_url holds comma-separated file names, and each becomes a full URL under the goods
        // image path; for example "a.jpg,b.jpg" gives two URLs.
        imageUrls = detailsInfo.getImg_url().split(",");
        for (String imagepath : imageUrls) {
            imageList.add("https://images.example/logistics_image/goods_detail/" + imagepath);
        }
        // Both lists are appended to rather than replaced; the page calls this method at most
        // once, from initViews or from the 246 reply.
        imageUrlList.addAll(imageList);
        ImageView[] watcherViews = {beforeImageUploadIm, beforeImageUploadIm1, beforeImageUploadIm2};
        // Pairs thumbnails with images up to the smaller count; with two URLs, only the first two
        // views are added.
        for (int i = 0; i < watcherViews.length && i < imageList.size(); i++) {
            imageViews.add(watcherViews[i]);
        }

        // The horizontal list shows every image, while only the fixed thumbnails feed the zoom
        // watcher.
        imageAdapter = new PhotoAdapter(this, imageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(imageAdapter);

        namePhone.setText(detailsInfo.getS_name_phone());
        // Addresses are stored comma-separated and shown with spaces, so "Province,City,Street"
        // becomes "Province City Street".
        place.setText(detailsInfo.getS_place().replace(",", " "));
        takeNamePhone.setText(detailsInfo.getR_name_phone());
        takePlace.setText(detailsInfo.getR_place().replace(",", " "));
        goodsType.setText(detailsInfo.getGoods_type());


        // A non-zero weight gets "kg" appended unless it already contains it, and "(LxWxH)cm " is
        // put in front when any dimension is set; for example weight "5" with 10, 20, 30 gives
        // "(10x20x30)cm 5kg". A zero weight shows only the dimensions.
        if (!NumberUtil.isZeroWeight(detailsInfo.getGoods_weight())) {

            if (detailsInfo.getLenght() == 0 && detailsInfo.getWidth() == 0 && detailsInfo.getHeight() == 0) {
                if (detailsInfo.getGoods_weight().contains("kg")) {
                    goodsWeight.setText(detailsInfo.getGoods_weight());
                } else {
                    goodsWeight.setText(detailsInfo.getGoods_weight() + "kg");
                }
            } else {
                if (detailsInfo.getGoods_weight().contains("kg")) {
                    goodsWeight.setText("(" + detailsInfo.getLenght() + "x" + detailsInfo.getWidth() + "x" + detailsInfo.getHeight() + ")cm " + detailsInfo.getGoods_weight());
                } else {
                    goodsWeight.setText("(" + detailsInfo.getLenght() + "x" + detailsInfo.getWidth() + "x" + detailsInfo.getHeight() + ")cm " + detailsInfo.getGoods_weight() + "kg");
                }
            }
        } else {
            goodsWeight.setText("(" + detailsInfo.getLenght() + "x" + detailsInfo.getWidth() + "x" + detailsInfo.getHeight() + ")cm ");
        }
        if (detailsInfo.getGoods_remark() != null) {
            goodsRemark.setText(detailsInfo.getGoods_remark());
        }
        // The send type row and the express/logistics label appear only when send_type is set;
        // express_type values other than 0 and 1 leave the label as laid out.
        if (detailsInfo.getSend_type() != null) {
            if (detailsInfo.getExpress_type() == 0) {
                expressTypeTv.setText("快递");
            } else if (detailsInfo.getExpress_type() == 1) {
                expressTypeTv.setText("物流");
            }
            sendType.setText(detailsInfo.getSend_type());
        } else {
            sendTypeRl.setVisibility(View.GONE);
        }
        // Pay section, shown only for a non-zero amount. For state 9, page state 1 shows the base
        // price as paid plus any difference (pri_diff_state 1 sets only the amount, other non-zero
        // values also label it paid); other page states show unpaid and hide the difference. All
        // other states show paid and add a paid-difference row unless the order is in state 11.
        if (detailsInfo.getPay_money() != 0) {
            if (detailsInfo.getState() == 9) { // 修改了价格
                if (detailsInfo.getPageState() == 1) {
                    if (detailsInfo.getPri_diff_state() != 0) { // 有差价，是否已经支付差价
                        if (detailsInfo.getPri_diff_state() == 1) {
                            priceDiffRl.setVisibility(View.VISIBLE);
                            priceDiffMoney.setText("￥" + detailsInfo.getPrice_diff());
                        } else {
                            priceDiffRl.setVisibility(View.VISIBLE);
                            priceDiffStateTv.setText("已付差价");
                            priceDiffMoney.setText("￥" + detailsInfo.getPrice_diff());
                        }

                    }
                    payStateTv.setText("已支付");
                } else {
                    payStateTv.setText("未支付");
                    priceDiffRl.setVisibility(View.GONE);
                }
            } else {
                payStateTv.setText("已支付");
                if (detailsInfo.getPri_diff_state() != 0) { //0没有差价的 or 没有付过
                    if (detailsInfo.getState() != 11) {
                        priceDiffRl.setVisibility(View.VISIBLE);
                        priceDiffStateTv.setText("已付差价");
                        priceDiffMoney.setText("￥" + detailsInfo.getPrice_diff());
                    } else {
                        priceDiffRl.setVisibility(View.GONE);
                    }
                }
            }
            payMoney.setText("￥" + detailsInfo.getPay_money());
        } else {
            payRl.setVisibility(View.GONE);
        }
        orderTv.setText(detailsInfo.getOrder_num() + "");

        // Each optional row below is shown only when its value is non-null, so an empty string
        // still shows an empty row.
        if (detailsInfo.getWaybill_num() != null) {
            waybillRl.setVisibility(View.VISIBLE);
            waybillTv.setText(detailsInfo.getWaybill_num() + "");
        } else {
            waybillRl.setVisibility(View.GONE);
        }
        //发布时间
        if (detailsInfo.getRelease_time() != null) {
            releaseRl.setVisibility(View.VISIBLE);
            releaseTimeTv.setText(detailsInfo.getRelease_time());
        } else {
            releaseRl.setVisibility(View.GONE);
        }
        //接单时间
        if (detailsInfo.getReceive_time() != null) {
            receiveRl.setVisibility(View.VISIBLE);
            receiveTimeTv.setText(detailsInfo.getReceive_time());
        } else {
            receiveRl.setVisibility(View.GONE);
        }
        //撤销、拒绝时间
        if (detailsInfo.getState() == 4 && detailsInfo.getCancel_time() != null) {
            cancelRl.setVisibility(View.VISIBLE);
            cancelTv.setText("撤销时间");
            cancelTimeTv.setText(detailsInfo.getCancel_time());
        } else if (detailsInfo.getState() == 5 && detailsInfo.getRefuse_time() != null) {
            cancelRl.setVisibility(View.VISIBLE);
            cancelTv.setText("拒绝时间");
            cancelTimeTv.setText(detailsInfo.getRefuse_time());
        }
        //取消订单时间
        if (detailsInfo.getState() == 11 && detailsInfo.getCancel_time() != null) { //取消订单
            cancelOrderRl.setVisibility(View.VISIBLE);
            cancelOrderTv.setText(detailsInfo.getCancel_time());
        } else {
            cancelOrderRl.setVisibility(View.GONE);
        }
        //修改价钱时间
        if (detailsInfo.getPri_modify_time() != null) {
            changePriTimeRl.setVisibility(View.VISIBLE);
            changePriTimeTv.setText(detailsInfo.getPri_modify_time());
        }
        if (detailsInfo.getPri_diff_time() != null) { // 已付差价时间
            payTimeRl.setVisibility(View.VISIBLE);
            changePriTv.setText("已付差价时间");
            payTimeTv.setText(detailsInfo.getPri_diff_time());
        }
        // Runs after the paid-difference block and reuses payTimeRl, so when both times exist the
        // refund label and time are the ones shown.
        if (detailsInfo.getDrawback_tiem() != null) { //退款
            payTimeRl.setVisibility(View.VISIBLE);
            changePriTv.setText("退款时间");
            payTimeTv.setText(detailsInfo.getDrawback_tiem());
        }
        //取单时间
        if (detailsInfo.getEmbrace_time() != null) {
            embraceRl.setVisibility(View.VISIBLE);
            embraceTimeTv.setText(detailsInfo.getEmbrace_time());
        } else {
            embraceRl.setVisibility(View.GONE);
        }
        //完成时间
        if (detailsInfo.getCompletion_time() != null) {
            completionRl.setVisibility(View.VISIBLE);
            completionTimeTv.setText(detailsInfo.getCompletion_time());
        } else {
            completionRl.setVisibility(View.GONE);
        }

        //订单的不同状态的不同显示
        updateActionButtons();
        //点击事件监听
        bindClickListeners();

    }

    //imagewatch初始化
    @Override
    protected void initImageWatcher() {
        // The status bar height is measured and passed as the translucent offset only below
        // Lollipop; from Lollipop on, 0 is passed.
        super.initImageWatcher();
        int statusBarHeight = 0;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {//5.0以下
            statusBarHeight = getStatusBarHeight();
        }
        imageWatcher.setTranslucentStatus(statusBarHeight);
        imageWatcher.setErrorImageRes(R.mipmap.albums_folder_default); // 配置error图标
        // On exit, undoes the window changes that the thumbnail clicks in bindClickListeners make:
        // it clears translucent navigation and fullscreen, and on Marshmallow and later restores a
        // white status bar; the light status bar flag keeps its icons dark.
        imageWatcher.setEixtListener(new ImageWatcher.OnExitListener() {
            @Override
            public void onExit() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (activityWindow == null) {
                        activityWindow = getWindow();
                    }
                    activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        activityWindow.setStatusBarColor(Color.WHITE);
                    }
                    activityWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        });
    }


    /**
     * Chooses which action bar and buttons appear from state and page state. States 0 and 1 show
     * the waiting bar. Page state 1 shows the accepted bar with buttons for states 2/3, 8 and 9,
     * page state 2 shows the completed bar for states 6, 4, 11 and 5, and page state 3 shows both
     * bars with pay and delete. Combinations not listed keep their layout visibility.
     */
    private void updateActionButtons() {
        //等待中
        if (detailsInfo.getState() == 0 || detailsInfo.getState() == 1) {
            WaitLl.setVisibility(View.VISIBLE);
        }
        else {
            if (detailsInfo.getPageState() == 1) { //已接受的
                alreadyLl.setVisibility(View.VISIBLE);

                switch (detailsInfo.getState()) {
                    case 2:
                    case 3:
                        cancelBtn.setVisibility(View.VISIBLE);
                        contactsBtn.setVisibility(View.VISIBLE);
                        payBtn.setVisibility(View.GONE);
                        finishBtn.setVisibility(View.GONE);
                        logisticsBtn.setVisibility(View.GONE);
                        break;
                    case 8:
                        cancelBtn.setVisibility(View.GONE);
                        contactsBtn.setVisibility(View.VISIBLE);
                        payBtn.setVisibility(View.GONE);
                        finishBtn.setVisibility(View.VISIBLE);
                        logisticsBtn.setVisibility(View.VISIBLE);
                        break;
                    case 9://修改价钱
                        // pri_diff_state 1 keeps the pay button available and shows the difference
                        // amount in the offer text; any other value overwrites the pay state text
                        // and leaves only contact visible.
                        if (detailsInfo.getPri_diff_state() == 1) {
                            offer.setVisibility(View.VISIBLE);
                            offer.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                            offer.setText("差价￥:" + detailsInfo.getPrice_diff()); //差价
                            cancelBtn.setVisibility(View.VISIBLE);
                            contactsBtn.setVisibility(View.VISIBLE);
                            payBtn.setVisibility(View.VISIBLE);
                            finishBtn.setVisibility(View.GONE);
                            logisticsBtn.setVisibility(View.GONE);
                        } else {
                            payStateTv.setText("已付差价");
                            cancelBtn.setVisibility(View.GONE);
                            contactsBtn.setVisibility(View.VISIBLE);
                            payBtn.setVisibility(View.GONE);
                            finishBtn.setVisibility(View.GONE);
                            logisticsBtn.setVisibility(View.GONE);
                        }
                        break;
                }

            } else if (detailsInfo.getPageState() == 2) { //完成的
                accomplishLl.setVisibility(View.VISIBLE);
                switch (detailsInfo.getState()) {
                    case 6:// 完成
                        evaluateBtn.setVisibility(View.VISIBLE);
                        logisticsBtn.setVisibility(View.VISIBLE);
                        contactsBtn.setVisibility(View.VISIBLE);
                        modificationBtn.setVisibility(View.GONE);
                        deleteBtn.setVisibility(View.GONE);
                        reasonBtn.setVisibility(View.GONE);
                        completionRl.setVisibility(View.VISIBLE);
                        break;
                    case 11://取消订单
                        //删除
                        evaluateBtn.setVisibility(View.GONE);
                        logisticsBtn.setVisibility(View.GONE);
                        contactsBtn.setVisibility(View.GONE);
                        modificationBtn.setVisibility(View.VISIBLE);
                        deleteBtn.setVisibility(View.VISIBLE);
                        reasonBtn.setVisibility(View.GONE);
                        break;

                    case 4://撤销
                        //删除
                        evaluateBtn.setVisibility(View.GONE);
                        logisticsBtn.setVisibility(View.GONE);
                        contactsBtn.setVisibility(View.GONE);
                        modificationBtn.setVisibility(View.VISIBLE);
                        deleteBtn.setVisibility(View.VISIBLE);
                        reasonBtn.setVisibility(View.GONE);
                        break;
                    case 5://拒绝 删除、修改、原因
                        evaluateBtn.setVisibility(View.GONE);
                        logisticsBtn.setVisibility(View.GONE);
                        contactsBtn.setVisibility(View.GONE);
                        modificationBtn.setVisibility(View.VISIBLE);
                        deleteBtn.setVisibility(View.VISIBLE);
                        reasonBtn.setVisibility(View.VISIBLE);
                        break;
                }
            } else if (detailsInfo.getPageState() == 3) { // 待付差价
                // Waiting for the difference: the offer text shows the full pay money, and both
                // bars are made visible with pay and delete as the visible actions.
                offer.setVisibility(View.VISIBLE);
                offer.setTextColor(getResources().getColor(R.color.holo_purple_dark));
                offer.setText("￥:" + detailsInfo.getPay_money());
                alreadyLl.setVisibility(View.VISIBLE);
                accomplishLl.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(View.GONE);
                contactsBtn.setVisibility(View.GONE);
                payBtn.setVisibility(View.VISIBLE);
                finishBtn.setVisibility(View.GONE);
                logisticsBtn.setVisibility(View.GONE);


                evaluateBtn.setVisibility(View.GONE);
                logisticsBtn.setVisibility(View.GONE);
                contactsBtn.setVisibility(View.GONE);
                modificationBtn.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.VISIBLE);
                reasonBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wires every action button. Those needing confirmation pass a flag from 1 to 7 to
     * showConfirmDialog, which maps it to the matching request or screen.
     */
    private void bindClickListeners() {
        //查看图片
        beforeImageUploadIm.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (activityWindow == null) {
                    activityWindow = getWindow();
                }
                activityWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                activityWindow.setStatusBarColor(Color.TRANSPARENT);
                activityWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            // The tapped view is the zoom origin, and imageViews and imageUrlList supply the rest
            // of the gallery.
            imageWatcher.show(beforeImageUploadIm, imageViews, imageUrlList);
        });
        beforeImageUploadIm1.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (activityWindow == null) {
                    activityWindow = getWindow();
                }
                activityWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                activityWindow.setStatusBarColor(Color.TRANSPARENT);
                activityWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            imageWatcher.show(beforeImageUploadIm1, imageViews, imageUrlList);
        });
        //接受邀请
        inviteBtn.setOnClickListener(v -> {
            showConfirmDialog(1, "是否接受邀请?");
        });
        //撤销订单

        revocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(2, "是否撤销订单?");
            }
        });
        // 付款
        payBtn.setOnClickListener(new View.OnClickListener() {
            // Payment starts by fetching wallet balances; the reply (code 240) opens the payment
            // sheet.
            @Override
            public void onClick(View v) {
                showLoading();
                detailsPresenter.searchLogisticsUserMoney(token);
            }
        });
        // 取消订单
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(3, "是否取消订单?");
            }
        });

        // 完成
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(4, "是否完成订单?");
            }
        });
        // 评价
        evaluateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes orderData, so the evaluation screen sees any evaluation already stored
                // through ExpressEvaluateEvent.
                Intent intent = new Intent(GoodsDetailsPageAcitivity.this, ExpressEvaluateActivity.class);
                intent.putExtra("searchOrderDataBean", orderData);
                intent.putExtra("position", detailsInfo.getPosition());
                startActivity(intent);
            }
        });
        // 查看原因
        reasonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsDetailsPageAcitivity.this, CheckReasonActivity.class);
                intent.putExtra("content", orderData.getRefusal_reason());
                startActivity(intent);
            }
        });
        // 修改
        modificationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(5, "是否修改订单?");
            }
        });
        // 删除
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(6, "是否删除订单?");
            }
        });
        // 物流详情
        logisticsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the two-step tracking chain: the courier details reply (201) triggers the
                // shipper-code request, whose reply (225) opens ExpressDetailActivity.
                detailsPresenter.getCourierDetails(orderData.getReturn_order_on(), 2);
            }
        });
        // Calling needs the CALL_PHONE permission, which is requested in showConfirmDialog only
        // after the user confirms.
        contactsBtn.setOnClickListener(v -> showConfirmDialog(7, "是否拨打联系人电话?"));

    }

    /**
     * Shows the shared yes/no dialog, where flag selects what OK does. Because the view and dialog
     * are reused, the listeners are replaced on every call and each new OK listener captures the
     * current flag and content.
     */
    private void showConfirmDialog(int flag, String content) {

        if (confirmDialogView == null) {
            confirmDialogView = LayoutInflater.from(this).inflate(R.layout.version_dialog, null, false);
        }
        ((TextView) confirmDialogView.findViewById(R.id.tv_title)).setVisibility(View.GONE);
        TextView tvHint = confirmDialogView.findViewById(R.id.tv_hint);
        TextView tvOK = confirmDialogView.findViewById(R.id.btnOK);
        tvOK.setText("确定");
        tvHint.setText(content);
        tvHint.setTextColor(0xFF333333);
        confirmDialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Actions run only while the dialog is showing; the dialog is dismissed after any
                // OK tap, including the case with no quote.
                if (alertDialog != null && alertDialog.isShowing()) {
                    // Accepting uses the first quote in EdEPOPLBeanList; a null list shows a toast
                    // instead of sending a request.
                    if (flag == 1 && detailsInfo.getEdEPOPLBeanList() == null) { // 还没有报价
                        ToastUtil2.show("暂无报价");
                    } else if (flag == 1) { // 接受邀请
                        showLoading();
                        detailsPresenter.offerPrice(token, detailsInfo.getEdEPOPLBeanList().get(0).getEsgo_id(),
                                detailsInfo.getEdEPOPLBeanList().get(0).getOpl_id(), detailsInfo.getEdEPOPLBeanList().get(0).getOffer_price());

                    } else if (flag == 2) { // 撤销订单
                        showLoading();
                        detailsPresenter.revokeExpressOrder(userId, token, detailsInfo.getOrder_num());
                    } else if (flag == 3) { // 取消订单
                        showLoading();
                        detailsPresenter.cancelExpressOrder(token, detailsInfo.getId());

                    } else if (flag == 4) { // 完成订单
                        showLoading();
                        detailsPresenter.confirmGetGoods(token, detailsInfo.getOrder_num());


                    } else if (flag == 5) { // 修改订单
                        // Editing opens MailOldActivity with the raw orderData, the list position
                        // and modification 1, without a server call here.
                        Intent intent = new Intent(GoodsDetailsPageAcitivity.this, MailOldActivity.class);
                        intent.putExtra("dataBean", orderData);
                        intent.putExtra("position", detailsInfo.getPosition());
                        intent.putExtra("modification", 1);
                        startActivity(intent);
                    } else if (flag == 6) { // 删除订单
                        showLoading();
                        detailsPresenter.deleteExpressOrder(token, detailsInfo.getId());


                    } else if (flag == 7) {
                        // Permission request code 4 goes through PermissionUtil; the system's
                        // answer comes back through onRequestPermissionsResult below, which
                        // triggers onGranted or onDenied.
                        PermissionUtil.requestPermissions(GoodsDetailsPageAcitivity.this, 4, new String[]{Manifest.permission.CALL_PHONE},
                                new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        callPhone(detailsInfo.getPhone()); // 拨打电话
                                    }

                                    @Override
                                    public void onDenied() {
                                        PermissionUtil.handlePermissionDenied(GoodsDetailsPageAcitivity.this);
                                    }
                                });
                    }
                }
                alertDialog.dismiss();
            }
        });
        // The dialog is built once and cannot be dismissed by the back key or by outside touches,
        // so only its two buttons close it.
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this, R.style.loading_dialog).create();
            alertDialog.setCancelable(false);
        }
        alertDialog.setView(confirmDialogView);
        alertDialog.show();

        alertDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Builds a tel: URI for a direct call; if the permission is not granted at this moment, it
     * returns without dialing.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" +
                "tel:" + phone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtil gets the result first so that the callbacks registered in
        // showConfirmDialog fire.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the bottom payment sheet for payMoney from the balances in moneyBean. The four wallet
     * sources (ejinfen, consumption, subsidy, balance) share indexes across optionBoxes, amounts,
     * amoutViews and relativeLayouts; WeChat and Alipay settle what they leave unpaid. Row taps
     * toggle boxes, box changes recompute through recalculatePayAmounts, and submit opens the
     * security-code dialog whose input reaches onPasswordInput.
     */
    public void showPayDialog(double payMoney, SearchEshopUserMoneyBean moneyBean) {
        bottomPayDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // The sheet starts with nothing deducted, so setSubmitEnabled sees the full amount owed.
        pendingAmount = payMoney;
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_eshop_pay_layout, null);
        ImageView back_img = inflate.findViewById(R.id.back_img);
        TextView payMoney1 = inflate.findViewById(R.id.pay_money);
        TextView eShop_line = inflate.findViewById(R.id.eShop_line);
        RelativeLayout ejinfen_rl = inflate.findViewById(R.id.ejinfen_rl);

        // The ejinfen row is hidden and its amount is fixed at 0, so the loop below also makes it
        // unclickable.
        ejinfen_rl.setVisibility(View.GONE);

        RelativeLayout Consumption_rl = inflate.findViewById(R.id.Consumption_rl);
        RelativeLayout eShop_rl = inflate.findViewById(R.id.eShop_rl);
        RelativeLayout balance_rl = inflate.findViewById(R.id.balance_rl);

        ejinfenCheckBox = inflate.findViewById(R.id.ejinfen_optional);

        TextView ejinfenGold = inflate.findViewById(R.id.ejinfen_gold);
        consumptionCheckBox = inflate.findViewById(R.id.Consumption_optional);
        TextView Consumption_gold = inflate.findViewById(R.id.Consumption_gold);
        eShopCheckBox = inflate.findViewById(R.id.eShop_optional);
        TextView eShop_gold = inflate.findViewById(R.id.eShop_gold);
        balanceCheckBox = inflate.findViewById(R.id.balance_optional);
        TextView balance_gold = inflate.findViewById(R.id.balance_gold);
        wechatLayout = inflate.findViewById(R.id.layout_wechat);
        wechatCheckBox = inflate.findViewById(R.id.checkbox_wechat);
        alipayLayout = inflate.findViewById(R.id.layout_alipay);
        alipayCheckBox = inflate.findViewById(R.id.checkbox_alipay);
        submitBtn = inflate.findViewById(R.id.btn_submit);
        payMoney1.setText("应付合计:" + payMoney);
        ejinfenGold.setText("0.0");
        // Balances first show with two decimals; recalculatePayAmounts later switches unchecked
        // rows to the available-amount text.
        Consumption_gold.setText(decimalFormat.format(moneyBean.getDATA().getBalance_c()));
        eShop_gold.setText(decimalFormat.format(moneyBean.getDATA().getSubsidy_money()));
        balance_gold.setText(decimalFormat.format(moneyBean.getDATA().getBalance()));
        //--------------------------------------------------------------------------------------------判断金额
        double balance_c = moneyBean.getDATA().getBalance_c();
        double subsidy_money = moneyBean.getDATA().getSubsidy_money();
        double balance = moneyBean.getDATA().getBalance();
        // Only the external methods, which recalculatePayAmounts unlocks or locks as a group.
        CheckBox[] payBoxes = new CheckBox[]{wechatCheckBox, alipayCheckBox};
        CheckBox[] optionBoxes = new CheckBox[]{ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox};
        // The same four wallet boxes followed by WeChat and Alipay; this order becomes the payment
        // type codes in onPasswordInput.
        payCheckBoxes = new CheckBox[]{ejinfenCheckBox, consumptionCheckBox, eShopCheckBox, balanceCheckBox, wechatCheckBox, alipayCheckBox};
        // ejinfen always counts as 0 available.
        double[] amounts = new double[]{0, balance_c, subsidy_money, balance};
        TextView[] amoutViews = new TextView[]{ejinfenGold, Consumption_gold, eShop_gold, balance_gold};
        RelativeLayout[] relativeLayouts = new RelativeLayout[]{ejinfen_rl, Consumption_rl, eShop_rl, balance_rl};
        if (balance_c == 0) {
            consumptionCheckBox.setClickable(false);
        }
        //----------------------------------------------------------------------------监听
        // 点击支付选ei进分，点击框
        ejinfen_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ejinfenCheckBox.isChecked()) {
                    ejinfenCheckBox.setChecked(false);
                } else {
                    ejinfenCheckBox.setChecked(true);
                }
            }
        });
        // 消费金
        Consumption_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consumptionCheckBox.isChecked()) {
                    consumptionCheckBox.setChecked(false);
                } else {
                    consumptionCheckBox.setChecked(true);
                }
            }
        });
        // 补贴金
        eShop_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eShopCheckBox.isChecked()) {
                    eShopCheckBox.setChecked(false);
                } else {
                    eShopCheckBox.setChecked(true);
                }
            }
        });
        // 余额
        balance_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balanceCheckBox.isChecked()) {
                    balanceCheckBox.setChecked(false);
                } else {
                    balanceCheckBox.setChecked(true);
                }
            }
        });
        // 点击支付选微信支付
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wechatCheckBox.isChecked()) {
                    wechatCheckBox.setChecked(false);
                } else {
                    wechatCheckBox.setChecked(true);
                }
            }
        });
        // 点击支付选支付宝支付
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alipayCheckBox.isChecked()) {
                    alipayCheckBox.setChecked(false);
                } else {
                    alipayCheckBox.setChecked(true);
                }
            }
        });
        // 选比支付选择框
        ejinfenCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // All four wallet boxes share one recomputation over every box, so the result does
                // not depend on which box changed.
                recalculatePayAmounts(optionBoxes, amounts, amoutViews, payMoney, payMoney1, payBoxes);
            }
        });
        // 选比支付选择框
        consumptionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                recalculatePayAmounts(optionBoxes, amounts, amoutViews, payMoney, payMoney1, payBoxes);
            }
        });
        eShopCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                recalculatePayAmounts(optionBoxes, amounts, amoutViews, payMoney, payMoney1, payBoxes);
            }
        });
        balanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                recalculatePayAmounts(optionBoxes, amounts, amoutViews, payMoney, payMoney1, payBoxes);
            }
        });
        wechatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // WeChat and Alipay exclude each other: checking one unchecks the other, whose own
                // listener then runs too. When this box is unchecked, the argument allows submit
                // only if a wallet source is checked, and setSubmitEnabled still has the final
                // say.
                boolean canSubmit = false;
                if (isChecked) {
                    alipayCheckBox.setChecked(false);
                    canSubmit = true;
                } else {
                    alipayCheckBox.setClickable(true);
                    for (CheckBox optionBox : optionBoxes) {
                        if (optionBox.isChecked()) {
                            canSubmit = true;
                        }
                    }
                }
                setSubmitEnabled(submitBtn, canSubmit);
            }
        });

        alipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                boolean canSubmit = false;

                if (isChecked) {
                    wechatCheckBox.setChecked(false);
                    canSubmit = true;
                } else {
                    wechatCheckBox.setClickable(true);
                    for (CheckBox optionBox : optionBoxes) {
                        if (optionBox.isChecked()) {
                            canSubmit = true;
                        }
                    }
                }
                setSubmitEnabled(submitBtn, canSubmit);
            }
        });
        //余额为0的项不可选
        for (int i = 0; i < amounts.length; i++) {
            if (amounts[i] == 0) {
                relativeLayouts[i].setClickable(false);
                optionBoxes[i].setClickable(false);
            }
        }
        //---------------------------------------------------------------------------判断金额
        bottomPayDialog.setContentView(inflate);
        Window window = bottomPayDialog.getWindow();
        // Anchored to the bottom at full width with content height, as an action sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.y = 0; // 对话框纵坐标位置
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度填满全屏
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度自适应

        window.setAttributes(layoutParams);

        // The back key does not close the sheet; only back_img and a successful submit do.
        bottomPayDialog.setCancelable(false);

        bottomPayDialog.show();
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomPayDialog.dismiss();
            }
        });

        // When the WeChat box (payCheckBoxes index 4) is checked, submit first checks that WeChat
        // is installed. Otherwise, or once that check passes, it closes the sheet and opens
        // PayPasswordDialog with this activity as its listener.
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.appContext, null);
                api.registerApp("app_id");

                if (api.isWXAppInstalled()) {
                    api.getWXAppSupportAPI();
                }
                if (payCheckBoxes[4].isChecked() && !MyApplication.getInstance().isWeChatInstalled(MyApplication.appContext)) {
                    ToastUtil2.show("请先安装微信");
                } else {
                    bottomPayDialog.dismiss();

                    payPasswordDialog = new PayPasswordDialog(GoodsDetailsPageAcitivity.this, "", GoodsDetailsPageAcitivity.this);
                    payPasswordDialog.show();
                }
            }
        });
        // 初始化提交按钮的状态
        submitBtn.setClickable(false);
    }

    /**
     * 选择支付方式后调用，重新计算每个支付方式还能分摊的金额
     *
     * @param checkBoxes          分摊支付方式的选择框
     * @param amounts             每个分摊方式的可用余额
     * @param amoutViews          显示每个分摊方式金额的文本
     * @param payMoney            初始的需要支付的总额
     * @param payMoney1           显示总的还需支付金额
     * @param weChatOrAlipayCheck 微信、支付宝选择框
     */
    private void recalculatePayAmounts(CheckBox[] checkBoxes, double[] amounts, TextView[] amoutViews, double payMoney,
                                       TextView payMoney1, CheckBox[] weChatOrAlipayCheck) {
        // 还需要支付的金额
        pendingAmount = payMoney;
        boolean canSubmit = false;
        // Walks the wallet sources in array order and deducts each checked balance from
        // pendingAmount. Example with payMoney 50 and consumption 20 and subsidy 40 both checked:
        // consumption leaves 30 and shows -20.00; subsidy overshoots to -10 and shows -30.00, the
        // part it actually covers; later boxes are then unchecked and show their available amount.
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                double tempMoeny = pendingAmount;//在扣除该项前，记录一下还需支付的金额
                // 每次选中分摊支付列表后，第一步先更改需要支付的总金额
                pendingAmount -= amounts[i];
                // A positive remainder means this source is used in full and shows its whole
                // balance as the deduction.
                if (pendingAmount > 0) {
                    // 该项余额不足以付清时
                    amoutViews[i].setText(decimalFormat.format(-amounts[i])); // 显示该项抵扣的金额
                } else {
                    // Index 0 is ejinfen, whose amount is always 0, so it settles the order on its
                    // own only when payMoney is 0 or less.
                    if (i > 0) {
                        amoutViews[i].setText(decimalFormat.format(-tempMoeny)); // 显示该项抵扣的金额
                    } else {
                        amoutViews[i].setText(decimalFormat.format(-payMoney)); // 显示该项抵扣的金额
                    }

                    // 金额已付清，取消后面的选择框
                    for (int j = i + 1; j < checkBoxes.length; j++) {
                        checkBoxes[j].setChecked(false);
                        amoutViews[j].setText("可用" + decimalFormat.format(amounts[j])); // 显示每个分摊的可用余额

                    }
                }
                canSubmit = true;
            } else {
                // 没选中的这一列，显示每个分摊的可支付余额
                amoutViews[i].setText("可用" + decimalFormat.format(amounts[i])); // 显示每个分摊的可用余额

            }
        }
        // A remaining debt unlocks WeChat and Alipay. Full wallet coverage shows 0.00, then clears
        // and locks them, so no external payment is added to a covered order.
        if (pendingAmount > 0) {
            payMoney1.setText("还需支付:" + decimalFormat.format(pendingAmount));
            setPayOptionsEnabled(weChatOrAlipayCheck, true);
        } else {
            payMoney1.setText("还需支付:" + decimalFormat.format(0L));
            setPayOptionsEnabled(weChatOrAlipayCheck, false);
        }
        // A checked external method also allows submit, even when no wallet source is checked.
        if (wechatCheckBox.isChecked() || alipayCheckBox.isChecked()) {
            canSubmit = true;
        }
        setSubmitEnabled(submitBtn, canSubmit);
    }

    /**
     * When enabled, makes both external rows and boxes clickable. When disabled, unchecks
     * whichever of WeChat or Alipay is checked and makes both rows and boxes unclickable.
     */
    private void setPayOptionsEnabled(CheckBox[] checkBoxes, boolean enabled) {
        for (CheckBox checkBox : checkBoxes) {
            if (enabled) {
                if (!checkBox.isChecked()) {
                    if (checkBox.equals(wechatCheckBox)) {
                        if (wechatCheckBox.isChecked()) {
                            alipayCheckBox.setChecked(false);
                        }
                    } else if (checkBox.equals(alipayCheckBox)) {
                        if (alipayCheckBox.isChecked()) {
                            wechatCheckBox.setChecked(false);
                        }
                    }

                }
                wechatLayout.setClickable(true);
                alipayLayout.setClickable(true);
                wechatCheckBox.setClickable(true);
                alipayCheckBox.setClickable(true);
            } else {
                if (!checkBox.isChecked()) {
                    checkBox.setChecked(false);

                }
                if (wechatCheckBox.isChecked()) {
                    wechatCheckBox.setChecked(false);
                } else if (alipayCheckBox.isChecked()) {
                    alipayCheckBox.setChecked(false);

                }
                wechatLayout.setClickable(false);
                alipayLayout.setClickable(false);
                wechatCheckBox.setClickable(false);
                alipayCheckBox.setClickable(false);
            }
        }
    }

    /**
     * Enables submit (clickable, submit_btn_bg_01) or disables it (not clickable,
     * submit_btn_bg_03). At pendingAmount 0 or less, the enabled argument decides; otherwise the
     * argument is ignored and WeChat or Alipay must be checked. For example, owing 30 after wallet
     * deductions with neither checked leaves submit disabled.
     */
    private void setSubmitEnabled(TextView submitBtn, boolean enabled) {
        if (pendingAmount <= 0) {
            //订单合计支付完
            if (enabled) {
                submitBtn.setClickable(true);
                submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
            } else {
                submitBtn.setClickable(false);
                submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_03);
            }
        } else if (wechatCheckBox.isChecked() || alipayCheckBox.isChecked()) {
            submitBtn.setClickable(true);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_01);
        } else {
            submitBtn.setClickable(false);
            submitBtn.setBackgroundResource(R.drawable.submit_btn_bg_03);
        }
    }

    @Override
    public void onBackPressed() {
        // An open image watcher consumes the back press and closes itself first.
        if (!imageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so that events stop reaching a destroyed page.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_details_page;
    }

    @Override
    public void onPasswordInput(String pass) {
        // An empty code is rejected locally, without a request.
        if (pass.equals("")) {
            ToastUtil2.show("安全码不能为空");
        } else {
            showLoading();
            // Builds the type list from the checked boxes as index plus one; for example,
            // consumption and WeChat checked give "2,5", and deleteCharAt drops the trailing
            // comma.
            StringBuffer payTypeStringBuffer = new StringBuffer();
            for (int i = 0; i < payCheckBoxes.length; i++) {
                if (payCheckBoxes[i].isChecked()) {
                    payTypeStringBuffer.append((i + 1) + ",");
                }
            }
            String payType = payTypeStringBuffer.deleteCharAt(payTypeStringBuffer.length() - 1).toString();
            // The reply arrives as request code 239: success picks a settlement route in
            // onResponse, and failure shows inside the password dialog.
            showLoading();
            //提交
            detailsPresenter.payOrderByWallet(token, payType, "物流/快递支付", "", pass, detailsInfo.getOrder_id());
        }

    }

    @Override
    public void onPasswordCancel() {
        payPasswordDialog.cancel();
    }

    @Override
    public void onForgetPassword() {
        ChangePasswordActivity.start(this);
    }
}
