package com.evdalor.app.presenter;

import android.content.Context;

public class RangeCountRequest extends BaseRequest {
    public RangeCountRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryRangeCount(String statusName, int startType, int endType, int count) {
        client.getLogisticsEnterprise(resultListener, statusName, startType, endType, count);
    }
}
