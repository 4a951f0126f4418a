/*
 * Sends a login-password reset built from a caller-supplied map; the client gets the shared relay
 * listener, so the outcome reaches the constructor's callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class AgreementRequest extends BaseRequest {
    public AgreementRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void resetLoginPassword(HashMap<String, Object> params) {
        client.resetLoginPassword(resultListener, params);
    }
}
