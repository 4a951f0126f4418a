/*
 * Fetches business info by business type and history id with the user token; all three are Strings
 * passed unchanged.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class StoreRequest extends BaseRequest {
    public StoreRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getBusinessInfo(String business_type, String token, String history_id) {
        client.getBusinessInfo(resultListener, business_type, token, history_id);
    }
}
