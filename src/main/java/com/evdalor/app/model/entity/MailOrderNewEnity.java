/*
 * Wraps status, message and code strings around a list of DATABean records, each a flat set of
 * address strings, integer ids and codes, a double price and a String order_id. Callers fill and
 * read each field through its own accessor. Nothing here validates, copies or derives values, so a
 * getter returns exactly the last value passed to its setter, or the field's default when the
 * setter never ran.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;
import java.util.List;

public class MailOrderNewEnity implements Serializable {

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * DATA is null until setDATA is called, so an empty list and a missing one stay
     * distinguishable. setDATA stores the given list reference itself, so later changes to that
     * list show through getDATA.
     */
    private List<DATABean> DATA;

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

    public List<DATABean> getDATA() {
        return DATA;
    }

    public void setDATA(List<DATABean> DATA) {
        this.DATA = DATA;
    }

    /**
     * One record in the DATA list. Address parts come in two parallel sets with s_ and r_ prefixes
     * (province, city, county, town, detail). The ids and codes are primitive ints, so an unset
     * one reads as 0 rather than null, while an unset string reads as null.
     */
    public static class DATABean {

        private String s_detail;
        private String s_province;
        private String s_city;
        private String s_county;
        private String s_town;
        private String r_province;
        private String r_city;
        private String r_county;
        private String r_town;
        private String r_detail;
        private int user_id;
        private int sender_id;
        private int recip_id;
        /**
         * express_type, state and pay_status are plain ints with no range check, so any integer is
         * stored as given and 0 also stands for never set.
         */
        private int express_type;
        private String user_name;
        private String user_photo_path;
        private int state;
        /**
         * express_price is a double, so summing several prices can pick up binary rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004, so round before display.
         */
        private double express_price;
        /**
         * order_id is a String here, unlike the Long in MyOrderDetails.DATABean, so it must be
         * parsed before comparing the two. A value such as "00123" keeps its leading zeros here
         * but parses to 123.
         */
        private String order_id;
        private int pay_status;
        private int id;
        private String r_name;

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

        public String getS_town() {
            return s_town;
        }

        public void setS_town(String s_town) {
            this.s_town = s_town;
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

        public String getR_city() {
            return r_city;
        }

        public void setR_city(String r_city) {
            this.r_city = r_city;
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

        public String getS_detail() {
            return s_detail;
        }

        public void setS_detail(String s_detail) {
            this.s_detail = s_detail;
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

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getR_province() {
            return r_province;
        }

        public void setR_province(String r_province) {
            this.r_province = r_province;
        }

        public String getR_detail() {
            return r_detail;
        }

        public void setR_detail(String r_detail) {
            this.r_detail = r_detail;
        }

        public int getSender_id() {
            return sender_id;
        }

        public void setSender_id(int sender_id) {
            this.sender_id = sender_id;
        }

        public String getR_town() {
            return r_town;
        }

        public void setR_town(String r_town) {
            this.r_town = r_town;
        }

        public int getRecip_id() {
            return recip_id;
        }

        public void setRecip_id(int recip_id) {
            this.recip_id = recip_id;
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

        public String getS_city() {
            return s_city;
        }

        public void setS_city(String s_city) {
            this.s_city = s_city;
        }
    }
}
