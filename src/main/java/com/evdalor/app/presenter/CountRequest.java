/*
 * Fetches the detail of one order cursor entry by id with the user's token, relaying the result to
 * the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class CountRequest extends BaseRequest {
    public CountRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getOrderCursorDetail(String token, int id) {
        client.getOrderCursorDetail(resultListener, token, id);
    }
}
