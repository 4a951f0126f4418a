/*
 * Builds a dialog with a spinner above a message, centered in a vertical layout with 16 dp padding
 * and styled by R.style.loading_dialog. It returns the dialog without showing it, and the caller
 * shows and dismisses it.
 */
package com.evdalor.app.util.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.util.DensityUtil;

/**
 * 加载中对话框
 */
public class LoadingDialogUtil {

    public static Dialog createLoadingDialog(Context context, String msg) {
        int padding = DensityUtil.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView tipText = new TextView(context);
        tipText.setText(msg);
        layout.addView(tipText);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCancelable(true); // 返回键可以关闭
        loadingDialog.setCanceledOnTouchOutside(false); // 点击外部不关闭
        loadingDialog.setContentView(layout);
        return loadingDialog;
    }
}
