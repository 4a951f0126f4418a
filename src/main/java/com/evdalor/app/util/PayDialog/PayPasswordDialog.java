/*
 * A full-width dialog, anchored to the bottom of the screen, for entering a six-digit security
 * code. The constructor inflates the layout, styles the code field, and routes close, forgot and
 * confirm clicks to the listener; confirm also hides any earlier error. The host then reacts to
 * the server: showError displays a message and clears the field for another try, and one of the
 * close methods dismisses the dialog on success.
 */
package com.evdalor.app.util.PayDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.util.view.PayPwdEditText;

/**
 * 输入6位安全码（支付密码）的对话框
 * 确定键把输入的安全码交给监听者（可能为空，由监听者提示），关闭键和“忘记安全码”也交给监听者处理。
 */
public class PayPasswordDialog extends Dialog {

    private TextView tvError;
    private PayPwdEditText pwdEdit;
    private PayPasswordListener listener;

    /**
     * @param title    标题行的文字：提示语或要付的金额
     * @param listener 安全码的监听者
     */
    public PayPasswordDialog(Context context, String title, PayPasswordListener listener) {
        super(context);
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_password, null);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvError = view.findViewById(R.id.tv_error);
        pwdEdit = view.findViewById(R.id.pay_pwd_edit);
        TextView tvForget = view.findViewById(R.id.tv_forget);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        tvTitle.setText(title);
        // The 6 here matches the six-digit code length; the other arguments follow
        // PayPwdEditText's setStyle.
        pwdEdit.setStyle(R.drawable.password_btn_bg, 6, 0.3f, R.color.black, R.color.black, 20);
        // The close icon does not dismiss the dialog itself; the listener decides what happens.
        ivClose.setOnClickListener(v -> listener.onPasswordCancel());
        tvForget.setOnClickListener(v -> listener.onForgetPassword());
        btnConfirm.setOnClickListener(v -> {
            tvError.setVisibility(View.GONE);
            // Passes whatever has been typed, even a partial or empty code; length checks are left
            // to the listener.
            listener.onPasswordInput(pwdEdit.getPwdText());
        });
        setContentView(view);
        // Outside taps are ignored, but the back key still cancels the dialog, and no listener
        // callback runs when it does.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is set after setContentView so the window fills the screen width instead of
        // wrapping its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * 显示服务器返回的错误（如安全码错误），并清空已输入的安全码
     */
    public void showError(String message) {
        tvError.setText(message);
        tvError.setVisibility(View.VISIBLE);
        // Clearing the field lets the user type the code again without first deleting the wrong
        // one.
        pwdEdit.clearText();
    }

    public void showErrorMessage(String message) {
        showError(message);
    }

    /**
     * 支付请求成功后关闭
     */
    public void close() {
        dismiss();
    }

    /**
     * closeDialog, dismissDialog and onSuccess all just dismiss, the same as close.
     */
    public void closeDialog() {
        dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }

    public void onSuccess() {
        dismiss();
    }

    public interface PayPasswordListener {
        /**
         * 点了确定，password为输入的安全码（未加密，可能为空）
         */
        void onPasswordInput(String password);

        /**
         * 点了关闭
         */
        void onPasswordCancel();

        /**
         * 点了忘记安全码
         */
        void onForgetPassword();
    }
}
