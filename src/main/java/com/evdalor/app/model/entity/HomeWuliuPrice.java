/*
 * Mutable option row for a price list: an int id, a name, price and pre_price as strings, a check
 * flag, and the LinearLayout and two TextViews that render it. Keeping the views on the item lets
 * code restyle one row without searching the layout.
 */
package com.evdalor.app.model.entity;

import android.widget.LinearLayout;
import android.widget.TextView;

public class HomeWuliuPrice {

    private int id;
    private String name;
    private String price;
    private String pre_price;
    /**
     * Setting check does not touch the views, so code that changes it must also update ly and the
     * text views itself.
     */
    private boolean check;
    private LinearLayout ly;
    private TextView textView1;
    private TextView textView2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPre_price(String pre_price) {
        this.pre_price = pre_price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public LinearLayout getLy() {
        return ly;
    }

    public void setLy(LinearLayout ly) {
        this.ly = ly;
    }

    public TextView getTextView1() {
        return textView1;
    }

    public void setTextView1(TextView textView1) {
        this.textView1 = textView1;
    }

    public TextView getTextView2() {
        return textView2;
    }

    public void setTextView2(TextView textView2) {
        this.textView2 = textView2;
    }
}
