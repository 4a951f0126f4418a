/*
 * Edit text that shows a clear icon in its right compound-drawable slot while it holds text, and
 * empties itself when a touch is released over that icon. Focus changes and text changes both
 * switch the icon on or off. The icon's presence in the drawable slot doubles as the condition for
 * whether touches are checked for clearing.
 */
package com.evdalor.app.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evdalor.app.R;

public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    private Drawable clearDrawable;
    private Context context;

    public ClearEditText(Context context) {
        this(context,null);
        this.context = context;
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        this.context = context;
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be stored before initClearIcon, which reads it when no right-hand
        // drawable was supplied.
        this.context = context;
        initClearIcon();
    }

    private void initClearIcon() {
        // Slot 2 is the right-hand drawable. A drawable set in XML is reused, and otherwise the
        // default mipmap is loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.mipmap.login_registration_passworddelete);
        }
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set once here
        // to the icon's intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The slot is null while the icon is hidden, so touches clear the text only when the icon
        // is visible.
        if (getCompoundDrawables()[2] != null) {
            // 抬起位置落在右侧清除图标范围内时清空文本
            boolean hasAction = event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()
                    && event.getX() < getWidth() - getPaddingRight();
            if (hasAction) {
                setText("");
            }
        }
        // The event is always passed on, so the cursor, focus and selection still respond to the
        // same touch.
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean showClearDrawable) {
        Drawable clearDrawable = showClearDrawable ? this.clearDrawable : null;
        // Only the right slot changes. The left, top and bottom drawables are read back and kept.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                clearDrawable, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus the icon appears only if there is already text. On losing focus it
            // is always hidden.
            boolean showDrawable = getText().length() > 0;
            setClearIconVisible(showDrawable);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires on every change, including setText("") from the icon tap, which hides the
        // icon again. Text set from code while the field is unfocused also shows the icon.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
