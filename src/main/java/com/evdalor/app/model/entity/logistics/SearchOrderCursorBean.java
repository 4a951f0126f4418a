/*
 * Carries one search result as an envelope holding a boolean STATUS, a text MESSAGE, an int CODE
 * and a list of DATABean order records. No method computes, converts or checks anything. Each
 * value goes in through its setter and comes back unchanged from its getter, so any parsing of the
 * many String times, coordinates and weights is left to the code that reads them. No call order is
 * needed, and a field that is never set keeps its Java default: false, 0, 0.0 or null.
 */
package com.evdalor.app.model.entity.logistics;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope does not implement Serializable, so only single DATABean records, not the whole
 * result, can go through Java object serialization.
 */
public class SearchOrderCursorBean {

    /**
     * Defaults to false until setSTATUS runs; nothing here ties it to CODE or MESSAGE, so the
     * three can be set to values that disagree.
     */
    private boolean STATUS;
    private String MESSAGE;
    /**
     * Plain int defaulting to 0; no set of allowed codes is enforced, so any int is stored as
     * given.
     */
    private int CODE;
    /**
     * Null until setDATA is called, so a reader must handle a null list as well as an empty one.
     */
    private List<DATABean> DATA;

    public boolean getSTATUS() {
        return STATUS;
    }

    /**
     * Overwrites with no check, so if it is called twice only the last value remains.
     */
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
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this envelope's DATA.
     */
    public List<DATABean> getDATA() {
        return DATA;
    }

