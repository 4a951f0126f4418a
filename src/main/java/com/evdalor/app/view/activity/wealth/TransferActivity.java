/*
 * Moves money out of the user's balance, either to another account or into the mall subsidy; a
 * type picker toggles which input rows are visible. The Balance passed in by the caller fills the
 * available-amount labels and drives the local over-limit checks. For an account transfer, Next
 * asks the presenter for the payee (reply 307), which opens a bottom confirm sheet whose button
 * opens the pay-password dialog. A subsidy transfer goes straight to that dialog. The entered
 * password sends the real request (reply 308 or 310), and on success the screen posts a refresh
 * event and closes.
 */
package com.evdalor.app.view.activity.wealth;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdalor.app.R;
import com.evdalor.app.model.entity.Balance;
import com.evdalor.app.model.entity.FriendsId;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.presenter.ItemRequest;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.app.util.PayDialog.PayPasswordDialog;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.me.ChangeSafetyPSActivity;
import com.evdalor.app.view.activity.me.FriendsCircleAcitivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TransferActivity extends SwipeBackAppCompatActivity implements PayPasswordDialog.PayPasswordListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lly_select)
    LinearLayout llySelect;
    @BindView(R.id.txtSelectType)
    TextView txtSelectType;
    @BindView(R.id.txtAmountAvailable)
    TextView txtAmountAvailable;
    @BindView(R.id.txtAllAvailable)
    TextView txtAllAvailable;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.llyAmountAvailable)
    LinearLayout llyAmountAvailable;
    @BindView(R.id.txtMallAvailable)
    TextView txtMallAvailable;
    @BindView(R.id.txtAllMall)
    TextView txtAllMall;
    @BindView(R.id.edit_mall_money)
    EditText editMallMoney;
    @BindView(R.id.llyMall)
    LinearLayout llyMall;
    @BindView(R.id.txtFriends)
    TextView txtFriends;
    @BindView(R.id.edit_ID)
    EditText editID;
    @BindView(R.id.llyID)
    LinearLayout llyID;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Presenter whose replies come back through handleMessage and handleMessageError, keyed by
     * method id.
     */
    private ItemRequest transferPresenter;
    /**
     * Recreated each time a password is needed; the success and error branches call into whichever
     * instance was created last.
     */
    private PayPasswordDialog payDialog;
    private MaterialDialog.Builder dialogBuilder;
    /**
     * Holds only the most recently shown loading dialog, which dismissLoading closes.
     */
    private MaterialDialog loadingDialog;
    private Balance balance = new Balance();
    /**
     * Bottom confirm sheet, null until the first account-transfer payee lookup builds it.
     */
    public Dialog dialog;
    /**
     * Views inside the confirm sheet, assigned only when showTransferConfirmDialog inflates it;
     * idText later supplies the payee id sent with the password.
     */
    private TextView nameText, idText, moneyText;
    /**
     * Request code that matches the friend picker's reply in onActivityResult.
     */
    private int friendsRequestCode = 1;

    //	转账类型（0 转出到其他账户 1 转出到商城补贴）
    private int transferType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initData() {
        // Expects the Balance the wallet screen stores under this key; the click listeners below
        // later read its DATA amounts.
        balance = (Balance) getIntent().getSerializableExtra("Balance");
        // Without a CODE the amount labels keep their layout text.
        if (balance.getCODE() != null) {
            // This local string shadows the field, hence the explicit this.balance on the
            // following lines.
            String balance = String.valueOf(this.balance.getDATA().getBalance());
            String commission = String.valueOf(this.balance.getDATA().getCommission());
            txtAmountAvailable.setText(String.valueOf("可转金额" + balance + "元"));
            // The subsidy line shows the commission value twice, once as the running total and
            // once as the transferable amount.
            txtMallAvailable.setText(String.valueOf("累计补贴" + commission + "可转金额" + commission + "元"));
        }
        transferPresenter = new ItemRequest(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("转账");
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(false);
                supportActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Next validates according to transferType: type 0 needs both an amount and a payee id,
        // type 1 only the subsidy amount.
        btnNext.setOnClickListener(v -> {
            if (transferType == 0) {
                if (TextUtils.isEmpty(editMoney.getText().toString().trim()) || TextUtils.isEmpty(editID.getText().toString().trim())) {
                    ToastUtil2.show("转账金额与收款对象ID不能为空！");
                    return;
                }
                // With a balance of 100.0, entering 150 shows the insufficient-balance toast and
                // sends nothing, while entering 80 goes on to the payee lookup.
                Double money = typedAmount(editMoney);
                if (money == null) {
                    return;
                }
                if ((money > balance.getDATA().getBalance())) {
                    ToastUtil2.show( "余额不足!");
                    return;
                }
                // The loading dialog opened here is closed by either the 307 success branch or the
                // 307 error branch.
                showLoading("正在获取转账对象信息...");
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("token", Login.getInstance().getDATA().getToken());
                hashMap.put("opposite_party_id", editID.getText().toString().trim());
                // This only resolves the payee; no money moves until the password is entered in
                // the later dialog.
                transferPresenter.getFriendsId(hashMap);
            } else {

                if ((TextUtils.isEmpty(editMallMoney.getText().toString().trim()))) {
                    ToastUtil2.show( "请输入转账金额！");
                    return;
                }
                Double mallMoney = typedAmount(editMallMoney);
                if (mallMoney == null) {
                    return;
                }
                if ((mallMoney > balance.getDATA().getCommission())) {
                    ToastUtil2.show( "余额不足!");
                    return;
                }
                // Subsidy transfers skip the payee lookup and confirm sheet and ask for the
                // password directly, with this activity as the listener.
                payDialog = new PayPasswordDialog(this, editMallMoney.getText().toString().trim(), TransferActivity.this);
                payDialog.show();
            }
        });
        llySelect.setOnClickListener(v -> showTransferTypeDialog());
        // The fill-all buttons copy the whole balance or commission into the matching field, but
        // only when the Balance has a CODE and that amount is above zero.
        txtAllAvailable.setOnClickListener(v -> {
            if ((balance.getCODE() != null && balance.getDATA().getBalance() > 0)) {
                editMoney.setText(String.valueOf(balance.getDATA().getBalance()));
            } else {
                ToastUtil2.show( "没有可转余额!");
            }
        });
        txtAllMall.setOnClickListener(v -> {
            if ((balance.getCODE() != null && balance.getDATA().getCommission() > 0)) {
                editMallMoney.setText(String.valueOf(balance.getDATA().getCommission()));
            } else {
                ToastUtil2.show( "没有可转余额!");
            }
        });
        txtFriends.setOnClickListener(v -> {
            Intent intent = new Intent(this, FriendsCircleAcitivity.class);
            intent.putExtra("page", 1);
            // The picker's reply is handled in onActivityResult under friendsRequestCode.
            startActivityForResult(intent, friendsRequestCode);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply with data for this request code fills the payee field whatever the resultCode;
        // a missing friends_id extra leaves the field unchanged.
        if ((requestCode == friendsRequestCode) && (data != null)) {
            String friendsId = data.getStringExtra("friends_id");
            if (friendsId != null) {
                editID.setText(friendsId);
            }
        }
    }

    @Override
    public void handleMessage(int method, Message msg) {
        super.handleMessage(method, msg);
        if (method == 307) {
            // payee info loaded
            FriendsId result = (FriendsId) msg.obj;
            // The sheet must be built first, because building it assigns nameText, idText and
            // moneyText, which the next lines fill.
            showTransferConfirmDialog();
            nameText.setText(result.getDATA().getUsername());
            idText.setText(String.valueOf(result.getDATA().getId()));
            // The amount is shown with a yuan-sign prefix, and this same text is what the confirm
            // button later hands to the password dialog.
            moneyText.setText(String.valueOf("￥" + editMoney.getText().toString().trim()));
            dismissLoading();
        } else if (method == 308) {
            // transfer to another account done
            payDialog.onSuccess();
            // Closes the confirm sheet, which exists here because account transfers reach the
            // password only through it.
            dialog.dismiss();
            // The wallet screen listens for this string and reloads its balance.
            EventBus.getDefault().post("refresh");
            finish();
        } else if (method == 310) {
            // transfer to mall subsidy done; the confirm dialog is only created for account transfers
            payDialog.onSuccess();
            if (dialog != null) {
                dialog.dismiss();
            }
            EventBus.getDefault().post("refresh");
            finish();
        }
    }

    @Override
    public void handleMessageError(int method, String error) {
        super.handleMessageError(method, error);
        if (method == 307) {
            // A failed payee lookup only shows the message and closes the loading dialog, leaving
            // the inputs as they were.
            ToastUtil2.show( error);
            dismissLoading();
        } else if (method == 308) {
            // Payment errors go to the open password dialog rather than to a toast.
            payDialog.showError(error);
        } else if (method == 310) {
            payDialog.showError(error);
        }
    }

    /**
     * Single-choice picker preselected at the current transferType; the list order makes the
     * position equal the type code, 0 for another account and 1 for the mall subsidy.
     */
    /**
     * The amount typed in the field, or null after asking for an amount when it is no number (e.g. ".").
     */
    private Double typedAmount(EditText field) {
        try {
            return Double.valueOf(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil2.show( "请输入转账金额！");
            return null;
        }
    }

    private void showTransferTypeDialog() {
        String[] arrays = {"转出到其他账户", "转出到商城补贴金"};
        new MaterialDialog.Builder(this).title("请选择转出类型")
                .items(arrays)
                .positiveText("确定")
                .negativeText("取消")
                .itemsCallbackSingleChoice(transferType, (dialog, itemView, position, text) -> {
                    // Position 0 shows the balance-amount and payee-id rows and hides the subsidy
                    // row; any other position does the reverse.
                    if (position == 0) {
                        llyAmountAvailable.setVisibility(View.VISIBLE);
                        llyID.setVisibility(View.VISIBLE);
                        llyMall.setVisibility(View.GONE);
                    } else {
                        llyAmountAvailable.setVisibility(View.GONE);
                        llyID.setVisibility(View.GONE);
                        llyMall.setVisibility(View.VISIBLE);
                    }
                    transferType = position;
                    txtSelectType.setText(text);
                    // Returning true accepts the chosen item in the single-choice callback.
                    return true;
                })
                .show();
    }

    /**
     * Builds a new sheet on every call and replaces the dialog and text-view fields, so the latest
     * payee lookup always owns them.
     */
    private void showTransferConfirmDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_transfer_dialog, null);
        ImageView imgClose = (ImageView) inflate.findViewById(R.id.imgClose);
        nameText = (TextView) inflate.findViewById(R.id.txtName);
        idText = (TextView) inflate.findViewById(R.id.txtID);
        moneyText = (TextView) inflate.findViewById(R.id.txtMoney);
        Button btnCommit = (Button) inflate.findViewById(R.id.btnCommit);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width, content height and no vertical offset pin the sheet flush to the bottom
        // edge.
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.show();
        btnCommit.setOnClickListener(v -> {
            // Passes the displayed amount text, currency sign included, as the dialog's amount.
            payDialog = new PayPasswordDialog(this, moneyText.getText().toString(), TransferActivity.this);
            payDialog.show();
        });
        imgClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Called by the password dialog, and transferType picks the request. Account transfers send
     * the payee id read from the confirm sheet (the server's id, not the typed input) with the
     * editMoney amount. Subsidy transfers send only the editMallMoney amount. Both pass the
     * password through PasswordUtil.encrypt first.
     */
    @Override
    public void onPasswordInput(String psw) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (transferType == 0) {
            hashMap.put("token", Login.getInstance().getDATA().getToken());
            hashMap.put("opposite_party_id", idText.getText().toString().trim());
            hashMap.put("security_password", PasswordUtil.encrypt(psw));
            hashMap.put("money", editMoney.getText().toString().trim());
            transferPresenter.friendsTransfer(hashMap);
        } else {
            hashMap.put("token", Login.getInstance().getDATA().getToken());
            hashMap.put("security_password", PasswordUtil.encrypt(psw));
            hashMap.put("money", editMallMoney.getText().toString().trim());
            transferPresenter.transmitSubsidyMoney(hashMap);
        }
    }

    @Override
    public void onPasswordCancel() {
        payDialog.cancel();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onForgetPassword() {
        ChangeSafetyPSActivity.start(this);
    }

    @Override
    public void showLoading(String message) {
        // The builder is created once with a fixed title and cancelling turned off; each call only
        // swaps the message and shows a new indeterminate progress dialog.
        if (dialogBuilder == null) {
            dialogBuilder = new MaterialDialog.Builder(this);
            dialogBuilder.cancelable(false);
            dialogBuilder.title("等一下");
        }
        dialogBuilder.content(message)
                .progress(true, 0);
        loadingDialog = dialogBuilder.show();
    }

    @Override
    public void dismissLoading() {
        // Dismisses only the last dialog returned by show(), so showLoading must have run first.
        loadingDialog.dismiss();
    }
}
