/*
 * Read-only response carrying a CODE, a MESSAGE and a list of Address records under DATA, with no
 * setters.
 */
package com.evdalor.app.model.entity.me;

import com.evdalor.app.model.entity.Address;

import java.util.List;

public class SearchAddressNew {

    private String CODE;
    private String MESSAGE;
    private List<Address> DATA;

    public String getCODE() {
        return CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<Address> getDATA() {
        return DATA;
    }
}
