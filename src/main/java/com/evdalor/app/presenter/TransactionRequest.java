/*
 * Rates the service on an order with a star level, a label and free text, passing user id, token
 * and the long order id unchanged to the client.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class TransactionRequest extends BaseRequest {
    public TransactionRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void rateService(int userId, String token, long orderId, int starLevel, String serviceLabel, String serviceFeeling) {
        client.rateService(resultListener, userId, token, orderId, starLevel, serviceLabel, serviceFeeling);
    }
}
