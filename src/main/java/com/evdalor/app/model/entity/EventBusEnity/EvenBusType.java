/*
 * Wraps one int type, set once by the constructor.
 */
package com.evdalor.app.model.entity.EventBusEnity;

public class EvenBusType {

    private int type;

    public EvenBusType(int type) {
        this.type = type;
    }
}
