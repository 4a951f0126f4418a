/*
 * Attaches a watcher that rewrites an EditText's text into amount form as the user types. It cuts
 * decimals beyond two, puts 0 before a leading dot, and drops a leading 0 that is not followed by
 * a dot. Each rewrite calls setText, which fires the watcher again on the corrected text, and then
 * moves the cursor to the end.
 */
package com.evdalor.app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入框：最多两位小数，以小数点开头时补0，不能以多个0开头
 */
public class EditTextUtil {

    public static void setupAmountInput(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // 小数点后最多两位
                if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
                    text = text.substring(0, text.indexOf(".") + 3);
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
                // 以小数点开头时补0
                if (text.startsWith(".")) {
                    text = "0" + text;
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
                // 0后面只能是小数点
                if (text.startsWith("0") && text.length() > 1 && text.charAt(1) != '.') {
                    text = text.substring(1);
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void limitInput(EditText editText) {
        setupAmountInput(editText);
    }
}
