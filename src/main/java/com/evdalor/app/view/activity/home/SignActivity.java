/*
 * Collects what a contract signing needs: agency region, ID address, payment mode and an optional
 * percent. It then confirms the contract once a security code is entered. initData reads the
 * contract and percent settings from the launching Intent and asks the presenter for the user's
 * balances. Presenter replies come back through onRequestSucceed and onRequestFailed, keyed by
 * state 205 for balances and 206 for confirmation. The region arrives as an EventBus
 * AddressMessageEvent. After confirmation succeeds, the signature screen opens; when it returns,
 * ContractActivity is started and this screen finishes.
 */
package com.evdalor.app.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.HeTong;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.city.AddressMessageEvent;
import com.evdalor.app.model.entity.treasure.ContractConfirmInfoBean;
import com.evdalor.app.model.entity.treasure.SearchUserMoneyBean;
import com.evdalor.app.presenter.NoticeOrderRequest;
import com.evdalor.app.util.PayDialog.PayPasswordDialog;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.util.view.CityCheckFiveDialog;
import com.evdalor.app.util.view.ClearEditText;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.me.ChangeSafetyPSActivity;
import com.evdalor.app.view.activity.wealth.ContractActivity;
import com.evdalor.app.view.fragment.contract.SignatureUserActivity;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignActivity extends SwipeBackAppCompatActivity implements PayPasswordDialog.PayPasswordListener {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_real_name)
    TextView etRealName;
    @BindView(R.id.ly_real_name)
    LinearLayout lyRealName;
    @BindView(R.id.et_id)
    TextView etId;
    @BindView(R.id.ly_id)
    LinearLayout lyId;
    @BindView(R.id.et_real_phone)
    TextView etRealPhone;
    @BindView(R.id.ly_real_phone)
    LinearLayout lyRealPhone;
    @BindView(R.id.ly_ok)
    LinearLayout lyOk;
    @BindView(R.id.tv_util)
    TextView tvUtil;
    @BindView(R.id.lyUtil)
    LinearLayout lyUtil;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_user_id)
    TextView etUserId;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.balance_ll)
    LinearLayout balanceLl;
    @BindView(R.id.eshop_gold_tv)
    TextView eshopGoldTv;
    @BindView(R.id.eshop_gold_ll)
    LinearLayout eshopGoldLl;
    @BindView(R.id.etAddress)
    ClearEditText etAddress;
    @BindView(R.id.lyAddress)
    LinearLayout lyAddress;
    @BindView(R.id.checkbox_eshop_gold)
    CheckBox checkboxEshopGold;
    @BindView(R.id.checkbox_alipay)
    CheckBox checkboxAlipay;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Created on each valid submit; the cancel and state-206 paths use it, and they are reached
     * only after a submit has shown it.
     */
    private PayPasswordDialog payPasswordDialog;
    /**
     * Sent to confirmContract as-is; only the gold checkbox handler changes it.
     */
    private String payMode = "2";
    /**
     * Becomes -1 when the Intent has no "cid" extra.
     */
    private int contractId;
    private String orderPrice;
    private String token = "";
    /**
     * Stays null until an AddressMessageEvent arrives, and submit refuses to proceed while it is
     * null.
     */
    private HeTong regionalInfo = null;
    private String address = "";
    private String idCard = "";
    private String phone = "";
    private SearchUserMoneyBean balanceBean = null;
    /**
     * Sent to confirmContract as text; it stays "0" unless the percent dialog accepts a value.
     */
    private String percent = "0";
    private boolean percentEnabled = false;
    private int partnerPercent = 0;

    /**
     * The extra keys must match the getXxxExtra calls in initData, which supply the defaults -1,
     * false and 0 when an extra is absent.
     */
    public static void start(Context context, int contractId, String order_price, Boolean percent, int partnerPercent) {
        context.startActivity(new Intent(context, SignActivity.class)
                .putExtra("cid", contractId)
                .putExtra("order_price", order_price)
                .putExtra("PERCENT", percent)
                .putExtra("PARTNERPERCENT", partnerPercent)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activty_sign;
    }

    @Override
    protected void initData() {
        // Gold amounts show six decimals and balances two, e.g. 12.5 becomes 12.500000 and 12.50
        // respectively.
        eshopGoldFormat = new DecimalFormat("0.000000");
        balanceFormat = new DecimalFormat("0.00");
        // Requires a logged-in session, since getDATA() is dereferenced directly.
        token = Login.getInstance().getDATA().getToken();
        contractId = getIntent().getIntExtra("cid", -1);
        orderPrice = getIntent().getStringExtra("order_price");
        percentEnabled = getIntent().getBooleanExtra("PERCENT", false);
        partnerPercent = getIntent().getIntExtra("PARTNERPERCENT", 0);
        presenter = new NoticeOrderRequest(this, this);
        // The loading indicator is hidden by the state-205 success branch or by any failure.
        showLoading();
        presenter.getContractUserMoney(token);
    }

    NoticeOrderRequest presenter;
    private DecimalFormat balanceFormat, eshopGoldFormat;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so onMoonEvent receives events only while this
        // screen exists.
        EventBus.getDefault().register(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("填写信息");
        // Only users whose real-name flag is 1 get their details prefilled. The ID card must be
        // non-empty and the phone at least three characters, or substring throws.
        if (Login.getInstance().getDATA().getIs_real_name() == 1) {
            etUserId.setText(Login.getInstance().getDATA().getId() + "");
            this.idCard = Login.getInstance().getDATA().getIdcard();
            this.phone = Login.getInstance().getDATA().getPhone();
            // Keeps the first and last character around sixteen stars; the star count does not
            // depend on the ID's length.
            etId.setText(this.idCard.substring(0, 1) + "****************" + this.idCard.substring(this.idCard.length() - 1, this.idCard.length()));
            // Keeps the first three and last three digits, e.g. 13812345678 becomes 138*****678.
            etRealPhone.setText(this.phone.substring(0, 3) + "*****" + this.phone.substring(this.phone.length() - 3, this.phone.length()));
            lyOk.setVisibility(View.VISIBLE);
            etRealName.setText(Login.getInstance().getDATA().getUsername());
            tvUtil.setText(orderPrice);
        }
        // Shows the partner cap only when the launcher enabled percent use; the percent dialog
        // uses the same flag.
        if (percentEnabled) {
            tvType.setText("(最多可用合同的" + partnerPercent + "%)");
        }
    }

    /**
     * An empty code shows a toast and leaves the dialog open. Otherwise all collected state,
     * including payMode and percent as they stand, is sent, and the reply arrives as state 206.
     */
    @Override
    public void onPasswordInput(String password) {
        if (password.equals("")) {
            ToastUtil2.show("安全码不能为空");
        } else {
            presenter.confirmContract(token, contractId, password, payMode, orderPrice, address, regionalInfo, percent);
        }
    }

    @Override
    public void onPasswordCancel() {
        payPasswordDialog.cancel();
    }

    @Override
    public void onForgetPassword() {
        ChangeSafetyPSActivity.start(SignActivity.this);
    }

    /**
     * State 206 comes from the confirmation call, so its message is shown inside the still-open
     * password dialog for another try. Other failures, including the balance request, become a
     * toast.
     */
    @Override
    public void onRequestFailed(int state, String message) {
        super.onRequestFailed(state, message);
        hideLoading();
        switch (state) {
            case 206:
                payPasswordDialog.showError(message);
                break;
            default:
                ToastUtil2.show(message);
                break;
        }
    }

    /**
     * Each event replaces regionalInfo entirely. The region name and id come from the event
     * instance, while the province, city and district names come from AddressMessageEvent's static
     * getters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(AddressMessageEvent address) {
        regionalInfo = new HeTong();
        // Joins the region and the three static names with single spaces, e.g. region, province,
        // city, district.
        tvAddress.setText(address.getOne() + " " + AddressMessageEvent.getmCurrentProviceName() + " " + AddressMessageEvent.getmCurrentCityName() + " " + AddressMessageEvent.getmCurrentDistrictName());
        regionalInfo.setProvice_name(AddressMessageEvent.getmCurrentProviceName());
        regionalInfo.setRegional_id(address.getOneId());
        regionalInfo.setRegional_name(address.getOne());
        regionalInfo.setProvice_id(address.getpId());
        regionalInfo.setCounty_name(AddressMessageEvent.getmCurrentDistrictName());
        regionalInfo.setCounty_id(address.getdId());
        regionalInfo.setCity_name(AddressMessageEvent.getmCurrentCityName());
        regionalInfo.setCity_id(address.getcId());
    }

    /**
     * Runs the base handling first, then branches on the same state codes used by onRequestFailed.
     */
    @Override
    public void onRequestSucceed(int state, Message success) {
        super.onRequestSucceed(state, success);
        switch (state) {
            case 205:
                hideLoading();
                balanceBean = (SearchUserMoneyBean) success.obj;
                Double orderPriceDouble = Double.valueOf(orderPrice);
                // Stops the user from toggling the second payment box; its checked state comes
                // only from the layout or code.
                checkboxAlipay.setClickable(false);
                eshopGoldTv.setText("可用" + eshopGoldFormat.format(balanceBean.getDATA().getBalance_c()));
                balanceTv.setText("可用" + balanceFormat.format(balanceBean.getDATA().getBalance()));
                break;
            case 206:
                // The dialog closes before navigation. The order number from the response is
                // passed with the contract id, and request code 1 is matched in onActivityResult.
                payPasswordDialog.cancel();
                ContractConfirmInfoBean contractConfirmInfoBean = (ContractConfirmInfoBean) success.obj;
                //签名上传
                Intent intent = new Intent(SignActivity.this, SignatureUserActivity.class);
                intent.putExtra("cid", contractId);
                intent.putExtra("order_sn", contractConfirmInfoBean.getDATA());
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any return from the signature screen, whatever its
        // resultCode, moves on to ContractActivity and closes this screen.
        if (requestCode == 1) {
            ContractActivity.start(this, 1);
            finish();
        }
    }

    @OnClick({R.id.checkbox_eshop_gold, R.id.checkbox_alipay, R.id.lyAddress, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_eshop_gold:
                if (!checkboxAlipay.isChecked()) {
                    ToastUtil2.show("余额不足");
                }
                // Evaluated on every gold-box tap, e.g. both boxes checked gives "1,2" and any
                // other combination gives "2".
                if (checkboxEshopGold.isChecked() && checkboxAlipay.isChecked()) {
                    payMode = "1,2";
                } else {
                    payMode = "2";
                }
                // The percent dialog opens only when the gold box is checked and percent use is
                // enabled. It is prefilled with 10 and restricted to number input.
                if (checkboxEshopGold.isChecked() && percentEnabled) {
                    new MaterialDialog.Builder(this)
                            .title("消费金比例(0%-" + partnerPercent + "%)")
                            .inputType(InputType.TYPE_CLASS_NUMBER)
                            .input("请输入消费金使用比例%", "10", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog materialDialog, CharSequence inputCharSequence) {
                                    // An empty or out-of-range entry only shows a toast and leaves
                                    // percent at its previous value.
                                    if (!TextUtils.isEmpty(inputCharSequence)) {
                                        Double aDouble = Double.valueOf(inputCharSequence.toString());
                                        // The accepted cap is the smaller of 50 and
                                        // partnerPercent, e.g. partnerPercent 30 accepts 30 and
                                        // rejects 31, while partnerPercent 80 caps at 50.
                                        if (aDouble > Math.min(50, partnerPercent)) {
                                            ToastUtil2.show("超出范围");
                                        } else {
                                            percent = inputCharSequence.toString();
                                        }
                                    } else {
                                        ToastUtil2.show("请输入比例");
                                    }
                                }
                            }).show();
                }

                break;
            case R.id.checkbox_alipay:
                break;
            case R.id.lyAddress:
                // Opens the region picker as a dialog fragment with the action-sheet style.
                CityCheckFiveDialog dialog = new CityCheckFiveDialog();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.ActionSheetDialogStyle);
                dialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_submit:
                // Checks run in order, region and then address text; the first failure shows a
                // toast and returns without opening the dialog.
                if (regionalInfo == null) {
                    ToastUtil2.show("请选择代理区");
                    return;
                }
                address = etAddress.getText().toString();
                if (address.equals("")) {
                    ToastUtil2.show("请填写身份住址信息");
                    return;
                }
                if (payMode.equals("")) {
                    ToastUtil2.show("所选金额不够");
                } else {
                    // A new dialog is built on each submit and replaces the earlier reference that
                    // the callbacks use.
                    payPasswordDialog = new PayPasswordDialog(this, "输入安全码", this);
                    payPasswordDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
