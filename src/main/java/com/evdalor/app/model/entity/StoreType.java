/*
 * Holds a type string that has a setter and an img string that is read-only.
 */
package com.evdalor.app.model.entity;

public class StoreType {

    private String type;
    private String img;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }
}
