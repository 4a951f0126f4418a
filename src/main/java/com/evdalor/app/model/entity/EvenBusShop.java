/*
 * Holds one message string with a getter but no setter.
 */
package com.evdalor.app.model.entity;

public class EvenBusShop {

    private String message;

    public String getMessage() {
        return message;
    }
}
