/*
 * Logs in by phone and requests a phone verification code, relaying both results to the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class LoginRequest extends BaseRequest {
    public LoginRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void loginByPhone(HashMap<String, Object> params) {
        // Writes phone_type 1 into the caller's own map, replacing any earlier value, so the map
        // the caller keeps carries it afterward too.
        params.put("phone_type", 1);
        client.login(resultListener, params);
    }
    
    public void requestPhoneCode(HashMap<String, Object> params) {
        params.put("phone_type", 1);
        client.requestPhoneCode(resultListener, params);
    }
}
