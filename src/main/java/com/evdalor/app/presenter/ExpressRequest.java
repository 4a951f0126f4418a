/*
 * Resolves courier information for a tracking number: one call gets a shipper code, one queries
 * names by the number alone and one queries the route given the number and a company code.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class ExpressRequest extends BaseRequest {
    public ExpressRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }

    public void getCourierShipperCode(String LogisticCode) {
        client.getCourierShipperCode(resultListener, LogisticCode);
    }

    public void queryByExpressNo(String expressNo) {
        // A fresh map is built on each call, so only the expressageno key is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("expressageno", expressNo);
        client.getWuLiuNames(resultListener, params);
    }

    public void queryExpress(String expressNo, String comCode) {
        // Adds com_code on top of the same expressageno key that queryByExpressNo sends.
        HashMap<String, Object> params = new HashMap<>();
        params.put("expressageno", expressNo);
        params.put("com_code", comCode);
        client.getWuliuLine(resultListener, params);
    }
}
