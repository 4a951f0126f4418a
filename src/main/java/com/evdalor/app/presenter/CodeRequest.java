/*
 * Fetches one page of the user's contract orders by token and page number, relaying the result to
 * the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class CodeRequest extends BaseRequest {
    public CodeRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getMyContractOrders(String token, int page) {
        client.getMyContractOrders(resultListener, token, page);
    }
}
