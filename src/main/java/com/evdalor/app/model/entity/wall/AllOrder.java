/*
 * Read-only response pairing a CODE string with a list of Order records under DATA.
 */
package com.evdalor.app.model.entity.wall;

import com.evdalor.app.model.entity.Order;

import java.util.List;

public class AllOrder {

    private String CODE;
    private List<Order> DATA;

    public String getCODE() {
        return CODE;
    }

    public List<Order> getDATA() {
        return DATA;
    }
}
