/*
 * Holds one stock-listing reply: three reply-level text fields and a list of stock entries, each a
 * nested DATABean. Apart from hasSpecDetail, every member only stores or returns a field, and
 * nothing is checked or converted. An entry keeps its combination in two forms: one comma-joined
 * spec string, and five separate spec_detail_id_a to _e strings. hasSpecDetail reads only the
 * joined string, so setting the lettered fields does not change its answer. Callers match a wanted
 * detail id by calling hasSpecDetail on each entry of getDATA.
 */
package com.evdalor.app.model.entity.wall;

import java.util.List;

public class Inventory {

    /**
     * All three reply-level fields are Strings here. SearchEshopUserMoneyBean types CODE as int
     * and STATUS as boolean, so the two classes cannot share code that reads them.
     */
    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * Stays null until setDATA is called. setDATA keeps the caller's list itself, so later changes
     * to that list show through getDATA.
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
     * One stock entry. The int fields default to 0 and the String fields to null when no setter is
     * called, so a missing value and a real zero look the same.
     */
    public static class DATABean {
        private int s_id;
        private int s_sales;
        private String s_url;
        private int s_state;
        /**
         * The lettered fields sit apart from spec. Nothing here copies or checks one against the
         * other, and hasSpecDetail never reads them.
         */
        private String spec_detail_id_a;
        private String spec_detail_id_b;
        private String spec_detail_id_d;
        private String add_time;
        private String spec_detail_id_e;
        private String spec_detail_id_c;
        private int c_id;
        private String spec;
        private int s_total;


        public String getSpec() {
            return spec;
        }

        /**
         * Whether this stock item's spec, a comma-separated list of spec detail ids, holds the given id.
         */
        public boolean hasSpecDetail(int detailId) {
            // Putting commas around both sides makes the test match whole items only. With spec
            // "3,12,45" and id 12, ",3,12,45," contains ",12," and the result is true. With id 1,
            // ",1," is absent, even though plain "3,12,45".contains("1") would be true. A null
            // spec turns into ",null,", which matches no integer, so the result is false. Spaces
            // count as part of an item: "3, 12" does not match 12.
            return ("," + spec + ",").contains("," + detailId + ",");
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }


        public String getSpec_detail_id_c() {
            return spec_detail_id_c;
        }

        public void setSpec_detail_id_c(String spec_detail_id_c) {
            this.spec_detail_id_c = spec_detail_id_c;
        }

        public String getSpec_detail_id_d() {
            return spec_detail_id_d;
        }

        public void setSpec_detail_id_d(String spec_detail_id_d) {
            this.spec_detail_id_d = spec_detail_id_d;
        }

        public String getSpec_detail_id_e() {
            return spec_detail_id_e;
        }

        public void setSpec_detail_id_e(String spec_detail_id_e) {
            this.spec_detail_id_e = spec_detail_id_e;
        }

        public String getSpec_detail_id_a() {
            return spec_detail_id_a;
        }

        public void setSpec_detail_id_a(String spec_detail_id_a) {
            this.spec_detail_id_a = spec_detail_id_a;
        }

        public int getS_total() {
            return s_total;
        }

        public void setS_total(int s_total) {
            this.s_total = s_total;
        }

        public String getS_url() {
            return s_url;
        }

        public void setS_url(String s_url) {
            this.s_url = s_url;
        }

        public int getC_id() {
            return c_id;
        }

        public void setC_id(int c_id) {
            this.c_id = c_id;
        }

        public int getS_id() {
            return s_id;
        }

        public void setS_id(int s_id) {
            this.s_id = s_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getSpec_detail_id_b() {
            return spec_detail_id_b;
        }

        public void setSpec_detail_id_b(String spec_detail_id_b) {
            this.spec_detail_id_b = spec_detail_id_b;
        }

        public int getS_state() {
            return s_state;
        }

        public void setS_state(int s_state) {
            this.s_state = s_state;
        }

        public int getS_sales() {
            return s_sales;
        }

        public void setS_sales(int s_sales) {
            this.s_sales = s_sales;
        }
    }
}
