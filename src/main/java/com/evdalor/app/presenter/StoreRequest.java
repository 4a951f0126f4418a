package com.evdalor.app.presenter;

import android.content.Context;

public class StoreRequest extends BaseRequest {
    public StoreRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryStores(String id, String page, String pageSize) {
        client.getBusinessInfo(resultListener, id, page, pageSize);
    }
}
