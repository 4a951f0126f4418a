/*
 * Serializable, read-only record of one store item: two int ids, name, description, picture and
 * url strings, two prices as doubles, two int flags and a rownum position.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;

public class StoreShopping implements Serializable {

    private int c_id;
    private int ct_id;
    private String c_name;
    private String c_describe;
    private String c_pic;
    private String c_url;
    private double c_price;
    /**
     * A second price beside c_price; nothing here enforces an order between the two, so display
     * code must decide which one to show.
     */
    private double c_price_yh;
    private int c_is_special;
    private int c_only_money;
    private int rownum;

    public int getC_id() {
        return c_id;
    }

    public int getCt_id() {
        return ct_id;
    }

    public String getC_name() {
        return c_name;
    }

    public String getC_describe() {
        return c_describe;
    }

    public String getC_pic() {
        return c_pic;
    }

    public String getC_url() {
        return c_url;
    }

    public double getC_price() {
        return c_price;
    }

    public double getC_price_yh() {
        return c_price_yh;
    }

    public int getC_is_special() {
        return c_is_special;
    }

    public int getC_only_money() {
        return c_only_money;
    }

    public int getRownum() {
        return rownum;
    }
}
