package com.evdalor.app.presenter;

import android.content.Context;

public class BriefRequest extends BaseRequest {
    public BriefRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryWithLimits(int type, String userId, int page, int pageSize) {
        client.addIntegral(resultListener, type, userId, page, pageSize);
    }
    
    public void queryWithOffsets(int type, String userId, int page, int pageSize) {
        client.getIntegralLog(resultListener, type, userId, page, pageSize);
    }
    
    public void queryBrief(int type, String userId) {
        client.getIntegral(resultListener, type, userId);
    }
}
