/*
 * Read-only pairing of a CODE string with a list of MyEaringEnity records under DATA.
 */
package com.evdalor.app.model.entity.me;

import com.evdalor.app.model.entity.MyEaringEnity;

import java.util.List;

public class EarningEnity {

    private String CODE;
    private List<MyEaringEnity> DATA;

    public String getCODE() {
        return CODE;
    }

    public List<MyEaringEnity> getDATA() {
        return DATA;
    }
}
