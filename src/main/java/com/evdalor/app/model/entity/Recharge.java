/*
 * Holds a balance response: string status, message and code, and a DATABean with a total, frozen
 * and available amounts, and a list of entries. Each entry is a RslistBean with a title, day
 * counts, money amounts, a time and an order id. All three classes only keep values set on them;
 * no amount is summed, released or checked here. Any figure shown from them is exactly what the
 * setter received.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;
import java.util.List;

public class Recharge implements Serializable {

    private String STATUS;
    private String MESSAGE;
    private String CODE;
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

    public static class DATABean {

        /**
         * total is an int while freeze_total and available_total are doubles; nothing here checks
         * that total relates to the other two or to rslist.
         */
        private int total;
        private double freeze_total;
        private double available_total;
        /**
         * rslist stays null until set, so code iterating it must check for null first; the setter
         * keeps the passed list itself, not a copy.
         */
        private List<RslistBean> rslist;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public double getFreeze_total() {
            return freeze_total;
        }

        public void setFreeze_total(double freeze_total) {
            this.freeze_total = freeze_total;
        }

        public double getAvailable_total() {
            return available_total;
        }

        public void setAvailable_total(double available_total) {
            this.available_total = available_total;
        }

        public List<RslistBean> getRslist() {
            return rslist;
        }

        public void setRslist(List<RslistBean> rslist) {
            this.rslist = rslist;
        }

        /**
         * Static nested inside DATABean, so entries can be built without a Recharge or DATABean
         * instance.
         */
        public static class RslistBean {

            private String title;
            private int release_day;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getRelease_day() {
                return release_day;
            }

            public void setRelease_day(int release_day) {
                this.release_day = release_day;
            }

            public double getRelease_money() {
                return release_money;
            }

            public void setRelease_money(double release_money) {
                this.release_money = release_money;
            }

            public double getFreeze_money() {
                return freeze_money;
            }

            public void setFreeze_money(double freeze_money) {
                this.freeze_money = freeze_money;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            /**
             * release_money and freeze_money are doubles but this_price is an int, so
             * setThis_price cannot take a fractional price. release_day and sum_day are separate
             * counters, and nothing limits release_day to sum_day.
             */
            private double release_money;
            private double freeze_money;
            private String add_time;
            private int order_id;
            private int this_price;
            private int sum_day;

            public int getThis_price() {
                return this_price;
            }

            public void setThis_price(int this_price) {
                this.this_price = this_price;
            }

            public int getSum_day() {
                return sum_day;
            }

            public void setSum_day(int sum_day) {
                this.sum_day = sum_day;
            }


        }
    }
}
