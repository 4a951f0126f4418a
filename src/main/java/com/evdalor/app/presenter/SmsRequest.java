/*
 * Resets a password and requests a phone code, passing each caller map unchanged; unlike
 * LoginRequest.requestPhoneCode, no phone_type key is added here.
 */
package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class SmsRequest extends BaseRequest {
    public SmsRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void resetPassword(HashMap<String, Object> params) {
        client.resetPassword(resultListener, params);
    }
    
    public void requestPhoneCode(HashMap<String, Object> params) {
        client.requestPhoneCode(resultListener, params);
    }
}
