/*
 * Requests earnings data with a caller-supplied map passed unchanged and relays the outcome to the
 * callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class BalanceRequest extends BaseRequest {
    public BalanceRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getEarnings(HashMap<String, Object> params) {
        client.getEarnings(resultListener, params);
    }
}
