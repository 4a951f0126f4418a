/*
 * Exposes a single DATA string, which stays null when no value was populated.
 */
package com.evdalor.app.model.entity.transaction;

public class SearchSubsidyUserMoneyBean {

    private String DATA;

    public String getDATA() {
        return DATA;
    }
}
