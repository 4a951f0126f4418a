/*
 * Lets the user recharge the wallet through WeChat or Alipay. Tapping a method's layout records it
 * in payType, and the recharge button checks the method and the amount. It then asks ItemRequest
 * for either a WeChat unified order or an Alipay gateway order. onSuccess turns code 312 into a
 * WeChat PayReq sent through wxApi, and code 313 into an Alipay payV2 call on a worker thread.
 * That worker posts its result to payHandler on the main thread. A resultStatus of 9000 there
 * posts "refresh" on EventBus and finishes the host activity.
 */
package com.evdalor.app.view.fragment.rechargePage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evdalor.app.R;
import com.evdalor.app.presenter.ItemRequest;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.WechatBean;
import com.evdalor.app.model.entity.alipay.AlipayBean;
import com.evdalor.app.model.entity.alipay.AuthResult;
import com.evdalor.app.model.entity.alipay.PayResult;
import com.evdalor.app.util.PreferenceUtil;
import com.evdalor.app.util.AmountValidator;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OnlineFragment extends BaseFragment {


    @BindView(R.id.edit_approve_code)
    EditText editApproveCode;
    @BindView(R.id.checkbox_wechat)
    CheckBox checkboxWechat;
    @BindView(R.id.layout_wechat)
    LinearLayout layoutWechat;
    @BindView(R.id.checkbox_alipay)
    CheckBox checkboxAlipay;
    @BindView(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @BindView(R.id.btnRecharge)
    TextView btnRecharge;

    private ItemRequest uploadHelper;
    private IWXAPI wxApi;
    /**
     * Starts at 0 for no choice. It becomes 1 for WeChat or 2 for Alipay, and recharge refuses to
     * proceed while it is 0.
     */
    private int payType = 0;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_online, container, false);
                ButterKnife.bind(this, rootView);
                setupListeners();
            }
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void setupListeners() {
        // Created without an app id. onSuccess registers the app id from the server response
        // before sending the payment request.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
        uploadHelper = new ItemRequest(this, getContext());
        // The two layout handlers always set both checkboxes, so exactly one stays checked once
        // the user has chosen.
        layoutWechat.setOnClickListener(v -> {
            checkboxWechat.setChecked(true);
            checkboxAlipay.setChecked(false);
            payType = 1;
        });
        layoutAlipay.setOnClickListener(v -> {
            checkboxWechat.setChecked(false);
            checkboxAlipay.setChecked(true);
            payType = 2;
        });
        btnRecharge.setOnClickListener(v -> {
            if (payType == 0) {
                ToastUtil2.show("请选择支付的方式");
                return;
            }
            // The amount goes through AmountValidator first and through the emptiness check
            // second. Each failure shows its own toast and stops the request.
            if (!AmountValidator.isValid(editApproveCode.getText().toString().trim())) {
                ToastUtil2.show("输入金额有误");
                return;
            }
            if (TextUtils.isEmpty(editApproveCode.getText().toString().trim())) {
                ToastUtil2.show("请输入金额");
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            // Only the amount comes from user input. The user id comes from the logged-in session,
            // and the other keys are fixed values shared by both payment methods.
            params.put("total_fee", editApproveCode.getText().toString().trim());
            params.put("user_id", Login.getInstance().getDATA().getId());
            params.put("zf_fs", "1");
            params.put("order_parent_no", "");
            params.put("order_no", "");
            params.put("address_id", "0");
            if (payType == 2) {
                showLoadingWithMessage("正在请求数据...");
                params.put("body_desc", "支付宝充值");
                uploadHelper.payGateway(params);
            } else if (payType == 1) { //微信充值选择
                IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.appContext, null);
                api.registerApp("app_id");
                if (api.isWXAppInstalled()) {
                    api.getWXAppSupportAPI();
                }
                // This check returns before showLoadingWithMessage runs, so no dialog is left open
                // when WeChat is missing.
                if (!MyApplication.getInstance().isWeChatInstalled(MyApplication.appContext)) {
                    ToastUtil2.show("请先安装微信");
                    return;
                }
                showLoadingWithMessage("正在请求数据...");
                params.put("body_desc", "微信充值");
                uploadHelper.getWechatUnifiedOrder(params);
                PreferenceUtil.put("weixintm","wallet");
            }

        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onSuccess(int code, Message msg) {
        super.onSuccess(code, msg);
        // The dialog is dismissed before the payment call, so it is closed even if the try block
        // below throws.
        dismissLoading();
        try {
            if (code == 312) {
                WechatBean wechatBean = (WechatBean) msg.obj;
                // Registers wxApi with the app id from the response before payWithWechat uses it.
                wxApi.registerApp(wechatBean.getAppid());
                payWithWechat(wechatBean);
            } else if (code == 313) {
                AlipayBean alipayBean = (AlipayBean) msg.obj;
                payWithAlipay(alipayBean.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtil2.show(msg);
        dismissLoading();
    }

    private void payWithWechat(WechatBean wechatBean) {
        PayReq req = new PayReq();
        req.appId = wechatBean.getAppid();
        req.partnerId = wechatBean.getPartnerid();
        req.prepayId = wechatBean.getPrepayid();
        // This is the fixed package value that the WeChat SDK uses for app payments. The remaining
        // fields are copied from the server's unified-order response.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatBean.getNoncestr();
        // PayReq stores the timestamp as a string, so the numeric value from the response is
        // converted.
        req.timeStamp = String.valueOf(wechatBean.getTimestamp());
        req.sign = wechatBean.getSign();
        wxApi.sendReq(req);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map returns
     * to the main thread as message what=1. The second argument, true, asks the SDK to show its
     * own loading UI.
     */
    public void payWithAlipay(String data) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(data, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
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
                        // On success, the app posts "refresh" for other screens and closes the
                        // host activity if the fragment is still attached. Any other status is
                        // ignored without a message.
                        EventBus.getDefault().post("refresh");
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                    break;
                }
                case 2: {

                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getActivity(),
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getActivity(),
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
