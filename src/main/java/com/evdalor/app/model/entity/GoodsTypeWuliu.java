/*
 * Mutable item pairing a type name and an int state with the TextView that displays it, so code
 * can update the view straight from the item.
 */
package com.evdalor.app.model.entity;

import android.widget.TextView;

public class GoodsTypeWuliu {

    private String typeName;
    private int state;
    private TextView textView;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
