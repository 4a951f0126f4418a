/*
 * Builds and shows a bottom-anchored dialog with one text field and an OK button, and reports each
 * edit and the final text through an OnInputListener. showInputDialog inflates the layout,
 * prefills the field and places the cursor, then sets the input type and hint. It then wires the
 * text watcher and the button, configures the window, shows the dialog and returns it so the
 * caller can dismiss it later.
 */
package com.evdalor.app.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evdalor.app.R;

public final class InputDialog{

    /**
     * 弹出对话框输入
     * @param context
     * @param inputType  输入类型EditorInfo.TYPE_CLASS_TEXT
     * @param defhint    提示文字
     * @param deftext    默认显示文字
     * @param listener   监听
     * @return 显示的对话框
     */
    @SuppressLint("InflateParams")
    public static Dialog showInputDialog(final Context context, int inputType, String defhint, String deftext, final OnInputListener listener){
        final Dialog dialog = new Dialog(context, R.style.theme_edit);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout view = (LinearLayout) inflater.inflate(R.layout.dig_edit, null);
        EditText edit = view.findViewById(R.id.edit);
        Button ok = view.findViewById(R.id.btn_ok);
        if(!TextUtils.isEmpty(deftext)){
            edit.setText(deftext);
            // Puts the cursor after the prefilled text so typing appends to it rather than
            // inserting at the start.
            Selection.setSelection(edit.getText(), edit.length());
        }
        edit.setInputType(inputType);
        defhint = PasswordUtil.valueOrDefault(defhint, "请输入...");
        edit.setHint(defhint);
        // The watcher is attached after the prefill setText, so the default text does not trigger
        // onTextChanged2; only later edits do.
        edit.addTextChangedListener(new TextWatcher(){
            String txt = "";

            @Override
            public void afterTextChanged(Editable arg0){
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3){
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3){
                txt = arg0.toString();
                if(listener != null){
                    listener.onTextChanged2(txt);
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The listener is optional. With a null listener, OK still closes the dialog.
                if(listener != null){
                    listener.onConfirm(edit.getText().toString());
                }
                // Dismissed only after onConfirm returns, so the callback runs while the dialog is
                // still showing.
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Asks for the soft keyboard to be shown when the window gets focus, so the user can type
        // at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // A touch outside closes the dialog without calling onConfirm, so not every dialog shown
        // ends in a confirm callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * onTextChanged2 receives the full current text on every edit; onConfirm receives the text at
     * the moment OK is tapped.
     */
    public interface OnInputListener{
        public void onTextChanged2(String txt);

        public void onConfirm(String text);
    }
}
