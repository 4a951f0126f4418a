/*
 * Queries integral totals and integral detail, each from a caller-built map passed unchanged, with
 * both results reaching the single constructor callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class StockRequest extends BaseRequest {
    public StockRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryIntegral(HashMap<String, Object> params) {
        client.queryIntegral(resultListener, params);
    }
    
    public void queryIntegralDetail(HashMap<String, Object> params) {
        client.queryIntegralDetail(resultListener, params);
    }
}
