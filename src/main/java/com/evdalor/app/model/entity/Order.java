/*
 * Holds one order's data as a mutable bean: identifiers, state codes, money amounts, recipient
 * contact, shipping details and two lists of line items, each an instance of the nested
 * DateilnListBean. Every method either returns a field or replaces it, so nothing is computed,
 * validated or kept in sync. Callers fill the object through setters and read it back through
 * getters. Both classes implement Serializable, so instances can be written with Java object
 * streams.
 */
package com.evdalor.app.model.entity;

import com.evdalor.app.model.entity.wall.AppraisesSend;
import com.evdalor.app.model.entity.wall.OrderSpec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping fields changes that id, and streams written before the change can no longer be read.
 * There is no equals or hashCode either, so two orders with the same order_id are unequal unless
 * they are the same object.
 */
public class Order implements Serializable {

    /**
     * Primitive fields start at 0 or 0.0 and reference fields at null until their setter runs, so
     * a reader cannot tell an unset amount from a real zero.
     */
    private int user_id;
    private int type;
    /**
     * The ratio and the paid number are stored as given; nothing here multiplies the ratio by a
     * price or checks one against the other.
     */
    private double integral_ratio;
    private double integral_pay_num;
    /**
     * The money amounts below are separate doubles; no method sums them or compares them with
     * order_price, so any total has to be worked out by the caller.
     */
    private double consume_money;
    private double prestore_money;
    private double subsidy_money;
    /**
     * Times are kept as raw strings with no parsing, so their format is whatever the setter
     * received.
     */
    private String order_create_time;
    private String order_pay_time;
    private double ready_money;
    private String order_remarks;
    private String name;
    private String address;
    private String phone;
    /**
     * is_default and is_special_type are plain ints, not booleans, and this class gives no meaning
     * to any particular value.
     */
    private int is_default;
    private int is_special_type;
    private int order_id;
    private String order_no;
    private int order_state;
    private double order_price;
    private double order_freight;
    /**
     * dateiln_list and detail_list share an element type but are separate references, so setting
     * one leaves the other untouched. Neither setter copies the list it receives, so later changes
     * to the passed list show through the getter.
     */
    private List<DateilnListBean> dateiln_list;
    private List<DateilnListBean> detail_list;
    private int address_id;
    private int rownum;
    private String expressage_time;


    public int getExpressage_state() {
        return expressage_state;
    }

    public void setExpressage_state(int expressage_state) {
        this.expressage_state = expressage_state;
    }

    /**
     * Declared after its accessors; field order in Java does not affect access, so it behaves like
     * the fields at the top.
     */
    private int expressage_state;

    public String getExpressage_time() {
        return expressage_time;
    }

    public void setExpressage_time(String expressage_time) {
        this.expressage_time = expressage_time;
    }

    public String getExpressage_no() {
        return expressage_no;
    }

    public void setExpressage_no(String expressage_no) {
        this.expressage_no = expressage_no;
    }

    public String getExpressage_name() {
        return expressage_name;
    }

    public void setExpressage_name(String expressage_name) {
        this.expressage_name = expressage_name;
    }

    /**
     * These two, like expressage_time and expressage_state, sit on the order itself. The line
     * items carry their own expressage_name and expressage_no, and nothing copies values between
     * the two levels.
     */
    private String expressage_no;
    private String expressage_name;

    public String getOrder_pay_time() {
        return order_pay_time;
    }

    public void setOrder_pay_time(String order_pay_time) {
        this.order_pay_time = order_pay_time;
    }


