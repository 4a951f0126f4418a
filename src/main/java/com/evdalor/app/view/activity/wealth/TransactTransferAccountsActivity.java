/*
 * Lets the user send part of the balance passed in the "money" extra to another user by id. The id
 * and amount watchers enable the next button, and onClick validates the input and looks the payee
 * up. A successful lookup (event 220) opens a bottom confirm dialog, whose submit opens a password
 * dialog that sends the transfer. A successful transfer (event 217) shows the server message,
 * opens the consumption-detail screen and finishes this one. Values captured along the way,
 * payeeId, transferAmount and securityPassword, are kept in fields so later steps and dialogs can
 * read them.
 */
package com.evdalor.app.view.activity.wealth;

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
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.transaction.SearchByIdUserBean;
import com.evdalor.app.model.entity.transaction.TransferAccountsBean;
import com.evdalor.app.presenter.ExpressCodeRequest;
import com.evdalor.app.util.EditTextUtil;
import com.evdalor.app.util.ToastUtil2;
import com.evdalor.app.view.activity.SwipeBackAppCompatActivity;
import com.evdalor.app.view.activity.me.FriendsCircleAcitivity;

public class TransactTransferAccountsActivity extends SwipeBackAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.text_tile)
    TextView textTile;
    @BindView(R.id.text_submit)
    TextView textSubmit;
    @BindView(R.id.user_id)
    EditText userId;
    @BindView(R.id.friends_circle)
    TextView friendsCircle;
    @BindView(R.id.gold_mun)
    EditText goldMun;
    @BindView(R.id.gold_tv)
    TextView goldTv;
    @BindView(R.id.all_change_tv)
    TextView allChangeTv;
    @BindView(R.id.next_bnt)
    TextView nextBnt;

    //金额
    private String balance;
    /**
     * Login token read in initData and passed to both the user lookup and the transfer request.
     */
    private String token;
    //收款人人ID
    private String payeeId;

    /**
     * Fixed when the confirm dialog's submit is pressed, so later edits to the amount field do not
     * change what is sent.
     */
    private String transferAmount;

    /**
     * Trimmed entry from the password dialog, sent together with the transfer.
     */
    private String securityPassword;

    ExpressCodeRequest expressCodeRequest;

    /**
     * Kept as a field so the dialog's own buttons can check and dismiss it. Each
     * showPasswordDialog call replaces it with a new dialog.
     */
    AlertDialog passwordDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_transact_transfer_account;
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //添加Flag把状态栏设为可绘制模式
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.white));
            //状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        textTile.setText("转账");
        // Displays balance as read in initData from the "money" extra, so that read must already
        // have happened.
        goldTv.setText("可用金额"+balance);
        EditTextUtil.setupAmountInput(goldMun);
        initClickListeners();
        initTextWatchers();

    }

    private void initClickListeners() {
        imgReturn.setOnClickListener(this);
        nextBnt.setOnClickListener(this);
        // The next button starts unclickable. Only the text watchers make it clickable, once both
        // fields hold usable input.
        nextBnt.setClickable(false);
        friendsCircle.setOnClickListener(this);
        allChangeTv.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        balance=getIntent().getStringExtra("money");
        // The token comes from the login singleton, and getDATA() is dereferenced directly, so a
        // signed-in user is assumed.
        token=Login.getInstance().getDATA().getToken();
        expressCodeRequest =new ExpressCodeRequest(this,this);
    }

    @Override
    public void onRequestFailed(int eventType, String msg) {
        super.onRequestFailed(eventType, msg);
        dismissLoading();
        // Any failed request shows the server message when one is given; the event type is not
        // checked here.
        if (msg != null) {
            ToastUtil2.show(msg);
        }

    }

    @Override
    public void onRequestSuccess(int eventType, Message msg) {
        super.onRequestSuccess(eventType, msg);
        dismissLoading();
        // Event 220 carries the looked-up user. The confirm dialog opens only when both the
        // payload and its DATA are present; otherwise only the loading view is hidden.
        if(eventType==220){
            SearchByIdUserBean transferUserBean=((SearchByIdUserBean)msg.obj);
            if (transferUserBean != null&&transferUserBean.getDATA()!=null) {
                showTransferConfirmDialog(transferUserBean);
            }
        }else if(eventType==217){
            TransferAccountsBean transferAccountsBean=((TransferAccountsBean)msg.obj);
            if(transferAccountsBean!=null){
                ToastUtil2.show(transferAccountsBean.getMESSAGE());
            }
            // After event 217 the screen moves on to the consumption details even when the payload
            // is null. finish removes this form from the back stack.
            Intent intent=new Intent(TransactTransferAccountsActivity.this,TransactConsumeDetailActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                TransactTransferAccountsActivity.this.finish();
                break;

            case R.id.next_bnt:
                try {
                    // IDs shorter than six characters after trimming are rejected before any
                    // request. For example, "12345" fails and "123456" passes.
                    if (userId.getText().toString().trim().length() < 6) {
                        ToastUtil2.show("收款对象的ID填写输入有误");
                        return;
                    }
                    // The amount must not exceed the balance; for example, a balance of 50.5 with
                    // an amount of 60 is refused. An empty or non-numeric amount, or a missing
                    // balance, makes parsing throw, and the catch below turns that into a generic
                    // message.
                    if (Double.parseDouble(balance)<Double.parseDouble(goldMun.getText().toString().trim())){
                        ToastUtil2.show("转账数目不能超过,可用商城补贴金数目");
                        return;
                    }
                    // The trimmed id is kept for the later transfer. The lookup answers with event
                    // 220 or a failure.
                    payeeId=userId.getText().toString().trim();
                    //显示Loading

                    showLoading();
                    //请求网络检查是否输入的id存在
                    expressCodeRequest.getUserById(token,payeeId);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil2.show("请填写正确的信息");
                }
                break;
            case R.id.friends_circle:
                //从好友列表选择收款人
                Intent intent=new Intent(TransactTransferAccountsActivity.this, FriendsCircleAcitivity.class);
                // currentPage is never changed in this class, so the friend list is always opened
                // with page 1.
                intent.putExtra("page",currentPage);
                startActivityForResult(intent,REQUEST_CODE);
                break;

            // Fills the amount with the whole balance. The amount watcher then re-evaluates the
            // next button.
            case R.id.all_change_tv:
                //全部兑换
                goldMun.setText(balance);
                break;
            default:
                break;
        }
    }

    private int currentPage=1;

    private static final int REQUEST_CODE =1 ;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the friend list is used. A non-null friends_id fills the id
        // field, which fires its watcher and can enable the next button.
        if(requestCode==REQUEST_CODE&&resultCode==1) {
            String id = data.getStringExtra("friends_id");
            if (id != null)
                userId.setText(id);
        }
    }

    private void initTextWatchers() {
        goldMun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables next only when the amount parses to more than zero and the id is
                // non-empty. For example, "0" or "0.00" keeps the button disabled.
                if (editable.length() > 0 && Double.parseDouble(goldMun.getText().toString().trim()) > 0&&!userId.getText().toString().equals("")) {
                    // 设置按钮为可用状态
                    setNextButtonState(true, R.drawable.submit_btn_bg_01, Color.WHITE);
                } else {
                    setNextButtonState(false, R.drawable.submit_btn_bg_02, 0x80ffffff);
                }

            }
        });
        userId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Applies the same rule from the id side. Checking the amount for emptiness first
                // keeps parseDouble from running on an empty string.
                if (editable.length() > 0 && !goldMun.getText().toString().equals("")&&Double.parseDouble(goldMun.getText().toString().trim())>0) {

                    // 设置按钮为可用状态

                    setNextButtonState(true, R.drawable.submit_btn_bg_01, Color.WHITE);
                } else {
                    setNextButtonState(false, R.drawable.submit_btn_bg_02, 0x80ffffff);
                }
            }
        });
    }


    /**
     * Clickability, background and text colour are changed together so the button's look matches
     * whether it accepts taps. Disabled text is white at half alpha.
     */
    private void setNextButtonState(boolean enabled, int bgRes, int textColor) {
        nextBnt.setClickable(enabled);
        nextBnt.setBackgroundResource(bgRes);
        nextBnt.setTextColor(textColor);
    }


    /**
     * 弹出底部转账确认对话框
     */

    private void showTransferConfirmDialog(SearchByIdUserBean idUserBean) {
        // The dialog uses a bottom-sheet style and its window is pinned to the bottom at full
        // width. It cannot be cancelled by back or outside taps, so it closes only through the
        // back image or a sent transfer.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_transfer_accounts_layout, null);

        ImageView back_img = (ImageView) view.findViewById(R.id.back_img);
        TextView tv_transfer_user = (TextView) view.findViewById(R.id.tv_transfer_user);

        TextView tv_id = (TextView) view.findViewById(R.id.tv_id);

        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        Button btn_submit=(Button)view.findViewById(R.id.btn_submit);
        btn_submit.setText("信息无误，确认转账");

        /*设置内容区域为自定义样式*/
        dialog.setContentView(view);

        /*获取对话框所在的窗体，显示在底部*/
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        /*宽度铺满，高度自适应*/
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        /*设置点击其他区域不可取消显示*/
        dialog.setCancelable(false);
        /*好了显示*/
        dialog.show();

        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is read again at submit time rather than when the dialog was built.
                // It is passed on through transferAmount, together with payeeId from the earlier
                // lookup.
                transferAmount=goldMun.getText().toString().trim();
               showPasswordDialog(dialog);
            }
        });
        // Shows the looked-up user's name and id next to the amount, so the payee can be checked
        // before confirming.
        tv_transfer_user.setText(idUserBean.getDATA().getUsername());
        tv_id.setText(idUserBean.getDATA().getId());
        tv_money.setText(goldMun.getText().toString().trim());
    }



    /**
     * Second confirmation step: asks for a security password over the still-open confirm dialog,
     * and closes that dialog once a transfer is sent.
     */
    private void showPasswordDialog(Dialog transferDialog) {
        View passwordDialogView = LayoutInflater.from(this).inflate(R.layout.input_security_password_dialog, null, false);
        passwordDialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    passwordDialog.dismiss();
                }
            }
        });
        final EditText passwordInput = (EditText) passwordDialogView.findViewById(R.id.edit_password);
        passwordDialogView.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    // An empty entry only shows a message. The password dialog is still dismissed
                    // below, leaving the confirm dialog open for another try.
                    if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                        ToastUtil2.show("安全码不能为空");
                    } else {
                        //提交转账并关闭上一个Dialog
                        securityPassword=passwordInput.getText().toString().trim();
                        // The result arrives later as event 217 in onRequestSuccess, or through
                        // onRequestFailed.
                        expressCodeRequest.transferAccounts(token,securityPassword,payeeId,transferAmount);

                        transferDialog.dismiss();



                    }
                    passwordDialog.dismiss();
                }
            }
        });
        // Built non-cancellable and ignoring outside touches, so it closes only through its own
        // two buttons.
        passwordDialog = new AlertDialog.Builder(this, R.style.loading_dialog).setView(passwordDialogView).setCancelable(false).create();
        passwordDialog.show();
        passwordDialog.setCanceledOnTouchOutside(false);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在onCreate中调用ButterKnife.bind(this)绑定控件
        ButterKnife.bind(this);
    }
}
