/*
 * Sends a withdrawal with the token, the security password and the amount as a String, with the
 * result going to the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class GroupRequest extends BaseRequest {
    public GroupRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void withdrawMoney(String token, String security_password, String money) {
        client.withdrawMoney(resultListener, token, security_password, money);
    }
}
