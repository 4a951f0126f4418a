/*
 * Mutable holder of one data string, read and set through accessors.
 */
package com.evdalor.app.model.entity.alipay;

public class AlipayBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
