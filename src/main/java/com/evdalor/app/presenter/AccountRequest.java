/*
 * Lets a caller fetch one page of the user's business list by type and token, with the result
 * going to the constructor's callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class AccountRequest extends BaseRequest {
    public AccountRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getUserBusinessList(String type, String token, int page) {
        client.getUserBusinessList(resultListener, type, token, page);
    }
}
