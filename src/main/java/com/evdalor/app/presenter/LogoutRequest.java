/*
 * Fetches the contract list with no parameters, not even a token, and relays the result to the
 * callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class LogoutRequest extends BaseRequest {
    public LogoutRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getContractList() {
        client.getContractList(resultListener);
    }
}
