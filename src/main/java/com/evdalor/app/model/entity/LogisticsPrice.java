/*
 * Holds status, message and code strings, a name, and a Double in DATA, each stored and returned
 * through plain accessors with no checks or conversion.
 */
package com.evdalor.app.model.entity;

public class LogisticsPrice {

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * Boxed Double, so DATA stays null until set and setDATA accepts null; unboxing it into a
     * double then throws NullPointerException.
     */
    private Double DATA;
    private String name;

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

    public Double getDATA() {
        return DATA;
    }

    public void setDATA(Double DATA) {
        this.DATA = DATA;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
