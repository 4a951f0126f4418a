/*
 * Selection is switched on once in the constructor. Only the context-and-attributes constructor,
 * the one layout inflation calls, is declared.
 */
package com.evdalor.app.util.TextViewUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字可以长按选中复制的TextView
 */
public class SelectableTextView extends TextView {

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(true);
    }
}
