/*
 * Models a status, message, code and data envelope in which every part, including the payload, is
 * a plain string.
 */
package com.evdalor.app.model.entity.logistics;

public class LogisticUploadImgBean {

    /**
     * STATUS : success
     * MESSAGE : null
     * CODE : 2000
     */

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * A single string here, unlike the object or list payloads of the other response beans, so any
     * structure inside it must be parsed by the caller.
     */
    private String DATA;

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

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }
}
