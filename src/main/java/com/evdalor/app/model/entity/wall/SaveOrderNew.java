/*
 * Holds the reply to saving an order. Its payload is a single DATABean carrying the order number
 * and price, not a list. Every member only stores or returns a field.
 */
package com.evdalor.app.model.entity.wall;

public class SaveOrderNew {

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * A single object rather than a list as in Inventory or Spec. It stays null until setDATA is
     * called.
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

    public static class DATABean {

        /**
         * A double set as given. Nothing here checks it against any order's line items.
         */
        private double order_price;
        private String order_no;

        public double getOrder_price() {
            return order_price;
        }

        public void setOrder_price(double order_price) {
            this.order_price = order_price;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}
