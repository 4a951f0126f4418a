package com.evdalor.app.presenter;

import android.content.Context;

public class LogisticsRequest extends BaseRequest {
    public LogisticsRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void submitLogistics(String type, String amount, String price, String password) {
        client.buyOrSellIntegral(resultListener, type, amount, price, password);
    }
    
    public void queryLogistics(String type) {
        client.getBuyAndSellPageInfo(resultListener, type);
    }
}
