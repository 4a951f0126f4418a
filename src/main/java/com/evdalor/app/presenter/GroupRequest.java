package com.evdalor.app.presenter;

import android.content.Context;

public class GroupRequest extends BaseRequest {
    public GroupRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void queryGroup(String amount, String account, String password) {
        client.withdrawMoney(resultListener, amount, account, password);
    }
}
