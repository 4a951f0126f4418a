/*
 * Registers a phone account and requests a phone code, relaying both results to the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class PhoneRequest extends BaseRequest {
    public PhoneRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void registerPhone(HashMap<String, Object> params) {
        // Adds phone_type 1 to the caller's map before registering; verifyPhone sends its map
        // unchanged, unlike LoginRequest.requestPhoneCode.
        params.put("phone_type", 1);
        client.register(resultListener, params);
    }
    
    public void verifyPhone(HashMap<String, Object> params) {
        client.requestPhoneCode(resultListener, params);
    }
}
