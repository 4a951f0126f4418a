/*
 * Opens the input dialog and reports the outcome through a Callback. On confirm it forwards the
 * value the dialog hands over; on cancel it forwards the last text seen by the change listener. A
 * one-element array holds that latest text so the anonymous listeners can update it.
 */
package com.evdalor.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 弹出输入框，确定或取消时回调输入的文字
 */
public class DialogHelper {

    public static void show(Activity activity, int inputType, String hint, String text, final Callback callback) {
        // Starts with the initial text, so cancelling before any edit returns that text unchanged.
        final String[] current = {text};
        Dialog dialog = InputDialog.showInputDialog(activity, inputType, hint, text, new InputDialog.OnInputListener() {
            @Override
            public void onTextChanged2(String txt) {
                current[0] = txt;
            }

            @Override
            public void onConfirm(String value) {
                callback.onConfirm(value);
            }
        });
        // Only a cancel event triggers onCancel; a dismiss without a cancel reports nothing.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                callback.onCancel(current[0]);
            }
        });
    }

    public interface Callback {
        void onConfirm(String text);

        void onCancel(String text);
    }
}
