/*
 * Mutable holder of a single int position, read and written through accessors.
 */
package com.evdalor.app.model.entity;

public class EvenBusGoods {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
