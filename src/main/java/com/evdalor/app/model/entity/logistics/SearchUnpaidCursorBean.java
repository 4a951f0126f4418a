/*
 * Carries the result of an unpaid-order search as a STATUS, MESSAGE and CODE envelope around a
 * list of DATABean records. Values only pass through setters and getters, unchanged and unchecked.
 * Every field name in its DATABean also appears in SearchOrderCursorBean.DATABean with the same
 * type, except order_id, which is a String here. Unset fields keep Java defaults, and no call
 * order is required.
 */
package com.evdalor.app.model.entity.logistics;

import java.util.List;

/**
 * Neither this envelope nor its DATABean implements Serializable, so neither can go through Java
 * object serialization as it stands.
 */
public class SearchUnpaidCursorBean {

    private boolean STATUS;
    private String MESSAGE;
    private int CODE;
    /**
     * Null until setDATA runs, so readers must handle both a null and an empty list.
     */
    private List<DATABean> DATA;

    public boolean getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(boolean STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    /**
     * Hands out the stored list itself, so changes made through it alter this envelope.
     */
    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Stores the reference without copying it; null is accepted, and later edits to the passed
     * list show up here.
     */
    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * An order record with fewer fields than SearchOrderCursorBean.DATABean; for example,
     * price_diff, refund_time and the star levels are absent. Unlike that class, it is not
     * Serializable, so these records cannot be passed wherever Java serialization is required.
     */
    public static class DATABean {

        private String city;
        private String detailedAddress;
        /**
         * A String weight next to int dimensions, so arithmetic on it needs parsing first, while
         * the dimensions do not.
         */
        private String goods_weight;
        private int id;
        private int is_appoint;
        private String province;
        private String r_address;
        private String s_address;
        private String s_name;
        private String s_phone;
        private int sender_id;
        private int state;

        /**
         * A double here as well, matching SearchOrderCursorBean.DATABean, but not the String
         * express_price of the single-order beans.
         */
        private double express_price;
        private int user_id;
        private int goods_length;
        private String phone;
        private int goods_height;
        private String r_name;
        private int goods_width;
        private int type;
        /**
         * A String, so leading zeros or non-digit characters survive. Turning it into
         * SearchOrderCursorBean's long needs Long.parseLong, which throws NumberFormatException on
         * text such as "A123" and drops leading zeros from "00123".
         */
        private String order_id;
        private String payment_time;
        private String r_phone;
        /**
         * pay_status, state, type, express_type, complete_state, billing_method and pri_diff_state
         * are bare ints with no constants or range checks; any int is stored.
         */
        private int pay_status;
        private String express_company;
        private int express_type;
        private String avatars;
        private int enterpriseUserId;
        private String district;
        private int pri_diff_state;
        private String goods_image;
        private int complete_state;
        private int billing_method;
        private String goods_detail;
        /**
         * latitude and longitude are Strings, so Double.parseDouble is needed before any distance
         * maths; it throws on null or non-numeric text.
         */
        private String latitude;
        private String order_time;
        private int recip_id;
        private String username;
        private String longitude;
        private String goods_type;
        private String update_time;

        /**
         * The accessors appear in a different order from the fields, which has no effect on
         * behaviour, since each pair touches only its own field.
         */
        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public int getGoods_length() {
            return goods_length;
        }

        public void setGoods_length(int goods_length) {
            this.goods_length = goods_length;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getGoods_height() {
            return goods_height;
        }

        public void setGoods_height(int goods_height) {
            this.goods_height = goods_height;
        }

        public String getR_address() {
            return r_address;
        }

        public void setR_address(String r_address) {
            this.r_address = r_address;
        }

        public double getExpress_price() {
            return express_price;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getGoods_width() {
            return goods_width;
        }

        public void setGoods_width(int goods_width) {
            this.goods_width = goods_width;
        }

        public int getExpress_type() {
            return express_type;
        }

        public void setExpress_type(int express_type) {
            this.express_type = express_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the String form, so callers comparing it with a long order_id from
         * SearchOrderCursorBean must convert one side first.
         */
        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getR_name() {
            return r_name;
        }

        public void setR_name(String r_name) {
            this.r_name = r_name;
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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getExpress_company() {
            return express_company;
        }

        public void setExpress_company(String express_company) {
            this.express_company = express_company;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        /**
         * Int id, kept separate from the String order_id; 0 means either unset or a real 0, and no
         * code here can tell which.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getS_address() {
            return s_address;
        }

        public void setS_address(String s_address) {
            this.s_address = s_address;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public int getRecip_id() {
            return recip_id;
        }

        public void setRecip_id(int recip_id) {
            this.recip_id = recip_id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getAvatars() {
            return avatars;
        }

        public void setAvatars(String avatars) {
            this.avatars = avatars;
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

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getPri_diff_state() {
            return pri_diff_state;
        }

        public void setPri_diff_state(int pri_diff_state) {
            this.pri_diff_state = pri_diff_state;
        }

        public int getIs_appoint() {
            return is_appoint;
        }

        public void setIs_appoint(int is_appoint) {
            this.is_appoint = is_appoint;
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

        public int getBilling_method() {
            return billing_method;
        }

        public void setBilling_method(int billing_method) {
            this.billing_method = billing_method;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(String goods_detail) {
            this.goods_detail = goods_detail;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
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

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        /**
         * Stores the text as given; an empty or non-numeric latitude is accepted here and fails
         * only when a caller parses it.
         */
        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }
}