    /**
     * Keeps the caller's list reference without copying it; later changes to that list show up
     * here, and null is accepted.
     */
    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }


    /**
     * One order record, a static nested class, so it can be built without an envelope. It
     * implements Serializable, and every field is a primitive or a String, so an instance can be
     * written by Java serialization as it stands.
     */
    public static class DATABean implements Serializable{
        /**
         * The return_ fields and refund_time are Strings with no format check; one that is never
         * set stays null.
         */
        private String return_order_code;
        private String return_exp_name;
        /**
         * Every *_time field in this class is a String, not a date type, so comparing or sorting
         * two times needs parsing by the caller; the setters store whatever text they are given.
         */
        private String  refund_time;
        private String pri_modify_time;
        /**
         * price_diff is a double and pri_diff_state an int, and no code links them, so a state can
         * be set without a matching difference; both start at 0.
         */
        private double price_diff;
        private int pri_diff_state;
        private String pri_diff_time;
        /**
         * The default 0 and an explicitly set 0 look the same, so reading 0 cannot show whether a
         * value was ever supplied.
         */
        private int two_price_id;
        /**
         * The goods dimensions are ints with no unit or sign check, while goods_weight is a
         * String, so a weight such as "1.5" keeps its text form and must be parsed before any
         * arithmetic.
         */
        private int goods_length;
        private int goods_height;
        /**
         * phone, s_phone and r_phone are three separate Strings; no code copies or compares one
         * with another.
         */
        private String phone;
        private String r_address;
        private String s_code;
        /**
         * Held as a double here, but SendGoodsOrderJTBean and UpdataExpressOrderBean hold
         * express_price as a String, so moving a value between them needs a conversion such as
         * Double.parseDouble.
         */
        private double express_price;
        private int goods_width;
        /**
         * type, state, express_type, complete_state, billing_method, order_pay and pay_status are
         * bare ints; the class defines no constants for them, so their meanings depend entirely on
         * the code that sets and reads them.
         */
        private int type;
        private String r_name;
        private  String payment_time;
        private String goods_weight;
        /**
         * prestore_money, consume_money, ready_money and subsidy_money are doubles, so sums of
         * them carry binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004, so round
         * or format before display.
         */
        private double prestore_money;
        private String express_company;
        private String city;
        private String service_feeling;
        private String username;
        private String s_name;
        private String order_time;
        private String completion_time;
        private String province;
        private String goods_type;
        private String avatars;
        /**
         * longitude and latitude are Strings, so a value such as "116.40" must go through
         * Double.parseDouble before use. That call throws NumberFormatException on non-numeric
         * text and NullPointerException when the field was never set.
         */
        private String longitude;
        private double consume_money;
        private String refusal_reason;
        /**
         * The is_ fields are ints rather than booleans, so any int is accepted; no 0/1 range is
         * enforced.
         */
        private int is_evaluate;
        /**
         * No bound is applied to the star levels, so a value such as -1 or 99 is stored exactly as
         * given.
         */
        private int star_level_enterprise;
        private int complete_state;
        private String return_order_on;
        private int billing_method;
        private int order_pay;
        private String update_time;
        private String s_phone;
        private int sender_id;
        private String latitude;
        private String detailedAddress;
        private int state;
        private int express_type;
        private String r_code;
        private String service_label;
        /**
         * order_id is a long here, but a String in SearchUnpaidCursorBean and in both single-order
         * beans, so the same order number has different Java types across these classes.
         */
        private long order_id;
        private int star_level;
        private String r_phone;
        private int pay_status;
        /**
         * Int id kept apart from order_id; this class never derives one from the other or compares
         * them.
         */
        private int id;
        private String s_address;
        private String embrace_parts_time;
        private int recip_id;
        /**
         * enterpriseUserId, user_id, sender_id and recip_id are independent ints, each defaulting
         * to 0, with no check that they refer to anything.
         */
        private int enterpriseUserId;
        private int user_id;
        private String order_taking_time;
        private String district;
        private int is_appoint;
        private double ready_money;
        /**
         * goods_image and avatars are stored as plain Strings with no path or URL check.
         */
        private String goods_image;
        private String goods_detail;
        private double  subsidy_money;
        /**
         * A second int flag next to is_evaluate, with the same lack of range check; nothing keeps
         * the two in step.
         */
        private int is_evaluate_enterprise;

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

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public String getPri_modify_time() {
            return pri_modify_time;
        }

        public void setPri_modify_time(String pri_modify_time) {
            this.pri_modify_time = pri_modify_time;
        }

        public double getPrice_diff() {
            return price_diff;
        }

        public void setPrice_diff(double price_diff) {
            this.price_diff = price_diff;
        }

        public int getPri_diff_state() {
            return pri_diff_state;
        }

        public void setPri_diff_state(int pri_diff_state) {
            this.pri_diff_state = pri_diff_state;
        }

        public String getPri_diff_time() {
            return pri_diff_time;
        }

        public void setPri_diff_time(String pri_diff_time) {
            this.pri_diff_time = pri_diff_time;
        }

        public int getTwo_price_id() {
            return two_price_id;
        }

        public void setTwo_price_id(int two_price_id) {
            this.two_price_id = two_price_id;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getR_address() {
            return r_address;
        }

        public void setR_address(String r_address) {
            this.r_address = r_address;
        }

        public String getS_code() {
            return s_code;
        }

        public void setS_code(String s_code) {
            this.s_code = s_code;
        }

        public double getExpress_price() {
            return express_price;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public int getGoods_width() {
            return goods_width;
        }

        public void setGoods_width(int goods_width) {
            this.goods_width = goods_width;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public double getPrestore_money() {
            return prestore_money;
        }

        public void setPrestore_money(double prestore_money) {
            this.prestore_money = prestore_money;
        }

        public String getExpress_company() {
            return express_company;
        }

        public void setExpress_company(String express_company) {
            this.express_company = express_company;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getService_feeling() {
            return service_feeling;
        }

        public void setService_feeling(String service_feeling) {
            this.service_feeling = service_feeling;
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

        public String getCompletion_time() {
            return completion_time;
        }

        public void setCompletion_time(String completion_time) {
            this.completion_time = completion_time;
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

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public double getConsume_money() {
            return consume_money;
        }

        public void setConsume_money(double consume_money) {
            this.consume_money = consume_money;
        }

        public String getRefusal_reason() {
            return refusal_reason;
        }

        public void setRefusal_reason(String refusal_reason) {
            this.refusal_reason = refusal_reason;
        }

        public int getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(int is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

        public int getStar_level_enterprise() {
            return star_level_enterprise;
        }

        public void setStar_level_enterprise(int star_level_enterprise) {
            this.star_level_enterprise = star_level_enterprise;
        }

        public int getComplete_state() {
            return complete_state;
        }

        public void setComplete_state(int complete_state) {
            this.complete_state = complete_state;
        }

        public String getReturn_order_on() {
            return return_order_on;
        }

        public void setReturn_order_on(String return_order_on) {
            this.return_order_on = return_order_on;
        }

        public int getBilling_method() {
            return billing_method;
        }

        public void setBilling_method(int billing_method) {
            this.billing_method = billing_method;
        }

        public int getOrder_pay() {
            return order_pay;
        }

        public void setOrder_pay(int order_pay) {
            this.order_pay = order_pay;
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

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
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

        public String getR_code() {
            return r_code;
        }

        public void setR_code(String r_code) {
            this.r_code = r_code;
        }

        public String getService_label() {
            return service_label;
        }

        public void setService_label(String service_label) {
            this.service_label = service_label;
        }

        /**
         * Returns a long, so a caller that casts it to int loses the high bits; 2,147,483,648
         * would become -2,147,483,648.
         */
        public long getOrder_id() {
            return order_id;
        }

        public void setOrder_id(long order_id) {
            this.order_id = order_id;
        }

        public int getStar_level() {
            return star_level;
        }

        public void setStar_level(int star_level) {
            this.star_level = star_level;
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

        public String getOrder_taking_time() {
            return order_taking_time;
        }

        public void setOrder_taking_time(String order_taking_time) {
            this.order_taking_time = order_taking_time;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getIs_appoint() {
            return is_appoint;
        }

        public void setIs_appoint(int is_appoint) {
            this.is_appoint = is_appoint;
        }

        public double getReady_money() {
            return ready_money;
        }

        public void setReady_money(double ready_money) {
            this.ready_money = ready_money;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(String goods_detail) {
            this.goods_detail = goods_detail;
        }

        public double getSubsidy_money() {
            return subsidy_money;
        }

        public void setSubsidy_money(double subsidy_money) {
            this.subsidy_money = subsidy_money;
        }

        /**
         * Like every other accessor here, this reads or writes the field directly, with no side
         * effect and no validation.
         */
        public int getIs_evaluate_enterprise() {
            return is_evaluate_enterprise;
        }

        public void setIs_evaluate_enterprise(int is_evaluate_enterprise) {
            this.is_evaluate_enterprise = is_evaluate_enterprise;
        }
    }
}
