package com.evdalor.app.presenter;

import android.content.Context;

public class AccountRequest extends BaseRequest {
    public AccountRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void bindAccount(String phone, String code, int type) {
        client.getUserBusinessList(resultListener, phone, code, type);
    }
}
