package com.evdalor.app.presenter;

import android.content.Context;

public class CountRequest extends BaseRequest {
    public CountRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryByCount(String expressNumber, int count) {
        client.getOrderCursorDetail(resultListener, expressNumber, count);
    }
}
