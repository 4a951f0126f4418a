/*
 * Carries the result of a pay request: a boolean status, an int code and a message, plus sign,
 * order and code strings. It only stores and returns these values and, unlike the neighbouring
 * entities, does not implement Serializable.
 */
package com.evdalor.app.model.entity;

public class PayBean {

    private boolean STATUS;
    /**
     * CODE (int) and code (String) are separate fields whose names differ only in case; getCODE
     * and getCode read different values.
     */
    private int CODE;
    private String MESSAGE;
    private String sgin;
    /**
     * order_id is a String here, while Order keeps an int order_id; nothing converts between them.
     */
    private String order_id;
    private String order_sn;
    private String code;
    private String wash_code;

    public boolean isSTATUS() {
        return STATUS;
    }

    public void setSTATUS(boolean STATUS) {
        this.STATUS = STATUS;
    }

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getSgin() {
        return sgin;
    }

    public void setSgin(String sgin) {
        this.sgin = sgin;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWash_code() {
        return wash_code;
    }

    public void setWash_code(String wash_code) {
        this.wash_code = wash_code;
    }
}
