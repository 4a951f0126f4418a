/*
 * Holds one flat cart row with no reply wrapper and no nested types. It mixes ids, a quantity,
 * stock and price fields, a selection state and display text. Every member only stores or returns
 * a field. Some spec ids are Strings here but ints in OrderDetails.DetailListBean, so moving a row
 * into order-detail form needs explicit conversion.
 */
package com.evdalor.app.model.entity.wall;

public class ShopCarBeanNew {

    private int c_id;
    private int ct_id;
    private int user_id;
    /**
     * Any int is accepted. Nothing checks the quantity against s_total.
     */
    private int order_detail_num;
    private int s_total;
    private String c_spec_detail_name;
    /**
     * Kept as Strings, unlike the int fields of the same names in OrderDetails.DetailListBean.
     * Integer.parseInt on a null or non-numeric value throws NumberFormatException.
     */
    private String c_spec_id;
    private String c_spec_detail_id;
    /**
     * An int with no range enforced. It defaults to 0 when not set.
     */
    private int select_state;
    private int s_id;
    /**
     * An int flag despite its name. Any value is accepted.
     */
    private int only_money;
    /**
     * A separate field from c_id, ct_id and s_id. Nothing here relates them to one another.
     */
    private int id;
    /**
     * A double price per spec detail. Nothing multiplies it by order_detail_num.
     */
    private double c_spec_detail_price;
    private String s_url;
    private String c_name;

    public int getOnly_money() {
        return only_money;
    }

    public void setOnly_money(int only_money) {
        this.only_money = only_money;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCt_id() {
        return ct_id;
    }

    public void setCt_id(int ct_id) {
        this.ct_id = ct_id;
    }

    public int getS_total() {
        return s_total;
    }

    public void setS_total(int s_total) {
        this.s_total = s_total;
    }

    public String getC_spec_detail_name() {
        return c_spec_detail_name;
    }

    public void setC_spec_detail_name(String c_spec_detail_name) {
        this.c_spec_detail_name = c_spec_detail_name;
    }

    public String getC_spec_id() {
        return c_spec_id;
    }

    public void setC_spec_id(String c_spec_id) {
        this.c_spec_id = c_spec_id;
    }

    public String getS_url() {
        return s_url;
    }

    public void setS_url(String s_url) {
        this.s_url = s_url;
    }

    public int getS_id() {
        return s_id;
    }

    public void setS_id(int s_id) {
        this.s_id = s_id;
    }

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getC_spec_detail_id() {
        return c_spec_detail_id;
    }

    public void setC_spec_detail_id(String c_spec_detail_id) {
        this.c_spec_detail_id = c_spec_detail_id;
    }

    public double getC_spec_detail_price() {
        return c_spec_detail_price;
    }

    public void setC_spec_detail_price(double c_spec_detail_price) {
        this.c_spec_detail_price = c_spec_detail_price;
    }

    public int getSelect_state() {
        return select_state;
    }

    public void setSelect_state(int select_state) {
        this.select_state = select_state;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public int getOrder_detail_num() {
        return order_detail_num;
    }

    public void setOrder_detail_num(int order_detail_num) {
        this.order_detail_num = order_detail_num;
    }
}
