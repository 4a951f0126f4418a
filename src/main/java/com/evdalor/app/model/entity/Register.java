/*
 * Holds a single read-only MESSAGE string and nothing else.
 */
package com.evdalor.app.model.entity;

public class Register {

    private String MESSAGE;

    public String getMESSAGE() {
        return MESSAGE;
    }
}
