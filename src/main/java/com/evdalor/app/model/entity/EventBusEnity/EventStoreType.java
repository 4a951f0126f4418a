/*
 * Holds a single int, Type, which defaults to 0 until set.
 */
package com.evdalor.app.model.entity.EventBusEnity;

public class EventStoreType {
    private int Type;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
