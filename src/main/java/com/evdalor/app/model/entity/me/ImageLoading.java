/*
 * Read-only response shape with CODE, MESSAGE and a single DATA string, each null when not
 * populated.
 */
package com.evdalor.app.model.entity.me;

public class ImageLoading {

    private String CODE;
    private String MESSAGE;
    private String DATA;

    public String getCODE() {
        return CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getDATA() {
        return DATA;
    }
}
