package com.evdalor.app.presenter;

import android.content.Context;

public class RecordQueryRequest extends BaseRequest {
    public RecordQueryRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryRecord(String name, long time, int pageSize) {
        client.searchNotEvaluate(resultListener, name, time, pageSize);
    }
    
    public void queryDetailPage(String expressNumber, int pageNumber) {
        client.getCourierDetails(resultListener, expressNumber, pageNumber);
    }
    
    public void queryDetail(String code) {
        client.getCourierShipperCode(resultListener, code);
    }
}
