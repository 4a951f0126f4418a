/*
 * Holds a response with status, message, code, data and an scode_id, each a String, read and
 * written only through plain getters and setters.
 */
package com.evdalor.app.model.entity;

import java.io.Serializable;

public class PhoneCode implements Serializable {

    /**
     * STATUS and CODE are Strings here, so comparing them needs equals on text rather than the
     * boolean or int checks used with PayBean.
     */
    private String STATUS;
    private String MESSAGE;
    private String CODE;
    private String DATA;
    private String scode_id;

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

    public String getScode_id() {
        return scode_id;
    }

    public void setScode_id(String scode_id) {
        this.scode_id = scode_id;
    }
}
