package com.evdalor.app.presenter;

import android.content.Context;

public class ReportRequest extends BaseRequest {
    public ReportRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void submitReport(String type, String page, String pageSize) {
        client.getEntrustList(resultListener, type, page, pageSize);
    }
    
    public void cancelReport(String id, String type, String remark) {
        client.cancelBusiness(resultListener, id, type, remark);
    }
}
