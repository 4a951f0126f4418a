package com.evdalor.app.presenter;

import android.content.Context;

public class RangeRequest extends BaseRequest {
    public RangeRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryRange(int startType, int endType) {
        client.getNoticeList(resultListener, startType, endType);
    }
    
    public void queryById(int id) {
        client.getHomeBanner(resultListener, id);
    }
}
