/*
 * Shows short toasts from any thread by running the work on the main looper, and reuses one shared
 * Toast. The static context must be set before the first showToast, because the toast is created
 * from it.
 */
package com.evdalor.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;
    private static Handler handler = new Handler(Looper.getMainLooper());
    public static Context context;

    /**
     * 是否是主线程
     *
     * @return 当前线程是否为主线程
     */
    public static boolean isMainThread() {
        // Compares loopers: a thread without a looper returns null here, so it counts as not the
        // main thread.
        return (Looper.getMainLooper() == Looper.myLooper());
    }

    /**
     * Runs on UI thread.
     *
     * @param runnable the runnable
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            // Queues the runnable on the main thread and returns at once, so off-thread callers do
            // not wait for the toast.
            handler.post(runnable);
        }
    }

    /**
     * 显示简易提示
     *
     * @param msg 显示的数据
     */
    public static void showToast(final String msg) {
        // 在主线程中显示
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created once and reused, so a new message replaces the text of the current toast
                // instead of queuing another one.
                if (toast == null) {
                    toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                }
                toast.setText(msg);
                toast.show();
            }
        });
    }
}
