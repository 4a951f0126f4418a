/*
 * Fetches the friends circle for the token's user and relays the result to the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class QuotaRequest extends BaseRequest {
    public QuotaRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getFriendsCircle(String token) {
        client.getFriendsCircle(resultListener, token);
    }
}
