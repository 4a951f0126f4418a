/*
 * Wraps status, message and code strings around a single DATABean holding one order's full record.
 * That record holds two parallel address sets with s_ and r_ prefixes, including latitude and
 * longitude strings, along with goods dimensions, weight and value, a price, phones, several time
 * strings and integer state codes. Each field is set and read through its own accessor with no
 * checks or conversion, so the object carries exactly what was stored into it. DATA stays null
 * until setDATA runs, so callers must check it before reading any order field.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;

public class MyOrderDetails implements Serializable {

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * DATA is one object rather than the list used by MailOrderNewEnity, so one MyOrderDetails
     * carries one order. setDATA keeps the passed reference, so later edits to that DATABean show
     * through getDATA.
     */
    private DATABean DATA;

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    /**
     * One order's fields. Ints default to 0, and Strings and the Long order_id default to null, so
     * a field that was never set reads 0 or null rather than raising an error.
     */
    public static class DATABean {

        private String user_phone;
        private String r_county;
        /**
         * Every time field here (embrace_parts_time, completion_time, order_time,
         * order_taking_time, update_time, payment_time) is a String, so no format is enforced.
         * Comparing raw strings only orders them correctly if all use one fixed-width layout that
         * starts with the year; otherwise parse them first.
         */
        private String embrace_parts_time;
        /**
         * Latitude and longitude for both address sets are Strings and must be parsed, for example
         * with Double.parseDouble, before any distance math. An empty value makes that parse throw
         * NumberFormatException, and null makes it throw NullPointerException.
         */
        private String r_longitude;
        private String completion_time;
        private int id;
        /**
         * goods_length, goods_width and goods_height are ints, so fractional sizes cannot be
         * stored. A volume taken as their product overflows int past 2147483647; for example, 2000
         * × 2000 × 1000 is 4,000,000,000, so widen to long before multiplying.
         */
        private int goods_height;
        private int state;
        private String s_longitude;
        /**
         * express_type and traffic_type are independent ints; nothing here ties one to the other,
         * so any combination is stored as given.
         */
        private int express_type;
        /**
         * order_id is a boxed Long and may be null. Assigning getOrder_id() to a long throws
         * NullPointerException when it is unset. Comparing two Long values with == compares
         * references outside the small cached range, so use equals.
         */
        private Long order_id;
        private String user_name;
        private int goods_width;
        private int pay_status;
        private String r_name;
        private int goods_length;
        private int complete_state;
        private int traffic_type;
        /**
         * r_phone, s_phone and user_phone are Strings, so leading zeros and a plus sign survive
         * unchanged; storing them as numbers would lose both.
         */
        private String r_phone;
        /**
         * is_evaluate and complete_state are ints with no range check, so any integer is stored.
         * Tests on them should compare against the specific expected number rather than treat any
         * non-zero as true.
         */
        private int is_evaluate;
        private String goods_detail;
        private String s_city;
        private String s_town;
        private int goods_value;
        private String r_city;
        /**
         * express_price is a double while goods_value is an int, so arithmetic mixing them is done
         * in double and may carry binary rounding; round to two places before showing a sum.
         */
        private double express_price;
        private String s_county;
        private String user_photo_path;
        private String s_phone;
        private String r_province;
        private String s_name;
        private String r_detail;
        private String r_town;
        private String order_time;
        /**
         * sender_id, user_id, recip_id, id and enterpriseUserId are ints, so a missing id reads 0;
         * a check for no id must test for 0, not null.
         */
        private int sender_id;
        private String goods_type;
        private int user_id;
        private String s_detail;
        private String s_latitude;
        private String s_province;
        private String r_latitude;
        /**
         * return_exp_name, return_order_on and return_order_code are separate Strings set
         * independently, so any of them can be null while the others hold values.
         */
        private String return_exp_name;
        /**
         * goods_weight is a String while the sizes are ints, so weight must be parsed before
         * numeric use; "1.5" parses with Double.parseDouble but makes Integer.parseInt throw.
         */
        private String goods_weight;
        private int enterpriseUserId;
        private int recip_id;
        private String express_company;
        private String goods_image;
        private String em_ot_id;
        private String order_taking_time;
        private String update_time;
        private String payment_time;

        private String return_order_on;

        private String return_order_code;

        public String getReturn_order_code() {
            return return_order_code;
        }

        public void setReturn_order_code(String return_order_code) {
            this.return_order_code = return_order_code;
        }

        public String getReturn_exp_name() {
            return return_exp_name;
        }

        public void setReturn_exp_name(String return_exp_name) {
            this.return_exp_name = return_exp_name;
        }

        public int getTraffic_type() {
            return traffic_type;
        }

        public void setTraffic_type(int traffic_type) {
            this.traffic_type = traffic_type;
        }

        public String getReturn_order_on() {
            return return_order_on;
        }

        public void setReturn_order_on(String return_order_on) {
            this.return_order_on = return_order_on;
        }

        public String getR_county() {
            return r_county;
        }

        public void setR_county(String r_county) {
            this.r_county = r_county;
        }

        public String getUser_photo_path() {
            return user_photo_path;
        }

        public void setUser_photo_path(String user_photo_path) {
            this.user_photo_path = user_photo_path;
        }

        public int getGoods_length() {
            return goods_length;
        }

        public void setGoods_length(int goods_length) {
            this.goods_length = goods_length;
        }

        public int getGoods_height() {
            return goods_height;
        }

        public void setGoods_height(int goods_height) {
            this.goods_height = goods_height;
        }

        public double getExpress_price() {
            return express_price;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public String getS_county() {
            return s_county;
        }

        public void setS_county(String s_county) {
            this.s_county = s_county;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getExpress_type() {
            return express_type;
        }

        public void setExpress_type(int express_type) {
            this.express_type = express_type;
        }

        public int getGoods_width() {
            return goods_width;
        }

        public void setGoods_width(int goods_width) {
            this.goods_width = goods_width;
        }

        public Long getOrder_id() {
            return order_id;
        }

        public void setOrder_id(Long order_id) {
            this.order_id = order_id;
        }

        public String getR_name() {
            return r_name;
        }

        public void setR_name(String r_name) {
            this.r_name = r_name;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getS_detail() {
            return s_detail;
        }

        public void setS_detail(String s_detail) {
            this.s_detail = s_detail;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public String getR_phone() {
            return r_phone;
        }

        public void setR_phone(String r_phone) {
            this.r_phone = r_phone;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getExpress_company() {
            return express_company;
        }

        public void setExpress_company(String express_company) {
            this.express_company = express_company;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getS_latitude() {
            return s_latitude;
        }

        public void setS_latitude(String s_latitude) {
            this.s_latitude = s_latitude;
        }

        public String getR_province() {
            return r_province;
        }

        public void setR_province(String r_province) {
            this.r_province = r_province;
        }

        public String getS_longitude() {
            return s_longitude;
        }

        public void setS_longitude(String s_longitude) {
            this.s_longitude = s_longitude;
        }

        public String getS_name() {
            return s_name;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getR_latitude() {
            return r_latitude;
        }

        public void setR_latitude(String r_latitude) {
            this.r_latitude = r_latitude;
        }

        public String getR_town() {
            return r_town;
        }

        public void setR_town(String r_town) {
            this.r_town = r_town;
        }

        public String getCompletion_time() {
            return completion_time;
        }

        public void setCompletion_time(String completion_time) {
            this.completion_time = completion_time;
        }

        public String getEmbrace_parts_time() {
            return embrace_parts_time;
        }

        public void setEmbrace_parts_time(String embrace_parts_time) {
            this.embrace_parts_time = embrace_parts_time;
        }

        public int getRecip_id() {
            return recip_id;
        }

        public void setRecip_id(int recip_id) {
            this.recip_id = recip_id;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public int getEnterpriseUserId() {
            return enterpriseUserId;
        }

        public void setEnterpriseUserId(int enterpriseUserId) {
            this.enterpriseUserId = enterpriseUserId;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getS_province() {
            return s_province;
        }

        public void setS_province(String s_province) {
            this.s_province = s_province;
        }

        public String getOrder_taking_time() {
            return order_taking_time;
        }

        public void setOrder_taking_time(String order_taking_time) {
            this.order_taking_time = order_taking_time;
        }

        public String getS_city() {
            return s_city;
        }

        public void setS_city(String s_city) {
            this.s_city = s_city;
        }

        public String getS_town() {
            return s_town;
        }

        public void setS_town(String s_town) {
            this.s_town = s_town;
        }

        public String getR_longitude() {
            return r_longitude;
        }

        public void setR_longitude(String r_longitude) {
            this.r_longitude = r_longitude;
        }

        public String getR_city() {
            return r_city;
        }

        public void setR_city(String r_city) {
            this.r_city = r_city;
        }

        public int getGoods_value() {
            return goods_value;
        }

        public void setGoods_value(int goods_value) {
            this.goods_value = goods_value;
        }

        public int getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(int is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public int getComplete_state() {
            return complete_state;
        }

        public void setComplete_state(int complete_state) {
            this.complete_state = complete_state;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(String goods_detail) {
            this.goods_detail = goods_detail;
        }

        public String getEm_ot_id() {
            return em_ot_id;
        }

        public void setEm_ot_id(String em_ot_id) {
            this.em_ot_id = em_ot_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getR_detail() {
            return r_detail;
        }

        public void setR_detail(String r_detail) {
            this.r_detail = r_detail;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getS_phone() {
            return s_phone;
        }

        public void setS_phone(String s_phone) {
            this.s_phone = s_phone;
        }

        public int getSender_id() {
            return sender_id;
        }

        public void setSender_id(int sender_id) {
            this.sender_id = sender_id;
        }
    }
}
