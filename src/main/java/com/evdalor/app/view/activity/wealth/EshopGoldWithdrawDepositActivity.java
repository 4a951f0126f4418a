/*
 * Moves part of the mall subsidy balance into the user's account balance. The available amount
 * arrives as the "money" string extra, and a text watcher enables the next button only while the
 * typed amount parses above zero. Pressing next compares the amount with the available sum; if it
 * fits, a bottom confirmation sheet shows the user name, id and amount. The sheet's submit opens a
 * security-code dialog, whose OK sends token, code and amount through GroupRequest.withdrawMoney.
 * Request code 221 then toasts the server message, opens the consume detail screen and closes this
 * one, while errors toast their message.
 */
package com.evdalor.app.view.activity.wealth;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdalor.app.R;
import com.evdalor.app.model.entity.CommonBean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.presenter.GroupRequest;
import com.evdalor.app.util.EditTextUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.BaseActivity;

/**
 * 商城补贴金提现到余额界面
 */
public class EshopGoldWithdrawDepositActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These fields are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.text_tile)
    TextView textTile;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.gold_tv)
    TextView goldTv;
    @BindView(R.id.all_change_tv)
    TextView allChangeTv;
    @BindView(R.id.gold_mun)
    EditText goldMun;
    @BindView(R.id.next_bnt)
    TextView nextBnt;

    /**
     * Raw string from the "money" extra; it is parsed as a double only when next is pressed, and
     * it may be null if the extra is absent.
     */
    private String availableMoney;// 可提现余额
    /**
     * Captured when the confirmation sheet's submit is pressed, so the request sends the text as
     * it was at that moment.
     */
    private String amount;// 提现金额

    private int mode=1;

    private String token;

    private GroupRequest withdrawPresenter;
    private String securityPassword;
    /**
     * Replaced on each showPasswordDialog call; its two buttons check this field before
     * dismissing.
     */
    AlertDialog passwordDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // LIGHT_STATUS_BAR needs API 23, so the white bar with dark icons is applied only from
        // that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(android.R.color.white));//设置状态栏颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        EditTextUtil.limitInput(goldMun);
        bindClickListeners();

        addAmountWatcher();
    }

    /**
     * 绑定点击事件监听器
     */
    private void bindClickListeners() {
        imgReturn.setOnClickListener(this);
        nextBnt.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call must come after it to keep next
        // disabled until the watcher sees a positive amount.
        nextBnt.setClickable(false);
        allChangeTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        textTile.setText("提现到余额");

        availableMoney = getIntent().getStringExtra("money");
        // A missing extra shows the text "null" after the label.
        goldTv.setText("可用金额" + availableMoney);

        token=Login.getInstance().getDATA().getToken();

        withdrawPresenter=new GroupRequest(EshopGoldWithdrawDepositActivity.this,this);
    }


    @Override
    public void onError(int reqCode, String errMsg) {
        super.onError(reqCode, errMsg);
        hideLoading();
        if (errMsg!=null)
            ToastUtil2.show(errMsg);
    }

    @Override
    public void onSuccess(int reqCode, Message msg) {
        super.onSuccess(reqCode, msg);
        hideLoading();
        switch (reqCode){
            case 221:{ // 提现到余额请求成功
                // For code 221 the reply object is cast to CommonBean, and its message is shown as
                // delivered.
                ToastUtil2.show(((CommonBean)msg.obj).getMESSAGE());
                // The detail screen is opened before this one finishes, so going back skips the
                // withdraw form.
                startActivity(new Intent(EshopGoldWithdrawDepositActivity.this,TransactConsumeDetailActivity.class));
                finish();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_return:
                this.finish();
                break;
            case R.id.all_change_tv:
                // Fills in the whole available amount; this also runs the text watcher, which sets
                // the button state.
                goldMun.setText(availableMoney);
                break;
            case R.id.next_bnt:
                try {
                    // Example: available "12.5" and typed "12.50" gives 12.5 >= 12.5, so the sheet
                    // opens, while "13" gives the toast. Empty or non-numeric text, or a null
                    // available amount, throws and lands in the catch below.
                    if (Double.parseDouble(availableMoney)>=Double.parseDouble(goldMun.getText().toString().trim())){
                        showTransferDialog();
                    }else {
                        ToastUtil2.show("转账数目不能超过,可用商城补贴金数目");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil2.show("请填写正确的信息");
                }
                break;
        }
    }

    private void addAmountWatcher() {
        goldMun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length check short-circuits, so empty text disables the button without
                // parsing. Example: "0" disables it and "0.01" enables it.
                if (s.length()>0&&Double.parseDouble(goldMun.getText().toString().trim())>0){
                    setNextButtonState(true,R.drawable.transaction_header_seleter_bg1,Color.WHITE);
                }else {
                    // 0x80ffffff is white at about half opacity, marking the button as disabled.
                    setNextButtonState(false,R.drawable.transaction_header_seleter_bg2,0x80ffffff);
                }

            }
        });
    }

    /**
     * Keeps click ability, background and text color of the next button in step with each other.
     */
    private void setNextButtonState(boolean enabled,int backgroundId,int textColor){
        nextBnt.setClickable(enabled);
        nextBnt.setBackgroundResource(backgroundId);
        nextBnt.setTextColor(textColor);
    }

    /**
     * 展示转账对话框
     */
    private void showTransferDialog(){
        // The sheet cannot be cancelled, so only the back image or a successful security-code
        // entry closes it.
        final Dialog dialog=new Dialog(this,R.style.ActionSheetDialogStyle);
        View dialogContentView= LayoutInflater.from(this).inflate(R.layout.dialog_transfer_accounts_layout,null);
        ImageView backImg=dialogContentView.findViewById(R.id.back_img);
        TextView transferUserTv=dialogContentView.findViewById(R.id.tv_transfer_user);
        TextView idTv=dialogContentView.findViewById(R.id.tv_id);
        TextView moneyTv=dialogContentView.findViewById(R.id.tv_money);
        Button submitBtn=dialogContentView.findViewById(R.id.btn_submit);
        submitBtn.setText("信息无误,确定提现");
        dialog.setContentView(dialogContentView);
        Window dialogWindow = dialog.getWindow();
        // The sheet is pinned to the bottom edge at full width and its content's height.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialog.setCancelable(false);
        dialog.show();

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation sheet stays open here; showPasswordDialog dismisses it only
                // once a request has been sent.
                amount=goldMun.getText().toString().trim();
                 showPasswordDialog(dialog);
            }
        });

        /**
         * 显示需转账的用户信息
         */
        transferUserTv.setText(Login.getInstance().getDATA().getUsername());
        // Appending an empty string turns the id into text; a bare int passed to setText would be
        // read as a string resource id.
        idTv.setText(Login.getInstance().getDATA().getId() + "");
        moneyTv.setText(goldMun.getText().toString().trim());
    }

    /**
     * The confirmation sheet is passed in so that it is dismissed only when a withdraw request
     * actually goes out.
     */
    private void showPasswordDialog(final Dialog dialog){
        View view= LayoutInflater.from(EshopGoldWithdrawDepositActivity.this).inflate(R.layout.input_security_password_dialog,null,false);
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordDialog!=null&&passwordDialog.isShowing()){
                    passwordDialog.dismiss();
                }
            }
        });
        final EditText passwordEdit=view.findViewById(R.id.edit_password);
        view.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordDialog!=null&&passwordDialog.isShowing()){
                    // With an empty code only the password dialog closes and the sheet stays open,
                    // so the user can press submit again.
                    if (TextUtils.isEmpty(passwordEdit.getText().toString())){
                        ToastUtil2.show("安全码不能为空");
                    }else {
                        securityPassword=passwordEdit.getText().toString().trim();
                        showLoading();
                        // Loading shown here is hidden by onSuccess or onError when the reply
                        // arrives.
                        withdrawPresenter.withdrawMoney(token,securityPassword,amount);
                        dialog.dismiss();
                    }
                    passwordDialog.dismiss();
                }
            }
        });

        // The dialog can't be cancelled by back or outside touches, so it closes only through its
        // two buttons.
        passwordDialog=new AlertDialog.Builder(EshopGoldWithdrawDepositActivity.this,R.style.loading_dialog).setView(view).setCancelable(false).create();
        passwordDialog.show();
        passwordDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, which is expected to set the layout from
        // getLayoutId, so that the view ids can be found.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transact_eshop_gold_withdraw_deposit;
    }
}
