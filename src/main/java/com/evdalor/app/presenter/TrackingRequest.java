/*
 * Fetches the subsidy money balance for the token's user and relays the result to the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class TrackingRequest extends BaseRequest {
    public TrackingRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getSubsidyUserMoney(String token) {
        client.getSubsidyUserMoney(resultListener, token);
    }
}
