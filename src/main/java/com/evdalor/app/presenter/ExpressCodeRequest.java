package com.evdalor.app.presenter;

import android.content.Context;

public class ExpressCodeRequest extends BaseRequest {
    public ExpressCodeRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryByCode(String expressNumber, String companyCode) {
        client.getUserById(resultListener, expressNumber, companyCode);
    }
    
    public void submitCode(String orderId, String recipientName, String recipientPhone, String description) {
        client.transferAccounts(resultListener, orderId, recipientName, recipientPhone, description);
    }
}
