/*
 * Row of boxes for a digit password. A transparent number EditText over the boxes takes the input,
 * and each typed digit shows as a dot in its box. setStyle builds the boxes; the listener hears the
 * text once every box is filled, and hears onClear when the text is emptied.
 */
package com.evdalor.app.util.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PayPwdEditText extends RelativeLayout {

    private Context context;
    private EditText editText;
    private LinearLayout boxLayout;
    private TextView[] boxes = new TextView[0];
    private PasswordFinishListener listener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        boxLayout.setId(View.generateViewId());
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setHint("请输入支付密码");
        editText.setHintTextColor(Color.TRANSPARENT);
        // as tall as the boxes it lies over
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editParams.addRule(ALIGN_TOP, boxLayout.getId());
        editParams.addRule(ALIGN_BOTTOM, boxLayout.getId());
        addView(editText, editParams);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                if (listener == null) {
                    return;
                }
                if (s.length() == 0) {
                    listener.onClear();
                } else if (boxes.length > 0 && s.length() == boxes.length) {
                    listener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param bgDrawable     background of the row of boxes
     * @param pwdLength      number of boxes, and the most digits that can be typed
     * @param splitLineWidth width in dp of the line between two boxes
     * @param splitLineColor color resource of that line
     * @param pwdColor       color resource of the dots
     * @param pwdSize        text size in sp of the dots
     */
    public void setStyle(int bgDrawable, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdSize) {
        boxLayout.removeAllViews();
        boxLayout.setBackgroundResource(bgDrawable);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth,
                getResources().getDisplayMetrics()));
        int boxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        boxes = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, splitLineColor));
                boxLayout.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(context, pwdColor));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            boxLayout.addView(box, new LinearLayout.LayoutParams(0, boxHeight, 1));
            boxes[i] = box;
        }
    }

    public void setOnTextFinishListener(PasswordFinishListener listener) {
        this.listener = listener;
    }

    public String getPwdText() {
        return editText.getText().toString();
    }

    public void clearText() {
        editText.setText("");
    }

    public interface PasswordFinishListener {
        void onFinish(String str);

        void onClear();
    }
}
