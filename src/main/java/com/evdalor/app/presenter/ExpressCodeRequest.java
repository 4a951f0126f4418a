/*
 * Looks up a user by id and transfers money to a user id with the security password; ids and the
 * amount are Strings passed unchanged.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class ExpressCodeRequest extends BaseRequest {
    public ExpressCodeRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getUserById(String token, String to_user_id) {
        client.getUserById(resultListener, token, to_user_id);
    }
    
    /**
     * The money amount stays a String here, so no numeric parsing or range check happens in this
     * class.
     */
    public void transferAccounts(String token, String security_password, String to_user_id, String money) {
        client.transferAccounts(resultListener, token, security_password, to_user_id, money);
    }
}
