/*
 * Holds a reply whose payload is a list of StoreShopping items, alongside the usual String STATUS,
 * MESSAGE and CODE fields. Every member only stores or returns a field.
 */
package com.evdalor.app.model.entity.wall;

import com.evdalor.app.model.entity.StoreShopping;

import java.util.List;

public class MallTypeGoods {

    private String STATUS;
    private String MESSAGE;
    private String CODE;
    /**
     * The items are of the StoreShopping type from the parent entity package. This class only
     * passes the list through and keeps the caller's reference.
     */
    private List<StoreShopping> DATA;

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

    public List<StoreShopping> getDATA() {
        return DATA;
    }

    public void setDATA(List<StoreShopping> DATA) {
        this.DATA = DATA;
    }

}
