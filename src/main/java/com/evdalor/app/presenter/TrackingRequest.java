package com.evdalor.app.presenter;

import android.content.Context;

public class TrackingRequest extends BaseRequest {
    public TrackingRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryTracking(String code) {
        client.getSubsidyUserMoney(resultListener, code);
    }
}
