/*
 * Response with a CODE status and a DATA object holding one int, order_detail_num, all read-only.
 */
package com.evdalor.app.model.entity;

public class ShopNumber {

    private String CODE;
    private DATABean DATA;

    public String getCODE() {
        return CODE;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {

        private int order_detail_num;

        public int getOrder_detail_num() {
            return order_detail_num;
        }
    }
}
