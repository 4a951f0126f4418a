/*
 * Exposes only a MESSAGE string, which is null if no value was populated.
 */
package com.evdalor.app.model.entity.transaction;

public class BuyOrSellBean {

    private String MESSAGE;

    public String getMESSAGE() {
        return MESSAGE;
    }
}
