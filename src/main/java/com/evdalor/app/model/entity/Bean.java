/*
 * Minimal response with only a CODE status and MESSAGE text, both read-only.
 */
package com.evdalor.app.model.entity;

public class Bean {

    private String CODE;
    private String MESSAGE;

    public String getCODE() {
        return CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
