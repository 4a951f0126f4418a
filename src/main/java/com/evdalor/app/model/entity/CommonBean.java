/*
 * Response carrying only a read-only MESSAGE string.
 */
package com.evdalor.app.model.entity;

public class CommonBean {

    private String MESSAGE;

    public String getMESSAGE() {
        return MESSAGE;
    }
}
