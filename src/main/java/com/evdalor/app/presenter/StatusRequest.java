/*
 * Fetches one page of consumption details for the token's user and relays the result to the
 * callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class StatusRequest extends BaseRequest {
    public StatusRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getConsumptionDetails(String token, int page) {
        client.getConsumptionDetails(resultListener, token, page);
    }
}
