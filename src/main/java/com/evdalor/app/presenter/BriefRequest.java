/*
 * Wraps three integral calls for one user: adding integral of a given type, fetching its paged log
 * and reading the current value; each needs the user id and token.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class BriefRequest extends BaseRequest {
    public BriefRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void addIntegral(int userId, String token, int integral, int type) {
        client.addIntegral(resultListener, userId, token, integral, type);
    }
    
    /**
     * pageNum and pageSize go straight to the client; no paging bounds are checked here.
     */
    public void getIntegralLog(int userId, String token, int pageNum, int pageSize) {
        client.getIntegralLog(resultListener, userId, token, pageNum, pageSize);
    }
    
    public void getIntegral(int userId, String token) {
        client.getIntegral(resultListener, userId, token);
    }
}