    public List<DateilnListBean> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List<DateilnListBean> detail_list) {
        this.detail_list = detail_list;
    }

    /**
     * Its matching setter is setDateiln_list further down; the pair works on the same field
     * despite the distance.
     */
    public List<DateilnListBean> getDateiln_list() {
        return dateiln_list;
    }

    public double getOrder_freight() {
        return order_freight;
    }

    public void setOrder_freight(double order_freight) {
        this.order_freight = order_freight;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public double getIntegral_ratio() {
        return integral_ratio;
    }

    public void setIntegral_ratio(double integral_ratio) {
        this.integral_ratio = integral_ratio;
    }

    public double getIntegral_pay_num() {
        return integral_pay_num;
    }

    public void setIntegral_pay_num(double integral_pay_num) {
        this.integral_pay_num = integral_pay_num;
    }

    public double getConsume_money() {
        return consume_money;
    }

    public void setConsume_money(double consume_money) {
        this.consume_money = consume_money;
    }

    public double getPrestore_money() {
        return prestore_money;
    }

    public void setPrestore_money(double prestore_money) {
        this.prestore_money = prestore_money;
    }

    public double getSubsidy_money() {
        return subsidy_money;
    }

    public void setSubsidy_money(double subsidy_money) {
        this.subsidy_money = subsidy_money;
    }

    public double getReady_money() {
        return ready_money;
    }

    public void setReady_money(double ready_money) {
        this.ready_money = ready_money;
    }

    public String getOrder_remarks() {
        return order_remarks;
    }

    public void setOrder_remarks(String order_remarks) {
        this.order_remarks = order_remarks;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getIs_special_type() {
        return is_special_type;
    }

    public void setIs_special_type(int is_special_type) {
        this.is_special_type = is_special_type;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getRownum() {
        return rownum;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public double getOrder_price() {
        return order_price;
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    public void setDateiln_list(List<DateilnListBean> dateiln_list) {
        this.dateiln_list = dateiln_list;
    }


    /**
     * Static nested, so a line item holds no hidden reference to an enclosing Order and can be
     * built on its own. Being Serializable, it is written with an Order's lists when the order is
     * serialized. Any AppraisesSend or OrderSpec it holds must also be serializable at write time,
     * or the stream throws NotSerializableException.
     */
    public static class DateilnListBean implements Serializable {

        public String getExpressage_name() {
            return expressage_name;
        }

        public void setExpressage_name(String expressage_name) {
            this.expressage_name = expressage_name;
        }

        public String getExpressage_no() {
            return expressage_no;
        }

        public void setExpressage_no(String expressage_no) {
            this.expressage_no = expressage_no;
        }

        public String getExpressage_code() {
            return expressage_code;
        }

        public void setExpressage_code(String expressage_code) {
            this.expressage_code = expressage_code;
        }

        private String expressage_name;
        private String expressage_no;
        private String expressage_code;
        private AppraisesSend appraisesSend;

        public AppraisesSend getAppraisesSend() {
            return appraisesSend;
        }

        public void setAppraisesSend(AppraisesSend appraisesSend) {
            this.appraisesSend = appraisesSend;
        }

        /**
         * imgPath is typed as ArrayList, not List, so a setter argument must be an ArrayList; the
         * getter hands back the same instance that was set.
         */
        private ArrayList<String> imgPath;
        /**
         * specName, spec, order_detail_spec and the two c_spec ids are independent fields; none is
         * derived from another, so updating one does not change the rest.
         */
        private String specName;

        public ArrayList<String> getImgPath() {
            return imgPath;
        }

        public void setImgPath(ArrayList<String> imgPath) {
            this.imgPath = imgPath;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public OrderSpec getSpec() {
            return spec;
        }

        public void setSpec(OrderSpec spec) {
            this.spec = spec;
        }

        private OrderSpec spec;

        private int order_detail_id;
        private int c_id;
        private int order_detail_num;
        private String order_detail_spec;
        /**
         * This order_no is not linked to the parent Order's order_no; matching them is up to
         * whoever fills the line.
         */
        private String order_no;
        /**
         * Price and quantity are stored separately and no line total is computed, so a caller
         * multiplies them itself; for example, price 12.5 and num 3 give 37.5.
         */
        private double order_detail_price;
        private String c_name;
        private int c_spec_id;
        private int c_spec_detail_id;
        private String s_url;

        public int getOrder_detail_id() {
            return order_detail_id;
        }

        public void setOrder_detail_id(int order_detail_id) {
            this.order_detail_id = order_detail_id;
        }

        public int getC_id() {
            return c_id;
        }

        public void setC_id(int c_id) {
            this.c_id = c_id;
        }

        public int getOrder_detail_num() {
            return order_detail_num;
        }

        public void setOrder_detail_num(int order_detail_num) {
            this.order_detail_num = order_detail_num;
        }

        public String getOrder_detail_spec() {
            return order_detail_spec;
        }

        public void setOrder_detail_spec(String order_detail_spec) {
            this.order_detail_spec = order_detail_spec;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public double getOrder_detail_price() {
            return order_detail_price;
        }

        public void setOrder_detail_price(double order_detail_price) {
            this.order_detail_price = order_detail_price;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public int getC_spec_id() {
            return c_spec_id;
        }

        public void setC_spec_id(int c_spec_id) {
            this.c_spec_id = c_spec_id;
        }

        public int getC_spec_detail_id() {
            return c_spec_detail_id;
        }

        public void setC_spec_detail_id(int c_spec_detail_id) {
            this.c_spec_detail_id = c_spec_detail_id;
        }

        public String getS_url() {
            return s_url;
        }

        public void setS_url(String s_url) {
            this.s_url = s_url;
        }
    }
}
