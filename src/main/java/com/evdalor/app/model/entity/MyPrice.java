/*
 * Holds status, message and code strings, a name, and a primitive double DATA. Unlike the nullable
 * Double in LogisticsPrice, DATA reads 0.0 until set, so a missing value cannot be told apart from
 * zero.
 */
package com.evdalor.app.model.entity;

public class MyPrice {

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    private double DATA;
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

    public double getDATA() {
        return DATA;
    }

    public void setDATA(double DATA) {
        this.DATA = DATA;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
