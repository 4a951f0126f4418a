package com.evdalor.app.presenter;

import android.content.Context;

public class TransactionRequest extends BaseRequest {
    public TransactionRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void createTransaction(int score, String orderId, long time, int type, String content, String remark) {
        client.rateService(resultListener, score, orderId, time, type, content, remark);
    }
}
