package com.evdalor.app.presenter;

import android.content.Context;

public class TimeRequest extends BaseRequest {
    public TimeRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryByTimeAndPage(String timeRange, long timeName, int pageNumber) {
        client.searchOnTheWay(resultListener, timeRange, timeName, pageNumber);
    }
    
    public void queryByPage(String expressNumber, int pageNumber) {
        client.getCourierDetails(resultListener, expressNumber, pageNumber);
    }
    
    public void queryByName(String code) {
        client.getCourierShipperCode(resultListener, code);
    }
    
    public void queryByTime(String expressNumber, long timeName) {
        client.confirmGetGoods(resultListener, expressNumber, timeName);
    }
}
