/*
 * Lists entrusted orders for a business id and type and cancels a business at a given integral
 * price; each id and price is a String passed unchanged.
 */
package com.evdalor.app.presenter;

import android.content.Context;

public class ReportRequest extends BaseRequest {
    public ReportRequest(RequestCallback callback, Context context) {
        super(callback, context);
    }
    
    public void getEntrustList(String business_id, String type, String token) {
        client.getEntrustList(resultListener, business_id, type, token);
    }
    
    public void cancelBusiness(String integral_price, String business_id, String token) {
        client.cancelBusiness(resultListener, integral_price, business_id, token);
    }
}
