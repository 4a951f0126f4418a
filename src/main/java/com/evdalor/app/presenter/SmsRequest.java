package com.evdalor.app.presenter;

import android.content.Context;

import java.util.HashMap;

public class SmsRequest extends BaseRequest {
    public SmsRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void sendSms(HashMap<String, Object> params) {
        client.resetPassword(resultListener, params);
    }
    
    public void verifySms(HashMap<String, Object> params) {
        client.requestPhoneCode(resultListener, params);
    }
}
