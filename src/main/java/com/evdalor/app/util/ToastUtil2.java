/*
 * Shows short toasts from any thread by posting the work through ToastUtil.runOnUiThread. One
 * static Toast is shared by all calls, and each new message cancels the one still showing, so
 * quick calls replace each other.
 */
package com.evdalor.app.util;

import android.content.Context;
import android.widget.Toast;

import com.evdalor.app.application.MyApplication;

/**
 * 不需要传入Context的Toast，可以在任意线程调用，使用Application的Context
 */
public class ToastUtil2 {
    private static Toast toast;

    /**
     * 显示简易提示
     *
     * @param msg 显示的数据
     */
    public static void show(String msg) {
        show(MyApplication.getAppContext(), msg);
    }

    /**
     * 显示简易提示
     *
     * @param context 上下文
     * @param msg     显示的数据
     */
    public static void show(final Context context, final String msg) {
        // The application context is used so the static toast field never holds an activity.
        final Context appContext = context.getApplicationContext();
        // 在主线程中显示
        ToastUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 取消上一条，避免提示排队
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * showToast and showWithContext are plain aliases of the two show methods.
     */
    public static void showToast(String msg) {
        show(msg);
    }

    public static void showWithContext(Context context, String msg) {
        show(context, msg);
    }
}
