/*
 * Wraps the reply to a send-goods request as a STATUS, MESSAGE and CODE envelope around a single
 * DATABean rather than a list. All three DATABean fields, including id and express_price, are
 * Strings, passed through unchanged.
 */
package com.evdalor.app.model.entity.logistics;

public class SendGoodsOrderJTBean {

    private boolean STATUS;
    private String MESSAGE;
    private int CODE;
    private DATABean DATA;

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

    public DATABean getDATA() {
        return DATA;
    }

    public void setDATA(DATABean DATA) {
        this.DATA = DATA;
    }

    public static class DATABean {

        /**
         * A String id, whereas UpdataExpressOrderBean keeps id as an int, so moving it between the
         * two needs Integer.parseInt.
         */
        private String id;
        private String order_id;
        private String express_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }
    }
}
