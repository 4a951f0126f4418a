/*
 * Lists logistics enterprises for a type and a sender and recipient pair given by id, relaying the
 * result to the callback.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class RangeCountRequest extends BaseRequest {
    public RangeCountRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getLogisticsEnterprise(String token, int type, int senderId, int recipId) {
        client.getLogisticsEnterprise(resultListener, token, type, senderId, recipId);
    }
}
