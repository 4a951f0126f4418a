/*
 * Response with a CODE status and a DATA list of ShopCarBeanNew items, both read-only.
 */
package com.evdalor.app.model.entity;

import com.evdalor.app.model.entity.wall.ShopCarBeanNew;

import java.util.List;

public class ShoppingCar {

    private String CODE;
    private List<ShopCarBeanNew> DATA;

    public String getCODE() {
        return CODE;
    }

    public List<ShopCarBeanNew> getDATA() {
        return DATA;
    }
}
